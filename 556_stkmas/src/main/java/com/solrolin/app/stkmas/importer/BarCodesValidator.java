/*
 * Checks during import that a stock record's first or second bar code is not already used by
 * another stock id visible to the current organisation. The base validator runs the query from
 * getPreparedStatementSQL with the five values from getPreparedStatementParameters, then maps the
 * outcome through translateSituationToResultLevel. The organisation id is read from the value
 * contexts once and kept for the life of the instance.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.validator.DatabaseValidator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BarCodesValidator extends DatabaseValidator {

    public int getPriority() {
        return 0;
    }

    public String[] getAssociatedFieldNames() {
        return new String[]{barCode1FieldName + barCode2FieldName};
    }

    public String getDescription() {
        return barCode1FieldName + and + barCode2FieldName;
    }

    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }

    /**
     * The values must follow the placeholder order: the org id twice, then stkId, barCode1 and
     * barCode2. If a property read fails, the error is logged and the array is still returned,
     * with the failing slot and every slot after it left null.
     */
    public Object[] getPreparedStatementParameters(Object applicant, ValueContext[] contexts) {
        final Object[] param = new Object[5];
        try {
            param[0] = getOrgId(contexts);
            param[1] = param[0];
            param[2] = PropertyUtils.getProperty(applicant, stkIdFieldName);
            param[3] = PropertyUtils.getProperty(applicant, barCode1FieldName);
            param[4] = PropertyUtils.getProperty(applicant, barCode2FieldName);
        } catch (final Exception ex) {
            LOG.error("error preparing parameters", ex);
        } finally {
            return param;
        }
    }

    public int translateSituationToResultLevel(int situation) {
        // a matching bar code already exists
        if (situation == 1) {
            return 2;
        }
        return Integer.MIN_VALUE;
    }

    /**
     * The first call fixes the result, so later calls return the cached value even when given
     * other contexts. A missing application-home context or a null orgId yields the empty string.
     */
    private String getOrgId(ValueContext[] contexts) {
        if (cachedOrgId != null) {
            return cachedOrgId;
        }

        if (contexts != null) {
            for (ValueContext context : contexts) {
                if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(context.getConextName())) {
                    cachedOrgId = (String) context.getContextValue("orgId");
                    cachedOrgId = cachedOrgId == null ? empty : cachedOrgId;
                    break;
                }
            }
        }

        cachedOrgId = cachedOrgId == null ? empty : cachedOrgId;
        return cachedOrgId;
    }

    private static final Log LOG = LogFactory.getLog(BarCodesValidator.class);
    private final String stkIdFieldName = "stkId";
    private final String barCode1FieldName = "barCode1";
    private final String barCode2FieldName = "barCode2";
    private final String and = " & ";
    private final String empty = "";
    /**
     * Matches rows of the same org, of its master org per EP_ORG, or with no org, and skips the
     * record's own stkId. BAR_CODE1 is compared only with barCode1 and BAR_CODE2 only with
     * barCode2, and blank stored codes never match.
     */
    private final String preparedStatementSQL = "SELECT 1 FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID != ? AND ((BAR_CODE1 = ? AND NOT (BAR_CODE1 IS NULL OR BAR_CODE1 = '')) OR (BAR_CODE2 = ? AND NOT (BAR_CODE2 IS NULL OR BAR_CODE2 = '')))";
    private String cachedOrgId = null;
}
