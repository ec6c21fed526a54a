/*
 * Checks that the refStkId property of a source bean names an existing row in STKMAS, but only for
 * beans whose lineType is "S". initialize must run before validate: it borrows the shared
 * connection and prepares one parameterised lookup, and both are kept in fields and reused by each
 * validate call. validate returns null when the check passes or is skipped, a level-2 Validation
 * with a bundle message when no stock row matches, and an exception Validation when anything
 * throws. cleanup closes the statement and connection and resets the fields so a later initialize
 * rebuilds them.
 */
package com.solrolin.app.lesconnectn;

import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.SQLUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class CustomRefStkIdValidator implements Validator {
    
    private static final Log LOG = LogFactory.getLog(CustomRefStkIdValidator.class);
    
    /**
     * Bean property read as the single query parameter and reported as the validator's only
     * associated field.
     */
    private static final String PROPERTIES_REF_STK_ID = "refStkId";
    /**
     * Only the value "S" in this property lets validate run the lookup.
     */
    private final String PROPERTIES_LINE_TYPE = "lineType";
    /**
     * Only whether a first row exists matters, so one row per fetch is enough.
     */
    private static final int STATEMENT_FETCH_SIZE = 1;
    private static final int CACHE_CAPACITY = 1024;
    private static final String EMPTY = "";
    /**
     * Backspace character placed before each value in a cache key, so a refStkId of "A1" gives the
     * key "\bA1".
     */
    private static final String SEPARATOR = "\b";
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("lesconnectn", BundleControl.getLibBundleControl(ConfigUtility.getPackageName()));
    /**
     * Keyed by toParametersKey output and emptied by cleanup.
     */
    private final Map<String, Validation> cache = new HashMap<String, Validation> (CACHE_CAPACITY);
    
    private Connection connection;
    private PreparedStatement preparedStatement;

    /**
     * Get Prepared statement for validation
     * @return Validation SQL Statement
     */
    private String getPreparedStatementSQL() {
        // Placeholder 1 is bound to the refStkId value in validate.
        return "SELECT * FROM STKMAS WHERE STK_ID = ?";
    }

    /**
     * Get necessary parameters from source object and put them into an array
     */
    private Object[] getPreparedStatementParameters(Object source, ValueContext[] valueContexts) {
        // Any failure reading the property is logged and yields null, and validate then throws
        // while building the key and returns an exception Validation.
        try {
            return new Object[]{
                PropertyUtils.getProperty(source, PROPERTIES_REF_STK_ID)
            };
        } catch (Exception e) {
            LOG.error("error preparing parameters", e);
            return null;
        }
    }

    private int translateSituationToResultLevel() {
        return 2;
    }

    public String getDescription() {
        return "";
    }

    public String[] getAssociatedFieldNames() {
        return new String[] {
            PROPERTIES_REF_STK_ID
        };
    }

    public int getPriority() {
        return 0;
    }

    public final boolean suspendOthersWhenFail() {
        return true;
    }

    /**
     * Initializing Validation Functionality
     */
    public void initialize(ValueContext[] valueContexts) {
        // A connection is fetched only when none is held, so repeated initialize calls reuse it.
        if (connection == null) {
            connection = LocalPersistence.getSharedConnection();
            
            if (connection == null) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("can not get connection");
                }
                
                // Leaves the statement unprepared, so a validate call that reaches the lookup
                // throws on the statement and reports an exception Validation.
                return;
            }
        }
        
        if (preparedStatement == null) {
            String selectSQL = getPreparedStatementSQL();
            
            try {
                preparedStatement = connection.prepareStatement(selectSQL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setFetchSize(STATEMENT_FETCH_SIZE);
            } catch (SQLException e) {
                LOG.error("error preparing SQL", e);
                // Closing and nulling both fields lets the next initialize start over with a fresh
                // connection.
                cleanup();
            }
        }
    }

    /**
     * Check whether the value for specified field exists or not.
     */
    public Validation validate(Object source, ValueContext[] valueContexts) {
        ResultSet rs = null;
        
        try {
            Object[] values = getPreparedStatementParameters(source, valueContexts);
            String valuesKey = toParametersKey(values);
            // A null lineType makes toString throw, which the catch below turns into an exception
            // Validation.
            String lineTypeVal = PropertyUtils.getProperty(source, PROPERTIES_LINE_TYPE).toString();
            // If lineType is not equal to "S", exit handler method.
            if (!lineTypeVal.equals("S"))
                return null;
            
            for (int i = 0; i < values.length; i++) {
                Object val = values[i];
                
                // A null or empty refStkId is not looked up and passes.
                if (val == null || val.toString().length() == 0) {
                    return null;
                }
            }
            
            // Load the data from cache if the validation is done before.
            if (cache.containsKey(valuesKey))
                return cache.get(valuesKey);
            
            for (int i = 0; i < values.length; i++) {
                Object val = values[i];
                // SQL parameters are 1-based, so value i goes to placeholder i + 1.
                preparedStatement.setObject(i + 1, SQLUtility.toProperParameter(val));
            }
            
            // The values are already bound to the statement, so clearing the array does not change
            // the query.
            Arrays.fill(values, null);
            rs = preparedStatement.executeQuery();
            
            // If no records were found, stop validation and display an
            // suitable error message.
            if (rs.next()) {
                // A first row means the stock id exists, so the bean passes.
                return null;
            }
            else {
                // With no matching row, the level-2 invalid-stock message is returned.
                return createBadCaseValidation();
            }
        } catch (Exception e) {
            LOG.error("error validating", e);
            
            return createExceptionValidation(e.getMessage());
        } finally {
            // The result set is closed on every path, while the statement stays open for the next
            // call.
            LocalPersistence.closeResultSet(rs);
        }
    }

    public void cleanup() {
        cache.clear();
        // The statement is closed before the connection it belongs to.
        LocalPersistence.closeStatement(preparedStatement);
        LocalPersistence.closeConnection(connection);
        connection = null;
        preparedStatement = null;
    }

    private Validation createExceptionValidation(String resultDescription) {
        Validation validation = new Validation();
        
        // Integer.MIN_VALUE sets errors in the check itself apart from the level 2 used when the
        // stock id is not found.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(resultDescription);
        
        return validation;
    }

    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        
        validation.setResultLevel(2);
        validation.setResultDescription(bundle.getString("MESSAGE_INVALID_REF_STK"));
        
        return validation;
    }

    /**
     * Transform necessary values into a string for queries
     */
    private String toParametersKey(Object[] values) {
        StringBuilder builder = new StringBuilder();
        
        // Each value gets the separator in front and null becomes an empty string, so a null value
        // and an empty value give the same key.
        for (Object value : values) {
            builder.append(SEPARATOR);
            builder.append(value == null ? EMPTY : value.toString());
        }
        
        return builder.toString();
    }

}
