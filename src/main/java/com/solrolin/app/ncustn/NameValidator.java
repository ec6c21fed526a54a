/*
 * Uses the DatabaseValidator base to check that no other CUSTOMER row in the same organization
 * carries the bean's name, leaving out rows that match either the bean's own record key or its
 * customer ID. The class supplies the SQL, its four parameters and the mapping from the base
 * class's situation code to a result level. The organization ID comes from the application-home
 * value context and is cached on the instance after the first lookup.
 */
package com.solrolin.app.ncustn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.validator.DatabaseValidator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Checks whether another customer of the same organization already uses the name.
 */
public class NameValidator extends DatabaseValidator {

    private static final Log LOG = LogFactory.getLog(NameValidator.class);
    
    private static final String nameFieldName = "name";
    private static final String recKeyFieldName = "recKey";
    private static final String custIdFieldName = "custId";
    
    private static final String EMPTY = "";
    
    /**
     * Selecting the constant 1 means only the existence of a row matters; if recKey or custId is
     * bound as null, the != comparison is unknown in SQL and no row is returned.
     */
    private static final String preparedStatementSQL = "SELECT 1 FROM CUSTOMER WHERE ORG_ID = ? AND NAME = ? AND REC_KEY != ? AND CUST_ID != ?";
    
    /**
     * Filled on first use and reused for the life of this validator instance, so later calls
     * ignore the contexts they are given.
     */
    private String cachedOrgId = null;
    
    public NameValidator() {
    }

    @Override
    public Validation validate(Object value, ValueContext[] valueContexts) {
        // A bean without a recKey property, or whose recKey is not a BigDecimal, lands in the
        // catch; any throwable is logged and null is returned instead of a Validation.
        try {
            BigDecimal reckeynum = (BigDecimal)PropertyUtils.getProperty(value, recKeyFieldName);
            return super.validate(value, valueContexts);
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return null;
        }
    }

    @Override
    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }

    @Override
    public Object[] getPreparedStatementParameters(Object value, ValueContext[] valueContexts) {
        // Slot order matches the placeholders: orgId, name, recKey, custId. If a read fails, the
        // remaining slots stay null and the partly filled array is still returned.
        Object[] parameters = new Object[4];
        try {
            try {
                parameters[0] = getOrgId(valueContexts);
                parameters[1] = PropertyUtils.getProperty(value, nameFieldName);
                parameters[2] = (BigDecimal)PropertyUtils.getProperty(value, recKeyFieldName);
                parameters[3] = PropertyUtils.getProperty(value, custIdFieldName);
            } catch (Exception ex) {
                LOG.error("error preparing parameters", ex);
            }
        } catch (Throwable ex) {
        }
        
        return parameters;
    }

    @Override
    public int translateSituationToResultLevel(int databaseValidatorSituation) {
        // Example: situation 1 maps to level 2; every other situation maps to Integer.MIN_VALUE.
        if (databaseValidatorSituation == 1) {
            return 2;            
        } else{
            return Integer.MIN_VALUE;            
        }
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{nameFieldName};
    }

    @Override
    public String getDescription() {
        return nameFieldName;
    }

    @Override
    public String getAdditionalClause(Object value, ValueContext[] valueContexts) {
        return null;
    }
    
    private String getOrgId(ValueContext[] valueContexts) {
        // Once any call has set the cache, valueContexts is no longer examined.
        if (cachedOrgId != null)
            return cachedOrgId;
        
        if (valueContexts != null) {
            for (ValueContext valueContext : valueContexts) {
                // Only the first application-home context is used, because the loop breaks after
                // it.
                if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valueContext.getConextName())) {
                    String orgId = (String)valueContext.getContextValue("orgId"); 
                    cachedOrgId = orgId == null ? EMPTY : orgId;
                    break;
                }
            }
        }
        
        // With no contexts or no matching context, EMPTY is cached so the scan is not repeated.
        if (cachedOrgId == null)
            cachedOrgId = EMPTY;
        
        return cachedOrgId;
    }
}
