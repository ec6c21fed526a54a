/*
 * Checks through a database query whether another stock master record in the current
 * organisation's scope already uses either bar code of the target bean. getPreparedStatementSQL
 * supplies one of two SQL texts, picked by database type, and getPreparedStatementParameters fills
 * its five placeholders: the org id twice, then stkId, barCode1 and barCode2 read from the target
 * by property name. The org id is read once from the application-home value context and cached on
 * the instance for every later call.
 */
package com.solrolin.app.nstkn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.validator.DatabaseValidator;
import com.solrolin.epbfrw.EpbSharedObjects;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BarCodesValidator extends DatabaseValidator {
    public BarCodesValidator() {
    }

    @Override
    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }

    @Override
    public Object[] getPreparedStatementParameters(Object target, ValueContext[] valueContexts) {
        // The five slots follow the five ? placeholders in preparedStatementSQL in order. If a
        // property read throws, the exception is logged, the remaining slots stay null and the
        // finally block still returns the partly filled array.
        Object[] result = new Object[5];
        try {
            String orgId = getOrgId(valueContexts);
            result[0] = orgId;
            result[1] = orgId;
            result[2] = PropertyUtils.getProperty(target, stkIdFieldName);
            result[3] = PropertyUtils.getProperty(target, barCode1FieldName);
            result[4] = PropertyUtils.getProperty(target, barCode2FieldName);
        } catch (Exception ex) {
            LOG.error("error preparing parameters", ex);
        } finally {
            return result;
        }
    }

    @Override
    public int translateSituationToResultLevel(int databaseValidatorSituation) {
        // Only situation 1 is mapped, to result level 2; every other situation returns
        // Integer.MIN_VALUE.
        int retValue = Integer.MIN_VALUE;
        switch (databaseValidatorSituation) {
            case 1:
                retValue = 2;
                break;
        }
        return retValue;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        // The two names are joined into one string, so the array holds a single element,
        // "barCode1barCode2".
        return new String[]{barCode1FieldName + barCode2FieldName};
    }

    @Override
    public String getDescription() {
        return barCode1FieldName + and + barCode2FieldName;
    }

    private static final Log LOG = LogFactory.getLog(BarCodesValidator.class);
    private final String stkIdFieldName = "stkId";
    private final String barCode1FieldName = "barCode1";
    private final String barCode2FieldName = "barCode2";
    private final String and = " & ";
    private final String empty = "";
    /**
     * A row comes back when a record with a different STK_ID, whose ORG_ID is null, blank, the
     * given org or that org's MAS_ORG_ID, has a matching BAR_CODE1 or BAR_CODE2. The variant for
     * database type 0 skips both NULL and empty codes; the other variant skips only NULL codes.
     * The choice is made once, when the instance is created.
     */
    private final String preparedStatementSQL = EpbSharedObjects.getDbType() == 0 ? "SELECT 1 FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID != ? AND ((BAR_CODE1 = ? AND NOT (BAR_CODE1 IS NULL OR BAR_CODE1 = '')) OR (BAR_CODE2 = ? AND NOT (BAR_CODE2 IS NULL OR BAR_CODE2 = '')))" : "SELECT 1 FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID != ? AND ((BAR_CODE1 IS NOT NULL AND BAR_CODE1 = ?) OR (BAR_CODE2 IS NOT NULL AND BAR_CODE2 = ?))";
    /**
     * Once set, this is never reset, so the instance keeps the org id found on its first call.
     */
    private String cachedOrgId = null;

    @Override
    public String getAdditionalClause(Object target, ValueContext[] valueContexts) {
        return null;
    }

    private String getOrgId(ValueContext[] valueContexts) {
        if (null != cachedOrgId) {
            return cachedOrgId;
        }
        if (null != valueContexts) {
            for (ValueContext valuecontext : valueContexts) {
                if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valuecontext.getConextName())) {
                    String orgIdCandidate = (String) valuecontext.getContextValue("orgId");
                    cachedOrgId = orgIdCandidate == null ? empty : orgIdCandidate;
                    break;
                }
            }
        }
        // A null context array, a missing application-home context or a null orgId all end up
        // caching the empty string, so later calls skip the search.
        if (cachedOrgId == null) {
            cachedOrgId = empty;
        }
        return cachedOrgId;
    }
}
