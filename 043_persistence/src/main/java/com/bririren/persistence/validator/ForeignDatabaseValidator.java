/*
 * Checks that a bean's values match an existing row in the table named after a template class. The
 * constructor builds a parameterized existence query once, with one equality condition per field
 * name, an optional extra clause, and a constant select from the table.
 * getPreparedStatementParameters fills the placeholders from bean properties or, failing that,
 * from value contexts. It also records in instance fields whether any value was null or empty.
 * validate reads those fields after the superclass check, so they hold whatever the last
 * preparation on this instance left.
 */
package com.bririren.persistence.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.StyleConvertor;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ForeignDatabaseValidator extends DatabaseValidator {
    
    private static final Log LOG = LogFactory.getLog(ForeignDatabaseValidator.class);

    /**
     * Only a constant is selected because the query only needs to show whether a matching row
     * exists, not what its columns hold.
     */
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
    private final String[] associatedFieldNames;
    private final int equivalentResultLevel;
    private final String description;
    private final String preparedStatementSQL;
    
    /**
     * The bean property and the table column share one name.
     */
    public ForeignDatabaseValidator(Class templateClass, String fieldName, int equivalentResultLevel) {
        this(templateClass, new String[]{fieldName}, new String[]{fieldName}, equivalentResultLevel);
    }
    
    /**
     * The bean property named by associatedFieldName supplies the value compared against the
     * column derived from fieldName.
     */
    public ForeignDatabaseValidator(Class templateClass, String fieldName, String associatedFieldName, int equivalentResultLevel) {
        this(templateClass, new String[]{fieldName}, new String[]{associatedFieldName}, equivalentResultLevel);
    }
    
    public ForeignDatabaseValidator(Class templateClass, String fieldName, String associatedFieldName, String additionalClause, int equivalentResultLevel) {
        this(templateClass, new String[]{fieldName}, new String[]{associatedFieldName}, additionalClause, equivalentResultLevel);
    }
    
    public ForeignDatabaseValidator(Class templateClass, String[] fieldNames, int equivalentResultLevel) {
        this(templateClass, fieldNames, fieldNames, equivalentResultLevel);
    }
    
    public ForeignDatabaseValidator(Class templateClass, String[] fieldNames, String additionalClause, int equivalentResultLevel) {
        this(templateClass, fieldNames, fieldNames, additionalClause, equivalentResultLevel);
    }
    
    /**
     * Passes a null extra clause, so the SQL holds only the equality conditions.
     */
    public ForeignDatabaseValidator(Class templateClass, String[] fieldNames, String[] associatedFieldNames, int equivalentResultLevel) {
        this(templateClass, fieldNames, associatedFieldNames, null, equivalentResultLevel);
    }
    
    /**
     * fieldNames sets the placeholders and associatedFieldNames sets the parameters, so both
     * arrays must be the same length and index-aligned. For {"orgId","locId"} the description is
     * "orgId + locId" and the SQL is SELECT 0 FROM table WHERE col=? AND col=?. The table and
     * column names come from StyleConvertor.
     */
    public ForeignDatabaseValidator(Class templateClass, String[] fieldNames, String[] associatedFieldNames, String additionalClause, int equivalentResultLevel) {
        this.templateClass = templateClass;
        this.fieldNames = fieldNames;
        this.associatedFieldNames = associatedFieldNames;
        this.equivalentResultLevel = equivalentResultLevel;
        StringBuilder descriptionStringBuilder = new StringBuilder();
        for (String fieldName : this.fieldNames) {
            if (descriptionStringBuilder.length() != 0) descriptionStringBuilder.append(PLUS);
            descriptionStringBuilder.append(fieldName);
        }
        this.description = descriptionStringBuilder.toString();
        StringBuilder stringBuilder = new StringBuilder();
        for (String fieldName : this.fieldNames) {
            // The first condition opens with WHERE and later ones with AND.
            stringBuilder.append(stringBuilder.length() == 0 ? WHERE : AND);
            stringBuilder.append(StyleConvertor.toDatabaseStyle(fieldName)).append(EQUAL).append(PARAMETER);
        }
        if (additionalClause != null && !additionalClause.isEmpty()) {
            // If fieldNames is empty, the extra clause becomes the whole WHERE part.
            stringBuilder.append(stringBuilder.length() == 0 ? WHERE : AND);
            stringBuilder.append(additionalClause);
        }
        // Each insert goes at index 0, so they are made in reverse order and the prefix reads
        // SELECT 0 FROM table ahead of the WHERE part.
        stringBuilder.insert(0, StyleConvertor.toDatabaseStyle(this.templateClass.getSimpleName())).insert(0, FROM).insert(0, DUMMY).insert(0, SELECT);
        this.preparedStatementSQL = stringBuilder.toString();
    }

    public final int getPriority() {
        return 1;
    }

    @Override
    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }

    @Override
    public Object[] getPreparedStatementParameters(Object bean, ValueContext[] valueContexts) {
        try {
            allNullParameters = true;
            existsNullParameter = false;
            Map beanDescription = PropertyUtils.describe(bean);
            ValueContext[] swappedValueContexts = null;
            Object[] parameters = new Object[associatedFieldNames.length];
            for (int i = 0; i < parameters.length; i++) {
                String associatedFieldName = associatedFieldNames[i];
                Object value;
                // The describe map's keys are the bean's readable properties. A name found there
                // is read from the bean even when its value is null; only other names go to the
                // value contexts.
                if (beanDescription.containsKey(associatedFieldName)) {
                    value = PropertyUtils.getProperty(bean, associatedFieldName);
                } else {
                    // The copy is made once per call and only when a context lookup is needed. The
                    // first application-home context swaps places with the last slot of the copy,
                    // leaving the caller's array in its original order.
                    if (swappedValueContexts == null) {
                        swappedValueContexts = Arrays.copyOf(valueContexts, valueContexts.length);
                        for (int j = 0; j < swappedValueContexts.length; j++) {
                            ValueContext valueContext = swappedValueContexts[j];
                            if (valueContext instanceof ApplicationHome || 
                                    ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valueContext.getConextName())) {
                                swappedValueContexts[j] = swappedValueContexts[swappedValueContexts.length - 1];
                                swappedValueContexts[swappedValueContexts.length - 1] = valueContext;
                                break;
                            }
                        }
                    }
                    value = ValueContextUtility.findValue(swappedValueContexts, associatedFieldName);
                }
                parameters[i] = value;
                // An empty string counts as null. With zero fields allNullParameters stays true
                // and existsNullParameter stays false.
                allNullParameters &= (value == null || value.toString().isEmpty());
                existsNullParameter |= (value == null || value.toString().isEmpty());
            }
            // Clears the describe map and the copied array once the parameters are built.
            beanDescription.clear();
            if (swappedValueContexts != null) Arrays.fill(swappedValueContexts, null);
            return parameters;
        } catch (Exception e) {
            LOG.error("error preparing parameters", e);
            return null;
        }
    }

    @Override
    public int translateSituationToResultLevel(int databaseValidatorSituation) {
        if (databaseValidatorSituation == 0) {
            return equivalentResultLevel;
        } else {
            return Integer.MIN_VALUE;
        }
    }

    public String[] getAssociatedFieldNames() {
        return associatedFieldNames;
    }

    public String getDescription() {
        return description;
    }
    
    /**
     * Written by getPreparedStatementParameters and read by validate, so they carry state between
     * calls on the same instance.
     */
    private boolean allNullParameters;
    private boolean existsNullParameter;
    
    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        Validation validation = super.validate(bean, valueContexts);
        if (validation != null && validation.getResultLevel() == equivalentResultLevel) {
            if (this.existsNullParameter) {
                return null;
            } else {
                return validation;
            }
        } else {
            return validation;
        }
    }
    
}
