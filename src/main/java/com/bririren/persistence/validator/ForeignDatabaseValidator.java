package com.bririren.persistence.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LOVBean;
import com.bririren.framework.Validation;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.EpbValidatorUtl;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * ForeignDatabaseValidator - the class of validating a value exists in its
 * corresponding foreign table or not.
 */
public class ForeignDatabaseValidator extends DatabaseValidator {

    private static final Log LOG =
            LogFactory.getLog(ForeignDatabaseValidator.class);
    private static final String DUMMY = "0";
    private static final String SELECT = "SELECT ";
    private static final String FROM = " FROM ";
    private static final String WHERE = " WHERE ";
    private static final String AND = " AND ";
    private static final String EQUAL = "=";
    private static final String PARAMETER = "?";
    private static final String PLUS = " + ";
    public static final String LEFT_P  = "(";
    public static final String RIGHT_P  = ")";
    public static final String EMPTY  = "";
    public static final String SPACE  = " ";

    /**
     * Its simple class name, converted to database style, is the table that gets queried.
     */
    private final Class templateClass;
    private final String[] fieldNames;
    /**
     * Read from the validated bean, or from the value contexts, by position. Element i is matched
     * against fieldNames[i], so both arrays must be the same length.
     */
    private final String[] associatedFieldNames;
    private final int equivalentResultLevel;
    private final String description;
    private final String preparedStatementSQL;
    /**
     * Holds the looked-up values from the most recent parameter preparation, for example " (A01 +
     * B)". It is per-call state, so one instance cannot serve concurrent validations.
     */
    private String descriptionPlus = EMPTY;
    private boolean allNullParameters;
    private boolean existsNullParameter;
    private LOVBean lovBean = null;

    // This situation method validate <b>@associatedFieldName</b> value exists
    // in the corresponding table's <b>@fieldName</b> column or not.
    /**
     * Foreign database validation method for only the primary key field
     * name existing in <b>fromObject</b>.
     *
     * @param templateClass
     * @param primaryKeyFieldName
     *          the primary key field name
     * @param equivalentResultLevel
     */
    public ForeignDatabaseValidator(final Class templateClass,
            final String primaryKeyFieldName, final int equivalentResultLevel) {
        this(templateClass, new String[]{primaryKeyFieldName},
                new String[]{primaryKeyFieldName}, equivalentResultLevel);
    }

    /**
     * Foreign database validation method for only the primary key field
     * name existing in <b>fromObject</b>.
     * 
     * @param templateClass
     * @param primaryKeyFieldName
     *          the primary key field name
     * @param lovBean         
     * @param equivalentResultLevel
     */
    public ForeignDatabaseValidator(final Class templateClass,
            final String primaryKeyFieldName, final LOVBean lovBean,
            final int equivalentResultLevel) {
        this(templateClass, new String[]{primaryKeyFieldName},
                new String[]{primaryKeyFieldName}, null, lovBean, equivalentResultLevel);
    }

    /**
     * Foreign database validation method for the foreign key field name
     * existing in <b>fromObject</b>; that fieldName the primary key field is
     * different from the foreign key field.
     *
     * @param templateClass
     * @param primaryKeyFieldName
     *          the primary key field name
     * @param foreignKeyFieldName
     *          the foreign key field name
     * @param equivalentResultLevel
     */
    public ForeignDatabaseValidator(final Class templateClass,
            final String primaryKeyFieldName, final String foreignKeyFieldName,
            final int equivalentResultLevel) {
        this(templateClass, new String[]{primaryKeyFieldName},
                new String[]{foreignKeyFieldName}, equivalentResultLevel);
    }
    
    @Deprecated
    public ForeignDatabaseValidator(final Class templateClass,
            final String primaryKeyFieldName, final String foreignKeyFieldName,
            final String additionalClause,
            final int equivalentResultLevel) {
        this(templateClass, new String[]{primaryKeyFieldName},
                new String[]{foreignKeyFieldName}, additionalClause, equivalentResultLevel);
    }

    /**
     * Foreign database validation method for the foreign key field name
     * existing in <b>fromObject</b>; that fieldName the primary key field is
     * different from the foreign key field.
     * 
     * @param templateClass
     * @param primaryKeyFieldName
     *          the primary key field name
     * @param foreignKeyFieldName
     *          the foreign key field name
     * @param lovBean             
     * @param equivalentResultLevel
     */
    public ForeignDatabaseValidator(final Class templateClass,
            final String primaryKeyFieldName, final String foreignKeyFieldName,
            final LOVBean lovBean,
            final int equivalentResultLevel) {
        this(templateClass, new String[]{primaryKeyFieldName},
                new String[]{foreignKeyFieldName}, lovBean, equivalentResultLevel);
    }

    /**
     * Foreign database validation method for only the primary key field
     * names existing in fromObject.
     *
     * @see ForeignDatabaseValidator(Class, String, int)
     * @param templateClass
     * @param primaryKeyFieldNames
     *          the primary key field names
     * @param equivalentResultLevel
     */
    public ForeignDatabaseValidator(final Class templateClass,
            final String[] primaryKeyFieldNames,
            final int equivalentResultLevel) {
        this(templateClass, primaryKeyFieldNames, primaryKeyFieldNames,
                equivalentResultLevel);
    }

    /**
     * Foreign database validation method for only the primary key field
     * names existing in fromObject.
     * 
     * @see ForeignDatabaseValidator#ForeignDatabaseValidator(Class, String, int)
     * @param templateClass
     * @param primaryKeyFieldNames
     *          the primary key field names
     * @param lovBean             
     * @param equivalentResultLevel
     */
    public ForeignDatabaseValidator(final Class templateClass,
            final String[] primaryKeyFieldNames,
            final LOVBean lovBean, final int equivalentResultLevel) {
        this(templateClass, primaryKeyFieldNames, primaryKeyFieldNames, null, lovBean, equivalentResultLevel);
    }

    @Deprecated
    public ForeignDatabaseValidator(final Class templateClass,
            final String[] primaryKeyFieldNames,
            final String additionalClause, 
            final int equivalentResultLevel) {
        this(templateClass, primaryKeyFieldNames, primaryKeyFieldNames, additionalClause, equivalentResultLevel);
    }

    /**
     * Foreign database validation method for the foreign key field names
     * existing in <b>fromObject</b>; that fieldName the primary key fields are
     * different from the foreign key fields.
     *
     * @see ForeignDatabaseValidator(Class, String, String, int)
     * @param templateClass
     * @param primaryKeyFieldNames
     *          the primary key field names
     * @param foreignKeyFieldNames
     *          the foreign key field names
     * @param equivalentResultLevel
     */
    public ForeignDatabaseValidator(final Class templateClass,
            final String[] primaryKeyFieldNames,
            final String[] foreignKeyFieldNames,
            final int equivalentResultLevel) {
        this(templateClass, primaryKeyFieldNames, foreignKeyFieldNames, null, null, equivalentResultLevel);
    }

    public ForeignDatabaseValidator(final Class templateClass,
            final String[] primaryKeyFieldNames, final String[] foreignKeyFieldNames,
            final LOVBean lovBean, final int equivalentResultLevel) {
        this(templateClass, primaryKeyFieldNames, foreignKeyFieldNames, null, lovBean, equivalentResultLevel);
    }
    
    @Deprecated
    public ForeignDatabaseValidator(final Class templateClass,
            final String[] primaryKeyFieldNames, final String[] foreignKeyFieldNames,
            final String additionalClause,
            final int equivalentResultLevel) {
        this(templateClass, primaryKeyFieldNames, foreignKeyFieldNames, additionalClause, null, equivalentResultLevel);
    }

    /**
     * ForeignDatabaseValidator's constructor.
     *
     * @param templateClass
     * @param primaryKeyFieldNames
     * @param foreignKeyFieldNames
     */
    public ForeignDatabaseValidator(final Class templateClass,
            final String[] primaryKeyFieldNames, final String[] foreignKeyFieldNames,
            final String additionalClause, final LOVBean lovBean,
            final int equivalentResultLevel) {
        this.templateClass = templateClass;
        this.fieldNames = primaryKeyFieldNames;
        this.associatedFieldNames = foreignKeyFieldNames;
        this.equivalentResultLevel = equivalentResultLevel;
        final java.lang.StringBuilder descriptionStringBuilder =
                new java.lang.StringBuilder();
        // Builds a description of the key columns, for example "code + type".
        for (String fieldName : fieldNames) {
            if (descriptionStringBuilder.length() != 0) {
                descriptionStringBuilder.append(PLUS);
            }
            descriptionStringBuilder.append(fieldName);
        }
        description = descriptionStringBuilder.toString();
        final java.lang.StringBuilder stringBuilder =
                new java.lang.StringBuilder();
        // Produces " WHERE CODE=? AND TYPE=?". The exact column text depends on StyleConvertor.
        // After the inserts below, it becomes "SELECT 0 FROM TABLE WHERE ...".
        for (String fieldname : fieldNames) {
            stringBuilder.append(stringBuilder.length() == 0 ? WHERE : AND).
                    append(StyleConvertor.toDatabaseStyle(fieldname)).append(
                    EQUAL).append(PARAMETER);
        }
        this.lovBean = lovBean;

        stringBuilder.insert(0, StyleConvertor.toDatabaseStyle(
                this.templateClass.getSimpleName()));
        stringBuilder.insert(0, FROM).insert(0, DUMMY).insert(0, SELECT);
        preparedStatementSQL = stringBuilder.toString();
    }

    public final int getPriority() {
        return 1;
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
        // Without an LOV bean the clause is empty, and the base class then runs the plain SQL.
        if (lovBean == null){
            return EMPTY;
        }
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        return EpbValidatorUtl.getValidatorAdditionalClause(applicationHome, lovBean, bean);
    }

    @Override
    public Object[] getPreparedStatementParameters(final Object fromObject, final ValueContext[] toObjects) {
        try {
            allNullParameters = true;
            existsNullParameter = false;
            descriptionPlus = EMPTY;
            // The bean's own properties take priority. Only names it lacks are looked up in the
            // value contexts.
            final Map beanDescription = PropertyUtils.describe(fromObject);
            ValueContext[] swappedToObjects = null;
            final Object[] parameters = new Object[associatedFieldNames.length];
            for (int i = 0; i < parameters.length; i++) {
                final String associatedFieldname = associatedFieldNames[i];
                final Object parameter;
                if (beanDescription.containsKey(associatedFieldname)) {
                    parameter = 
                            PropertyUtils.getProperty(fromObject, associatedFieldname);
                } else {
                    // The reordered copy is built only once per call, and only if some field is
                    // missing from the bean.
                    if (swappedToObjects == null) {
                        // move the application home context to the end so it is searched last
                        final ValueContext[] duplicate = Arrays.copyOf(toObjects, toObjects.length);
                        for (int j = 0; j < duplicate.length; j++) {
                            final ValueContext toObject = duplicate[j];
                            // Swaps the first application-home context with the last one, so any
                            // other context that has the same name wins the lookup.
                            if (toObject instanceof ApplicationHome ||
                                    ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(
                                        toObject.getConextName())) {
                                duplicate[j] = duplicate[duplicate.length - 1];
                                duplicate[duplicate.length - 1] = toObject;
                                break;
                            }
                        }
                        swappedToObjects = duplicate;
                    }
                    parameter =
                            ValueContextUtility.findValue(swappedToObjects, associatedFieldname);
                }
                parameters[i] = parameter;
                // These flags and descriptionPlus are reset on every call and read later by
                // validate and getDescription.
                allNullParameters &=
                        (parameter == null || parameter.toString().isEmpty());
                existsNullParameter |=
                        (parameter == null || parameter.toString().isEmpty());
                // The first value is printed as-is, even when it is null ("(null"). Later null or
                // empty values print as nothing after " + ".
                descriptionPlus =
                        descriptionPlus == null || EMPTY.equals(descriptionPlus) 
                        ? SPACE + LEFT_P + parameter 
                        : descriptionPlus + PLUS +
                        (parameter == null || parameter.toString().isEmpty() ? EMPTY : parameter);
            }
            descriptionPlus =
                    descriptionPlus == null || EMPTY.equals(descriptionPlus) 
                    ? EMPTY
                    : descriptionPlus + RIGHT_P;
            beanDescription.clear();
            if (swappedToObjects != null) {
                Arrays.fill(swappedToObjects, null);
            }
            return parameters;
        } catch (Exception ex) {
            LOG.error("error preparing parameters", ex);
            // A null return makes the base validate throw NullPointerException when it builds the
            // cache key, because that exception is not caught there.
            return null;
        }
    }

    @Override
    public int translateSituationToResultLevel(
            final int databaseValidatorSituation) {
        switch (databaseValidatorSituation) {
            // A missing row is the failure case. A row that is found maps to MIN_VALUE and so to
            // null, meaning it passes.
            case (SITUATION_NO_MATCH):
                return equivalentResultLevel;
            default:
                return Integer.MIN_VALUE;
        }
    }

    /**
     * get the method of getting fields which convenient to add message to detail
     * message list of those error fields which validated by
     * ForeignDatabaseValidator
     *
     * @return foreign key field(s)
     */
    public String[] getAssociatedFieldNames() {
        return associatedFieldNames;
    }

    public String getDescription() {
        return description + descriptionPlus;
    }
    
    @Override
    public Validation validate(final Object fromObject,
        final ValueContext[] toObjects) {
        final Validation existingValidation =
                super.validate(fromObject, toObjects);
        // If any key value is null or empty, a "no match" is dropped, so an unset foreign key is
        // not reported. A cached result is also filtered this way, using the flags from the
        // current call.
        if (existingValidation != null &&
            existingValidation.getResultLevel() ==
                equivalentResultLevel) {
            if (existsNullParameter) {
                return null;
            } else {
                return existingValidation;
            }
        } else {
            return existingValidation;
        }
    }
}
