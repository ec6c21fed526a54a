/*
 * Rejects a member record whose fieldName value already appears, in either fieldName or
 * refFieldName, on another member's row. It also catches repeats among records checked in the same
 * run. The constructor builds a query of the form SELECT 0 FROM table WHERE VIP_ID != ? AND
 * (field=? OR refField=?), with names converted by StyleConvertor.toDatabaseStyle.
 * getPreparedStatementParameters fills the parameters and also records the key and reference key
 * in an in-memory set; validate then turns a repeat found in that set into a level 2 failure.
 * initialize starts a fresh set and cleanup discards it.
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

public class CustomizeUniqueDatabaseValidator extends DatabaseValidator {
    
    public final int getPriority() {        
        return 2;
    }        
    
    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }
    
    public Object[] getPreparedStatementParameters(Object target, ValueContext[] valueContexts) {
        // Returns null after logging when any step fails, including an add to the set before
        // initialize has created it.
        try {           
            
            final Object[] result = new Object[3];
            
            // Null properties become empty strings, so the SQL compares against an empty string
            // rather than NULL.
            String vipId = PropertyUtils.getProperty(target, vipIdfieldName) == null ? EMPTY : (String) PropertyUtils.getProperty(target, vipIdfieldName);
            String key = PropertyUtils.getProperty(target, fieldName) == null ? EMPTY : (String) PropertyUtils.getProperty(target, fieldName);
            String key2 = PropertyUtils.getProperty(target, refFieldName) == null ? EMPTY : (String) PropertyUtils.getProperty(target, refFieldName);
            
            result[0] = vipId;
            result[1] = key;
            // Both column tests compare against the record's own fieldName value. The refFieldName
            // value is never sent to the database; it is only checked in memory below.
            result[2] = key;
                        
            // The flag is reset on every call so it describes only the record whose parameters
            // were just prepared.
            matchedInRamSet = false;
            if (key != null && !key.isEmpty()) {
                // Set.add returns false for a value already present, so a key seen on an earlier
                // record in this run marks a match.
                matchedInRamSet = !ramSet.add(key);
            }
            
            // The reference value is checked, and added, only when the key did not already match.
            // Example: record A adds key "123"; record B adds its key "456", then its reference
            // "123" fails to add and sets the flag.
            if (key2 != null && !key2.isEmpty() && !matchedInRamSet) {
                matchedInRamSet = !ramSet.add(key2);
            }
                        
            return result;
        } catch (Exception ex) {
            LOG.error("error preparing parameters", ex);
            return null;
        }
    }
    
    public int translateSituationToResultLevel(int databaseValidatorSituation) {
        // Situation 1 maps to the level given to the constructor; every other situation becomes
        // Integer.MIN_VALUE.
        if (databaseValidatorSituation == 1) {
            return equivalentResultLevel;
        } else {
            return Integer.MIN_VALUE;
        }        
    }
    
    public String getDescription() {
        return description;
    }
    
    public String[] getAssociatedFieldNames() {
        final String[] result = new String[1];
        result[0] = fieldName;
        return result;
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        
        if (ramSet != null) {
            ramSet.clear();
        }
        ramSet = new HashSet<>();
    }
    
    @Override
    public Validation validate(Object object, ValueContext[] valueContexts) {
        // The flag holds whatever the most recent getPreparedStatementParameters call left, so
        // that call must have run for this same record before this check.
        Validation result = super.validate(object, valueContexts);

        if (matchedInRamSet) {
            // A repeat within the run overrides the database outcome and is forced to level 2,
            // whatever level the constructor was given.
            result = super.createBadCaseValidation(1);
            result.setResultLevel(2);
        }
        
        return result;
        
    }
    
    @Override
    public void cleanup() {
        super.cleanup();
        if(ramSet != null) {
            ramSet.clear();
            ramSet = null;
        }
    }
    
    public CustomizeUniqueDatabaseValidator(final Class templateClass, final String fieldName, final String refFieldName, final int equivalentResultLevel) {
        this.templateClass = templateClass;
        this.fieldName = fieldName;
        this.refFieldName = refFieldName;
        this.equivalentResultLevel = equivalentResultLevel;
        
        StringBuilder descriptionStringBuilder = new StringBuilder();
        descriptionStringBuilder.append(fieldName).append(PLUS).append(refFieldName);
        this.description = descriptionStringBuilder.toString();
        
        StringBuilder sqlStringBuilder = new StringBuilder();
        sqlStringBuilder.append(WHERE);
        sqlStringBuilder.append("VIP_ID != " + PARAMETER);
        sqlStringBuilder.append(AND);
        sqlStringBuilder.append("(");
        sqlStringBuilder.append(StyleConvertor.toDatabaseStyle(fieldName)).append(EQUAL).append(PARAMETER);
        sqlStringBuilder.append(" OR ");
        sqlStringBuilder.append(StyleConvertor.toDatabaseStyle(refFieldName)).append(EQUAL).append(PARAMETER);
        sqlStringBuilder.append(")");
        // The table name, taken from the template class's simple name, is inserted at the front
        // once the WHERE clause is built. The later inserts at position 0 run in reverse order, so
        // SELECT ends up first and the text reads "SELECT 0 FROM table WHERE ...".
        sqlStringBuilder.insert(0, StyleConvertor.toDatabaseStyle(this.templateClass.getSimpleName()));
        sqlStringBuilder.insert(0, FROM).insert(0, DUMMY).insert(0, SELECT);
        this.preparedStatementSQL = sqlStringBuilder.toString();
    }
    
    private static final Log LOG = LogFactory.getLog(CustomizeUniqueDatabaseValidator.class);
    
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
    
    private final String vipIdfieldName = "vipId";     
    private final String fieldName;
    private final String refFieldName;    
  
    private final int equivalentResultLevel;
    
    private final String description;
    
    private final String preparedStatementSQL;
    
    /**
     * Holds the keys and reference keys seen since the last initialize; it is null before
     * initialize and after cleanup.
     */
    private Set<String> ramSet;
    
    private boolean matchedInRamSet = false;
}
