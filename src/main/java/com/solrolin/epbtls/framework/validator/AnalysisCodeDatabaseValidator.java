/*
 * Checks that the value of one anaIdN property exists in the code column of the table named after
 * templateClass, limited to one GLANA_ID and to the home ORG_ID or a null or empty ORG_ID. The
 * constructor maps the selected type to a bean property and builds a fixed SQL text with a single
 * placeholder. getPreparedStatementParameters supplies that property's value, taken from the bean
 * or else from the value contexts, and records whether it was empty. validate reads that record,
 * which lives in instance fields set by the most recent getPreparedStatementParameters call.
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
    /**
     * The query selects the literal "0", so only the presence of a row matters.
     */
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

    /**
     * Lets rows with a null or empty ORG_ID match alongside rows of the home organisation.
     */
    private static final String ORG_ID_IS_NULL = "ORG_ID IS NULL OR ORG_ID = ''";
    private static final String OR = " OR ";
    private static final String SINGLE_QUOTE = "'";

    private final Class templateClass;
    private final int equivalentResultLevel;
    private final String description;
    private final String preparedStatementSQL;
    
    /**
     * Both flags are reset on every parameter call. With a single parameter they always end up
     * equal, each being true exactly when the value is null or empty.
     */
    private boolean allNullParameters;
    private boolean existsNullParameter;
    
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

    
    
    public AnalysisCodeDatabaseValidator(Class templateClass, int equivalentResultLevel, String selectGlanaType, String homeOrgId) {
        
        this.templateClass = templateClass;

        // A null or unknown type falls back to anaId1. For example, "GLANAID11" binds anaId1 while
        // the SQL still filters on GLANA_ID = 'GLANAID11'.
        this.fieldName = (GLANAID01.equals(selectGlanaType)? anaId1FileName : 
                    (GLANAID02.equals(selectGlanaType) ? anaId2FileName : 
                    (GLANAID03.equals(selectGlanaType) ? anaId3FileName : 
                    (GLANAID04.equals(selectGlanaType) ? anaId4FileName : 
                    (GLANAID05.equals(selectGlanaType) ? anaId5FileName : 
                    (GLANAID06.equals(selectGlanaType) ? anaId6FileName : 
                    (GLANAID07.equals(selectGlanaType) ? anaId7FileName : 
                    (GLANAID08.equals(selectGlanaType) ? anaId8FileName : 
                    (GLANAID09.equals(selectGlanaType) ? anaId9FileName : 
                    (GLANAID10.equals(selectGlanaType) ? anaId10FileName : anaId1FileName))))))))));
        
        this.equivalentResultLevel = equivalentResultLevel;
        
        StringBuilder descriptionStringBuilder = new StringBuilder();
        descriptionStringBuilder.append(codeFileName);

        this.description = descriptionStringBuilder.toString();
        
        StringBuilder stringBuilder = new StringBuilder();
        // The builder is still empty here, so WHERE is always the word chosen.
        stringBuilder.append(stringBuilder.length() == 0? WHERE : AND);
        stringBuilder.append(StyleConvertor.toDatabaseStyle(codeFileName)).append(EQUAL).append(PARAMETER);
        // Only the code is a bound parameter; the type and homeOrgId are written into the text as
        // quoted literals. With GLANAID03 and org H1 the tail reads " AND GLANA_ID='GLANAID03' AND
        // (ORG_ID='H1' OR ORG_ID IS NULL OR ORG_ID = '')".
        stringBuilder.append(AND).append(GLANA_ID).append(EQUAL).append(SINGLE_QUOTE).append(selectGlanaType).append(SINGLE_QUOTE).append(AND).append(LEFT_BRACKET).append(ORG_ID).append(EQUAL).append(SINGLE_QUOTE).append(homeOrgId).append(SINGLE_QUOTE).append(OR).append(ORG_ID_IS_NULL).append(RIGHT_BRACKET);

        // Each piece is inserted at position 0, so they go in reverse order and the final text
        // begins "SELECT 0 FROM <table> WHERE <code column>=?".
        stringBuilder.insert(0, StyleConvertor.toDatabaseStyle(this.templateClass.getSimpleName()));
        stringBuilder.insert(0, FROM).insert(0, DUMMY).insert(0, SELECT);
        
        this.preparedStatementSQL = stringBuilder.toString();
    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    public String getPreparedStatementSQL() {
        return this.preparedStatementSQL;
    }

    @Override
    public String getAdditionalClause(Object bean, ValueContext[] valueContexts) {
        return null;
    }

    @Override
    public Object[] getPreparedStatementParameters(Object bean, ValueContext[] valueContexts) {
        try {
            this.allNullParameters = true;
            this.existsNullParameter = false;
            
            Map beanDescription;
            
            beanDescription = PropertyUtils.describe(bean);

            ValueContext[] alteredValueContexts = null;
            // One slot, matching the single placeholder in the statement.
            Object[] parameters = new Object[1];
            
            Object obj;
            // A bean that has the property always wins, even when its value is null; the contexts
            // are searched only when the bean lacks the property.
            if (beanDescription.containsKey(fieldName)) {
                obj = PropertyUtils.getProperty(bean, fieldName);
            } else {
                // Always true at this point, because the array was just set to null.
                if (alteredValueContexts == null) {
                    // move the application home context to the end so that it is searched last
                    alteredValueContexts = Arrays.copyOf(valueContexts,valueContexts.length);
                    for(int k = 0; k < alteredValueContexts.length; k ++){
                        ValueContext vc = alteredValueContexts[k];
                        if(vc instanceof ApplicationHome || ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(vc.getConextName())){
                            alteredValueContexts[k] = alteredValueContexts[alteredValueContexts.length-1];
                            alteredValueContexts[alteredValueContexts.length-1] = vc;
                            break;
                        }
                    }
                }
                obj = ValueContextUtility.findValue(alteredValueContexts, fieldName);
            }
            parameters[0] = obj;
            // A null value, or one whose string form is empty, counts as missing.
            this.allNullParameters &= (obj == null || obj.toString().isEmpty()); 
            this.existsNullParameter |= (obj == null || obj.toString().isEmpty()); 

            // The description map and the copied array are used only within this call, so both are
            // emptied before returning.
            beanDescription.clear();
            
            if(alteredValueContexts != null){
                Arrays.fill(alteredValueContexts, null);
            }
            return parameters;
        } catch (Exception ex) {
            // On failure the error is logged and null is returned in place of a parameter array.
            LOG.error("error preparing parameters", ex);
            return null;
        }
    }

    @Override
    public int translateSituationToResultLevel(int databaseValidatorSituation) {
        // Situation 0 maps to the configured level; every other situation gives Integer.MIN_VALUE.
        if (databaseValidatorSituation == 0) {
            return this.equivalentResultLevel;
        }
        return Integer.MIN_VALUE;

    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{fieldName};
    }

    @Override
    public String getDescription() {
        return this.description;
    }
    

    /**
     * As some of the anaId bindings of the record bean may be empty, we need to 
     * treat this like referential validations and should return null Validation
     * if we find any anaId that is empty.
     */
    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        // A result at the configured level is discarded when the last prepared parameter was null
        // or empty, so a blank value passes. Results at other levels, and a null result, are
        // returned unchanged.
        Validation validation = super.validate(bean, valueContexts);
        if (validation != null && validation.getResultLevel() == this.equivalentResultLevel) {
            if(this.existsNullParameter){
                return null;
            }
        }
        return validation;
    }

}
