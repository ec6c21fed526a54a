/*
 * Rejects an imported stock record whose bar code 1 or bar code 2 clashes with another record,
 * checking both the database and the earlier records of the same run.
 * getPreparedStatementParameters fills the query's placeholders and also adds the record's
 * non-empty codes to an in-memory set, raising a flag when a code was already there. validate then
 * turns that flag into a failed validation even when the database check passes. initialize must
 * create the set before records are checked, and cleanup drops it.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.validator.DatabaseValidator;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Check whether Bar Code 1 or Bar Code 2 is being duplicated or not.
 */
public class BarCodesValidator extends DatabaseValidator {
    private static final Log LOG = LogFactory.getLog(BarCodesValidator.class);

    private final String stkIdFieldName = "stkId";
    private final String barCode1FieldName = "barCode1";
    private final String barCode2FieldName = "barCode2";

    private final String and = " & ";
    private final String empty = "";
    /**
     * Matches rows of the same organisation or of its master organisation, excluding the record's
     * own stock id, where either column equals either incoming code. The branch for database type
     * 0 treats empty strings as absent too; the other branch treats only NULL as absent.
     */
    private final String preparedStatementSQL =
            EpbSharedObjects.getDbType() == 0
            ? "SELECT 1 FROM STKMAS WHERE "
            + "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND "
            + "STK_ID != ? AND "
            + "((NOT (BAR_CODE1 IS NULL OR BAR_CODE1 = '') AND BAR_CODE1 = ?) OR "
            + "(NOT (BAR_CODE2 IS NULL OR BAR_CODE2 = '') AND BAR_CODE2 = ?) OR "
            + "(NOT (BAR_CODE1 IS NULL OR BAR_CODE1 = '') AND BAR_CODE1 = ?) OR "
            + "(NOT (BAR_CODE2 IS NULL OR BAR_CODE2 = '') AND BAR_CODE2 = ?) OR "
            + "(NOT (BAR_CODE1 IS NULL OR BAR_CODE1 = '') AND NOT (BAR_CODE2 IS NULL OR BAR_CODE2 = '') AND BAR_CODE1 = BAR_CODE2))"
            : "SELECT 1 FROM STKMAS WHERE "
            + "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND "
            + "STK_ID != ? "
            + " AND "
            + "((BAR_CODE1 IS NOT NULL AND BAR_CODE1 = ?) OR "
            + "(BAR_CODE2 IS NOT NULL AND BAR_CODE2 = ?) OR "
            + "(BAR_CODE1 IS NOT NULL AND BAR_CODE1 = ?) OR "
            + "(BAR_CODE2 IS NOT NULL AND BAR_CODE2 = ?) OR "
            + "(BAR_CODE1 IS NOT NULL AND BAR_CODE2 IS NOT NULL AND BAR_CODE1 = BAR_CODE2))";

    @Override
    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }
    
    @Override
    public Object[] getPreparedStatementParameters(Object obj, ValueContext[] vcs) {
        // Slots follow the placeholders in order: org id twice, stock id, then bar code 1 twice
        // and bar code 2 twice, so each code is compared against both columns.
        Object[] result = new Object[7];
        // Reset for each record so a clash found for an earlier record does not carry over.
        matchedInRamSet = false;
        try {
            String barCode1 = (String) PropertyUtils.getProperty(obj, barCode1FieldName);
            String barCode2 = (String) PropertyUtils.getProperty(obj, barCode2FieldName);
            result[0] = this.getOrgId(vcs);
            result[1] = result[0];
            result[2] = PropertyUtils.getProperty(obj, stkIdFieldName);
            result[3] = barCode1;
            result[4] = barCode1;
            result[5] = barCode2;
            result[6] = barCode2;
            
            // Check with RAM
            if (!(barCode1 == null || barCode1.length() == 0)) {
                // add returns false when an earlier record in this run already used the code.
                matchedInRamSet = !ramSet.add(barCode1);
            }
            if (!(barCode2 == null || barCode2.length() == 0)) {
                // This also fails when bar code 2 equals this record's own bar code 1, so a record
                // with two equal codes is flagged. It only ever sets the flag, so a clash on code
                // 1 is kept.
                if (!ramSet.add(barCode2)) {
                    matchedInRamSet = true;
                }
            }
        } catch (Exception ex) {
            // On any failure the partly filled array is still returned, with unset slots left
            // null.
            LOG.error("error preparing parameters", ex);
        } finally {
            return result;
        }
    }

    @Override
    public String getAdditionalClause(Object obj, ValueContext[] vcs) {
        return null;
    }

    @Override
    public int translateSituationToResultLevel(int resultlevel) {
        // Situation 1 maps to level 2, the same level validate sets for in-memory clashes; every
        // other situation maps to Integer.MIN_VALUE.
        switch (resultlevel) {
            case 1:
                return 2;
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{barCode1FieldName + barCode2FieldName};
    }

    @Override
    public String getDescription() {
        return barCode1FieldName + and + barCode2FieldName;
    }
    
    private String cachedOrgId = null;
    
    /**
     * Reads orgId from the application-home context once and reuses it for the rest of this
     * instance's life. A missing context or value gives the empty string, so the query is never
     * passed a null org id.
     */
    private String getOrgId(final ValueContext[] valueContexts) {
        if (cachedOrgId != null) {
            return cachedOrgId;
        }
        if (valueContexts != null) {
            for (ValueContext valueContext : valueContexts) {
                if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valueContext.getConextName())) {
                    String result = (String) valueContext.getContextValue("orgId");
                    cachedOrgId = (result == null ? empty : result);
                    break;
                }
            }
        }
        if (cachedOrgId == null) {
            cachedOrgId = empty;
        }
        return cachedOrgId;
    }
    
    private Set<String> ramSet;
    private boolean matchedInRamSet;
    
    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
        // Any earlier set is cleared and replaced, so each run starts with no remembered codes.
        if (ramSet != null) {
            ramSet.clear();
        }
        ramSet = new HashSet<>();
    }
    
    @Override
    public Validation validate(Object obj, ValueContext[] contexts) {
        Validation result = super.validate(obj, contexts);
        // The flag comes from the latest getPreparedStatementParameters call, so it applies only
        // when that call was for this same record. It replaces the database result with bad case 1
        // at level 2.
        if (matchedInRamSet) {
            result = super.createBadCaseValidation(1);
            result.setResultLevel(2);
        }
        return result;
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // With the field set to null, initialize must run again before more records are checked.
        if (ramSet != null) {
            ramSet.clear();
            ramSet = null;
        }
    }
}
