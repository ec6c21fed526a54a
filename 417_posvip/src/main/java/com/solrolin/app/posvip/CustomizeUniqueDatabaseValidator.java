/*
 * Checks that a record's two key fields are unique, both against stored rows and among the records
 * in the current batch. The constructor builds one parameterized query of the form SELECT 0 FROM
 * <table> WHERE VIP_ID != ? AND (<field>=? OR <refField>=?), with the names passed through
 * StyleConvertor.toDatabaseStyle. getPreparedStatementParameters supplies the bound values and
 * records each key in an in-memory set, raising a flag when a key repeats. validate then turns
 * that flag into a failure. initialize must run before any parameters are prepared, because it
 * creates the set that cleanup later discards.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.Validation;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.validator.DatabaseValidator;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This DatabaseValidator check if VIP field combination is unique.
 */
public class CustomizeUniqueDatabaseValidator extends DatabaseValidator {
    private static final Log LOG = LogFactory.getLog(CustomizeUniqueDatabaseValidator.class);
    private static final String SEPARATOR = String.valueOf('\b');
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
    private final String vipIdfieldName = "vipId";
    private final String fieldName;
    private final String refFieldName;
    /**
     * Result level returned when the base class reports situation 1, through
     * translateSituationToResultLevel.
     */
    private final int equivalentResultLevel;

    private final String description;
    private final String preparedStatementSQL;

    /**
     * Keys seen since the last initialize. It is null before initialize and after cleanup; adding
     * to it while null throws, and the catch below then returns null instead of parameters.
     */
    private Set<String> ramSet;
    /**
     * Set by each getPreparedStatementParameters call and read by the following validate call, so
     * the two calls must be paired for each record.
     */
    private boolean matchedInRamSet = false;

    public CustomizeUniqueDatabaseValidator(Class templateClass, String fieldName, String refFieldName, int equivalentResultLevel) {
        this.templateClass = templateClass;
        this.fieldName = fieldName;
        this.refFieldName = refFieldName;
        this.equivalentResultLevel = equivalentResultLevel;

        final StringBuilder descriptionStringBuilder = new StringBuilder();
        descriptionStringBuilder.append(fieldName).append(PLUS).append(refFieldName);
        this.description = descriptionStringBuilder.toString();

        final StringBuilder sqlStringBuilder = new StringBuilder();

        sqlStringBuilder.append(WHERE);
        
        sqlStringBuilder.append("VIP_ID != ?");

        sqlStringBuilder.append(AND);
        
        sqlStringBuilder.append("(");

        sqlStringBuilder.append(StyleConvertor.toDatabaseStyle(fieldName)).append(EQUAL).append(PARAMETER);

        sqlStringBuilder.append(" OR ");

        sqlStringBuilder.append(StyleConvertor.toDatabaseStyle(refFieldName)).append(EQUAL).append(PARAMETER);

        sqlStringBuilder.append(")");

        // The pieces are inserted at index 0 in reverse order (table, then FROM, DUMMY and
        // SELECT), so the final text reads SELECT 0 FROM <table> WHERE ...
        sqlStringBuilder.insert(0, StyleConvertor.toDatabaseStyle(this.templateClass.getSimpleName()));

        sqlStringBuilder.insert(0, FROM).insert(0, DUMMY).insert(0, SELECT);

        this.preparedStatementSQL = sqlStringBuilder.toString();
    }

    public final int getPriority() {
        return 2;
    }

    @Override
    public String getPreparedStatementSQL() {
        return this.preparedStatementSQL;
    }

    @Override
    public Object[] getPreparedStatementParameters(Object bean, ValueContext[] vcs) {
        try {
        	// The values bind in order to the VIP_ID != ? placeholder and then to the two field
        	// placeholders. A null property becomes the empty string, and an empty key is never
        	// added to the set.
        	Object[] params = new Object[3];
	    	String vipId = PropertyUtils.getProperty(bean, vipIdfieldName) == null ? EMPTY : (String) PropertyUtils.getProperty(bean, vipIdfieldName);
	        String key = PropertyUtils.getProperty(bean, this.fieldName) == null ? EMPTY : (String) PropertyUtils.getProperty(bean, this.fieldName);
	        String key2 = PropertyUtils.getProperty(bean, this.refFieldName) == null ? EMPTY : (String) PropertyUtils.getProperty(bean, this.refFieldName);
	        
	        params[0] = vipId;
	        params[1] = key;
	        params[2] = key;

            // detect duplicates among the records validated in the same batch
            this.matchedInRamSet = false;
            if (key != null && !key.isEmpty()) {
                // Set.add returns false when the key is already present. For example, if one
                // record has key "A" and a later record also has "A", the second add fails and the
                // flag is set.
                this.matchedInRamSet = !this.ramSet.add(key);
            }
            // Checked only while no match is pending, so a duplicate found on the first key is not
            // cleared. Every call starts with the flag reset.
            if (key2 != null && !key2.isEmpty() && !this.matchedInRamSet) {
                this.matchedInRamSet = !this.ramSet.add(key2);
            }

            return params;
        } catch (Exception ex) {
            // Any failure is logged and null is returned in place of the parameters. This includes
            // a property that is not a String, which raises ClassCastException, and an
            // uninitialized set.
            LOG.error("error preparing parameters", ex);
            return null;
        }
    }

    @Override
    public int translateSituationToResultLevel(int databaseValidatorSituation) {
        // Situation 1 maps to the level given to the constructor; every other situation gets
        // Integer.MIN_VALUE.
        if (databaseValidatorSituation == 1) {
            return equivalentResultLevel;
        } else {
            return Integer.MIN_VALUE;
        }
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{this.fieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        super.initialize(vcs);
        // The old set is emptied and then replaced by a new one, so keys from an earlier batch
        // never count as duplicates.
        if (this.ramSet != null) {
            this.ramSet.clear();
        }
        this.ramSet = new HashSet<String>();
    }

    @Override
    public Validation validate(Object item, ValueContext[] vcs) {
        Validation validation = super.validate(item, vcs);

        // A repeat within the batch replaces whatever the base validation returned with bad case
        // 1, forced to result level 2.
        if (this.matchedInRamSet) {
            validation = super.createBadCaseValidation(1);
            validation.setResultLevel(2);
        }

        return validation;
    }

    @Override
    public void cleanup() {
        super.cleanup();

        if (ramSet != null) {
            ramSet.clear();
            ramSet = null;
        }
    }

    public String getAdditionalClause(Object item, ValueContext[] vcs) {
        return null;
    }

}
