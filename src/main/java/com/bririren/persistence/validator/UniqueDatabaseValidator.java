/*
 * Reports a duplicate when a bean's field value combination already exists in the table. It also
 * reports one when the same combination repeats among beans checked since the last initialize.
 * getPreparedStatementParameters records each combination in ramSet and sets matchedInRamSet,
 * which validate reads right after the base query returns. initialize must precede validation to
 * create ramSet, and cleanup drops both the set and the inherited result cache.
 */
package com.bririren.persistence.validator;

import com.bririren.framework.Validation;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.StyleConvertor;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * UniqueDatabaseValidator - the class of checking duplication of single/multiple
 * record(s) in RAM or in the database table.
 */
public class UniqueDatabaseValidator extends DatabaseValidator {

    private static final Log LOG =
            LogFactory.getLog(UniqueDatabaseValidator.class);
    /**
     * Joins trimmed values in the in-memory key; the inherited query cache keys use untrimmed
     * values.
     */
    private static final String SEPARATOR = "\b";
    private static final String EMPTY = "";
    private static final String DUMMY = "0";
    private static final String SELECT = "SELECT ";
    private static final String FROM = " FROM ";
    private static final String WHERE = " WHERE ";
    private static final String AND = " AND ";
    private static final String EQUAL = "=";
    private static final String PARAMETER = "?";
    private static final String PLUS = " + ";
    private final Class templateClass;
    private final String[] fieldNames;
    private final int equivalentResultLevel;
    private final String description;
    private final String preparedStatementSQL;
    private Set<String> ramSet;
    /**
     * Written by getPreparedStatementParameters and read in validate within the same call.
     */
    private boolean matchedInRamSet;

    public UniqueDatabaseValidator(final Class templateClass,
            final String fieldName, final int equivalentResultLevel) {
        this(templateClass, new String[]{fieldName}, equivalentResultLevel);
    }

    /**
     * Database validation using <b>preparedStatementSQL</b> and the values
     * under given fieldNames of fromObject.
     *
     * @param templateClass
     * @param fieldNames
     * @param equivalentResultLevel
     */
    public UniqueDatabaseValidator(final Class templateClass,
            final String[] fieldNames, final int equivalentResultLevel) {
        this.templateClass = templateClass;
        this.fieldNames = fieldNames;
        this.equivalentResultLevel = equivalentResultLevel;
        final java.lang.StringBuilder descriptionStringBuilder =
                new java.lang.StringBuilder();
        for (String fieldname : this.fieldNames) {
            if (descriptionStringBuilder.length() != 0) {
                descriptionStringBuilder.append(PLUS);
            }
            descriptionStringBuilder.append(fieldname);
        }
        description = descriptionStringBuilder.toString();
        // Builds "SELECT 0 FROM T WHERE C1=? AND C2=?". T is the database-style form of the
        // class's simple name, and each Ci is the database-style form of a field name, in array
        // order.
        final java.lang.StringBuilder stringBuilder =
                new java.lang.StringBuilder();
        for (String fieldname : this.fieldNames) {
            stringBuilder.append(stringBuilder.length() == 0 ? WHERE : AND).
                    append(StyleConvertor.toDatabaseStyle(fieldname)).append(
                    EQUAL).append(PARAMETER);
        }
        stringBuilder.insert(0, StyleConvertor.toDatabaseStyle(
                this.templateClass.getSimpleName()));
        stringBuilder.insert(0, FROM).insert(0, DUMMY).insert(0, SELECT);
        preparedStatementSQL = stringBuilder.toString();
    }

    public final int getPriority() {
        // Set to 2, while the foreign-key validator returns 1.
        return 2;
    }

    @Override
    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }

    /**
     * Get the additionClause
     * 
     * @param bean
     * @param valueContexts
     * @return 
     */
    @Override
    public String getAdditionalClause(Object bean, ValueContext[] valueContexts) {
        // With no extra condition, the inherited validate keys its cache by parameters alone and
        // runs the base SQL unchanged.
        return null;
    }

    @Override
    public Object[] getPreparedStatementParameters(final Object fromObject, final ValueContext[] toObjects) {
        try {
            final Object[] parameters = new Object[fieldNames.length];
            // Values are read straight from the bean properties, and only there; contexts are not
            // searched.
            for (int i = 0; i < parameters.length; i++) {
                parameters[i] =
                        PropertyUtils.getProperty(fromObject, fieldNames[i]);
            }
            final String concatenation = this.getConcatenation(parameters);
            // Set.add returns false for a combination already seen, which marks this bean as a
            // repeat.
            matchedInRamSet = !ramSet.add(concatenation);
            return parameters;
        } catch (Exception ex) {
            LOG.error("error preparing parameters", ex);
            return null;
        }
    }

    @Override
    public int translateSituationToResultLevel(
            final int databaseValidatorSituation) {
        switch (databaseValidatorSituation) {
            // Only a found row is a failure; no match gives Integer.MIN_VALUE, so the base class
            // returns no Validation.
            case (SITUATION_EXISTING_RECORD_FOUND):
                return equivalentResultLevel;
            default:
                return Integer.MIN_VALUE;
        }
    }

    public String getDescription() {
        return description;
    }

    public String[] getAssociatedFieldNames() {
        // kept identical to fieldNames
        return fieldNames;
    }

    @Override
    public void initialize(final ValueContext[] toObjects) {
        super.initialize(toObjects);
        // Empties the previous set before replacing it, so every initialize starts a fresh
        // in-memory comparison.
        if (ramSet != null) {
            ramSet.clear();
        } // to save memory
        ramSet = new HashSet<String>();
    }

    @Override
    public Validation validate(final Object fromObject, final ValueContext[] toObjects) {
        // Still runs the query, or uses the cache, even when a repeat is already known, since that
        // call also fills matchedInRamSet.
        final Validation existingValidation = super.validate(fromObject, toObjects);
        if (matchedInRamSet) {
            final Validation returnValue =
                    super.createBadCaseValidation(SITUATION_EXISTING_RECORD_FOUND);
            // A repeat within the batch gets level 2, whatever equivalentResultLevel is.
            returnValue.setResultLevel(2);
            return returnValue;
        } else {
            return existingValidation;
        }
    }

    @Override
    public void cleanup() {
        // Clears the inherited query cache before releasing the in-memory set.
        super.cleanup();
        if (ramSet != null) {
            ramSet.clear();
            ramSet = null;
        } // to save memory
    }

    private String getConcatenation(final Object[] parameters) {
        final java.lang.StringBuilder stringBuilder = new java.lang.StringBuilder();
        for (int i = 0; i < parameters.length; i++) {
            if (i != 0) {
                stringBuilder.append(SEPARATOR);
            }
            final Object parameter = parameters[i];
            // null adds nothing and Strings are trimmed, so ["AB ", null, 3] becomes "AB\b\b3" and
            // matches ["AB", "", 3].
            if (parameter == null) {
                stringBuilder.append(EMPTY);
            } else if (parameter instanceof String) {
                stringBuilder.append(((String) parameter).trim());
            } else {
                stringBuilder.append(parameter.toString());
            }
        }
        return stringBuilder.toString();
    }
}
