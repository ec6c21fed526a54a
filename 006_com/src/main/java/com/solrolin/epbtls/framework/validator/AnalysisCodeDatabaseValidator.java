/*
 * Checks that an analysis code on a bean exists in a database table by building one fixed SQL
 * query in the constructor and supplying its single parameter per bean. The constructor picks
 * which bean property holds the code from the analysis type, and folds the type and the home
 * organisation into the SQL text as quoted literals. getPreparedStatementParameters reads that
 * property, or falls back to the value contexts, and records whether the value was missing.
 * validate then reads that recorded flag to drop a result at the configured level when the code
 * was null or empty, and passes any other result through unchanged.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.validator.DatabaseValidator;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AnalysisCodeDatabaseValidator extends DatabaseValidator {

    private static final Log LOG = LogFactory.getLog(AnalysisCodeDatabaseValidator.class);
    private static final String DUMMY = "0";
    private static final String SELECT = "SELECT ";
    private static final String FROM = " FROM ";
    private static final String WHERE = " WHERE ";
    private static final String AND = " AND ";
    private static final String EQUAL = "=";
    private static final String PARAMETER = "?";
    private static final String LEFT_BRACKET = "(";
    private static final String RIGHT_BRACKET = ")";
    private static final String ORG_ID = "ORG_ID";
    private static final String GLANA_ID = "GLANA_ID";
    private static final String ORG_ID_IS_NULL = "ORG_ID IS NULL OR ORG_ID = ''";
    private static final String OR = " OR ";
    private static final String SINGLE_QUOTE = "'";
    private final Class templateClass;
    private final int equivalentResultLevel;
    private final String description;
    private final String preparedStatementSQL;
    private boolean allNullParameters;
    /**
     * Per-instance flag rewritten on every getPreparedStatementParameters call, so validate sees
     * whatever the latest parameter call on this instance left; true when the parameter was null
     * or an empty string.
     */
    private boolean existsNullParameter;
    public static final String GLANAID01 = "GLANAID01";
    public static final String GLANAID02 = "GLANAID02";
    public static final String GLANAID03 = "GLANAID03";
    public static final String GLANAID04 = "GLANAID04";
    public static final String GLANAID05 = "GLANAID05";
    public static final String GLANAID06 = "GLANAID06";
    public static final String GLANAID07 = "GLANAID07";
    public static final String GLANAID08 = "GLANAID08";
    public static final String GLANAID09 = "GLANAID09";
    public static final String GLANAID10 = "GLANAID10";
    /**
     * Name of the bean property, or value-context key, whose value fills the one "?" in the SQL;
     * one of anaId1 to anaId10.
     */
    private final String fieldName;
    private static final String codeFileName = "code";
    private static final String anaId1FileName = "anaId1";
    private static final String anaId2FileName = "anaId2";
    private static final String anaId3FileName = "anaId3";
    private static final String anaId4FileName = "anaId4";
    private static final String anaId5FileName = "anaId5";
    private static final String anaId6FileName = "anaId6";
    private static final String anaId7FileName = "anaId7";
    private static final String anaId8FileName = "anaId8";
    private static final String anaId9FileName = "anaId9";
    private static final String anaId10FileName = "anaId10";

    /**
     * The analysis type picks the field: "GLANAID07" gives anaId7, and any value matching none of
     * the ten constants, null included, falls back to anaId1.
     */
    public AnalysisCodeDatabaseValidator(
        final Class templateClass,
        final int equivalentResultLevel,
        final String selectGlanaType,final String homeOrgId
        ) {
        this.templateClass = templateClass;
        fieldName =
            GLANAID01.equals(selectGlanaType) ? anaId1FileName
            : GLANAID02.equals(selectGlanaType) ? anaId2FileName
            : GLANAID03.equals(selectGlanaType) ? anaId3FileName
            : GLANAID04.equals(selectGlanaType) ? anaId4FileName
            : GLANAID05.equals(selectGlanaType) ? anaId5FileName
            : GLANAID06.equals(selectGlanaType) ? anaId6FileName
            : GLANAID07.equals(selectGlanaType) ? anaId7FileName
            : GLANAID08.equals(selectGlanaType) ? anaId8FileName
            : GLANAID09.equals(selectGlanaType) ? anaId9FileName
            : GLANAID10.equals(selectGlanaType) ? anaId10FileName
            : anaId1FileName;
        this.equivalentResultLevel = equivalentResultLevel;
        final StringBuilder descriptionStringBuilder = new StringBuilder();
        descriptionStringBuilder.append(codeFileName);
        description = descriptionStringBuilder.toString();
        final StringBuilder stringBuilder = new StringBuilder();
        // The builder is still empty here, so WHERE is the word appended.
        stringBuilder.append(stringBuilder.length() == 0 ? WHERE : AND);
        // Only the code column is bound as a parameter; the analysis type and organisation below
        // go into the SQL text as literals quoted through escapeLiteral.
        stringBuilder.append(StyleConvertor.toDatabaseStyle(codeFileName)).append(EQUAL).append(PARAMETER);
        stringBuilder.append(AND);
        stringBuilder.append(GLANA_ID);
        stringBuilder.append(EQUAL);
        stringBuilder.append(SINGLE_QUOTE);
        stringBuilder.append(escapeLiteral(selectGlanaType));
        stringBuilder.append(SINGLE_QUOTE);
        stringBuilder.append(AND);
        // The brackets keep the OR inside the organisation test, so a row matches when it belongs
        // to the home organisation or has no organisation at all, while the code and type
        // conditions still apply to both cases.
        stringBuilder.append(LEFT_BRACKET);
        stringBuilder.append(ORG_ID);
        stringBuilder.append(EQUAL);
        stringBuilder.append(SINGLE_QUOTE);
        stringBuilder.append(escapeLiteral(homeOrgId));
        stringBuilder.append(SINGLE_QUOTE);
        stringBuilder.append(OR);
        stringBuilder.append(ORG_ID_IS_NULL);
        stringBuilder.append(RIGHT_BRACKET);

        // The table name is derived from the template class's simple name and is inserted at
        // position 0, ahead of the WHERE clause built so far.
        stringBuilder.insert(
         0,
         StyleConvertor.toDatabaseStyle(this.templateClass.getSimpleName()));

        // The inserts run at position 0 in reverse, giving "SELECT 0 FROM <table> WHERE <code
        // column>=? AND GLANA_ID='<type>' AND (ORG_ID='<org>' OR ORG_ID IS NULL OR ORG_ID = '')".
        stringBuilder.insert(0, FROM).insert(0, DUMMY).insert(0, SELECT);
        preparedStatementSQL = stringBuilder.toString();
    }

    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeLiteral(final String value) {
        return value == null ? null : value.replace(SINGLE_QUOTE, SINGLE_QUOTE + SINGLE_QUOTE);
    }


    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }

    @Override
    public Object[] getPreparedStatementParameters(
        final Object bean, final ValueContext[] valueContexts) {
        try {
            // Both flags are reset at the start of each call, so they describe only this bean.
            allNullParameters = true;
            existsNullParameter = false;
            final Map beanDescription = PropertyUtils.describe(bean);
            ValueContext[] swappedValueContexts = null;
            // One slot for the single "?" in the SQL, so the loop body runs exactly once.
            final Object[] parameters = new Object[1];
            for (int e = 0; e < parameters.length; e++) {
                final Object value;
                // A property present on the bean wins, even if its value is null; the value
                // contexts are consulted only when the bean has no such property.
                if (beanDescription.containsKey(fieldName)) {
                    value = PropertyUtils.getProperty(
                        bean, fieldName);
                }
                else {
                    // The reordered copy is built lazily, once per call, and leaves the caller's
                    // array in its original order.
                    if (swappedValueContexts == null) {
                        // move the application home context to the end so it is searched last
                        swappedValueContexts = Arrays.copyOf(
                         valueContexts, valueContexts.length);
                        for (int j = 0; j < swappedValueContexts.length; j++) {
                            final ValueContext valueContext =
                             swappedValueContexts[j];
                            // Only the first context that is an ApplicationHome or carries its
                            // context name is moved, by swapping it with the last slot: [H, B, C]
                            // becomes [C, B, H].
                            if (valueContext instanceof ApplicationHome
                             || ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.
                                equals(valueContext.getConextName())) {
                                swappedValueContexts[j] =
                                 swappedValueContexts[
                                  swappedValueContexts.length - 1];
                                swappedValueContexts[
                                 swappedValueContexts.length - 1] =
                                 valueContext;
                                break;
                            }
                        }
                    }
                    value = ValueContextUtility.findValue(
                     swappedValueContexts, fieldName);
                }
                parameters[e] = value;
                // A null value and an empty string both count as missing.
                allNullParameters &=
                 (value == null || value.toString().isEmpty());
                existsNullParameter |=
                 (value == null || value.toString().isEmpty());
            }
            // Drops the references held by the describe map and the reordered copy once the
            // parameter is built.
            beanDescription.clear();
            if (swappedValueContexts != null) {
                Arrays.fill(swappedValueContexts, null);
            }
            return parameters;
        }
        catch (final Exception ex) {
            LOG.error("error preparing parameters", ex);
            return null;
        }
    }

    @Override
    public int translateSituationToResultLevel(
        final int databaseValidatorSituation) {
        // Situation 0 maps to the configured result level; every other situation maps to
        // Integer.MIN_VALUE.
        if (0 ==
         databaseValidatorSituation) {
            return equivalentResultLevel;
        }
        else {
            return Integer.MIN_VALUE;
        }
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[] {
            fieldName};
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Validation validate(
        final Object bean, final ValueContext[] valueContexts) {
        final Validation existingValidation = super.validate(
            bean, valueContexts);
        // A result at the configured level is suppressed when the last parameter call found the
        // code null or empty, so an empty code is not reported by this check; results at other
        // levels, and null, pass through.
        if (existingValidation != null
         && existingValidation.getResultLevel() == equivalentResultLevel) {
            return existsNullParameter ? null : existingValidation;
        }
        else {
            return existingValidation;
        }
    }
}
