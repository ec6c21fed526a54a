/*
 * Checks that a bean's invmoveId names an INVMOVE row usable by the bean's orgId, by running one
 * parameterized query on a shared connection. initialize has to run before validate so that the
 * connection and statement exist. validate reads both properties from the bean and skips the check
 * when either is null or empty. It answers a repeated pair from a cache; otherwise it returns null
 * when a row exists, a level-2 Validation with the bundle's no-match text when none does, and an
 * Integer.MIN_VALUE Validation on SQL errors. cleanup empties the cache and releases the statement
 * and connection.
 */
package com.solrolin.app.invinrn;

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

public final class CustomInvmoveIdValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(
            CustomInvmoveIdValidator.class);

    private static final String PROPERTIES_INVMOVE_ID = "invmoveId"; // NOI18N
    private static final String PROPERTIES_ORG_ID = "orgId"; // NOI18N
    private static final int STATEMENT_FETCH_SIZE = 1;
    private static final int CACHE_CAPACITY = 1024;
    private static final String EMPTY = ""; // NOI18N
    /**
     * Backspace separates values in cache keys, so ("ab","c") and ("a","bc") give different keys
     * unless a value itself contains a backspace.
     */
    private static final String SEPARATOR = "\b"; // NOI18N
    private static final String COMMA = ", "; // NOI18N
    public static final int SITUATION_NO_MATCH = 0;
    protected final String noMatchDescription;
    private final ResourceBundle bundle =
            ResourceBundle.getBundle(
            "invinn", BundleControl.getLibBundleControl(
            ConfigUtility.getPackageName())); // NOI18N
    private final Map<String, Validation> cache =
            new HashMap<String, Validation>(CACHE_CAPACITY);
    private PreparedStatement preparedStatement;
    private Connection connection;

    public CustomInvmoveIdValidator() {
        noMatchDescription = bundle.getString("STRING_NO_MATCH_FOUND"); // NOI18N
    }

    private String getPreparedStatementSQL() {
        // The org filter accepts rows with no ORG_ID, rows of the bean's org, or rows whose org is
        // a MAS_ORG_ID listed for that org in EP_ORG; placeholders are bound in the order org,
        // org, invmove id.
        return "SELECT 1 FROM INVMOVE WHERE SYS_FLG = 'N' AND MOVE_FLG = 'I' AND (ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) AND INVMOVE_ID = ?";  // NOI18N
    }

    private Object[] getPreparedStatementParameters(
            Object targetBean,
            ValueContext[] relatedBeans) {
        try {
            
            Object[] parameters = new Object[3];
            Object orgId = PropertyUtils.getProperty(
                    targetBean,
                    PROPERTIES_ORG_ID);
             Object invmoveId = PropertyUtils.getProperty(
                    targetBean,
                    PROPERTIES_INVMOVE_ID);
            // orgId fills both org placeholders of the query, so it is stored twice.
            parameters[0] = orgId;
            parameters[1] = orgId;
            parameters[2] = invmoveId;
          
            return parameters;
        } catch (Exception ex) {
            LOG.error("error preparing parameters", ex); // NOI18N
            // Any reflection failure, such as a missing property, is logged and yields null
            // instead of an array.
            return null;
        }
    }

    /**
     * The level is fixed at 2, so the negative branch in createBadCaseValidation is not taken.
     */
    private int translateSituationToResultLevel() {
        return 2;
    }

    public String[] getAssociatedFieldNames() {
        return new String[]{
                    PROPERTIES_ORG_ID,PROPERTIES_INVMOVE_ID
                };
    }

    public String getDescription() {
        return new StringBuilder().
                append(PROPERTIES_ORG_ID).
                append(COMMA).
                append(PROPERTIES_INVMOVE_ID).
                toString();
    }

    public int getPriority() {
        return 1;
    }

    public final boolean suspendOthersWhenFail() {
        return true;
    }

    public void initialize(ValueContext[] relatedBeans) {
        // An existing connection is reused; if no shared connection is available, no statement is
        // prepared and validate later reports "statement not prepared".
        if (connection == null) {
            connection = LocalPersistence.getSharedConnection();
            if (connection == null) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("can not get connection"); // NOI18N
                }
                return;
            }
        }

        if (preparedStatement == null) {
            String preparedStatementSQL = getPreparedStatementSQL();
            try {
                preparedStatement = connection.prepareStatement(
                        preparedStatementSQL,
                        ResultSet.TYPE_FORWARD_ONLY,
                        ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setFetchSize(STATEMENT_FETCH_SIZE);
            } catch (SQLException ex) {
                LOG.error("error preparing SQL", ex); // NOI18N
                // cleanup closes and nulls both fields, so the next initialize starts again from
                // obtaining a connection.
                cleanup();
            }
        }
    }

    public Validation validate(Object targetBean, ValueContext[] relatedBeans) {
        ResultSet resultSet = null;
        try {
            Object[] parameters = getPreparedStatementParameters(targetBean, relatedBeans);
            String parametersKey = toParametersKey(parameters);
            
            // A null or empty value means there is nothing to check, so null is returned before
            // the cache or the database is consulted.
            for (int i = 0; i < parameters.length; i++) {
                Object parameter = parameters[i];
                if (parameter == null || parameter.toString().length() == 0) {
                    return null;
                }
            }
            
            // Only no-match results are stored, so a pair that matched is queried again on each
            // call.
            if (cache.containsKey(parametersKey)) {
                return cache.get(parametersKey);
            }
            if (preparedStatement == null) {
                return createExceptionValidation("statement not prepared");
            }
            
             for (int i = 0; i < parameters.length; i++) {
                Object parameter = parameters[i];
                // JDBC indices start at 1, hence i + 1.
                preparedStatement.setObject(i + 1, SQLUtility.toProperParameter(parameter));
            }
            // The key was built before this, so clearing the array does not affect caching.
            Arrays.fill(parameters, null);
            
            resultSet = preparedStatement.executeQuery();
            // Only the existence of a row matters, which is why the fetch size is 1.
            if (resultSet.next() == false) {
                Validation validation = createBadCaseValidation(SITUATION_NO_MATCH);
                updateCache(parametersKey, validation);
                return validation;
            } else {
                return null;
            }
        } catch (SQLException ex) {
            LOG.error("error validating", ex); // NOI18N
            // The driver's message becomes the description of the error Validation.
            return createExceptionValidation(ex.getMessage());
        } finally {
            // Runs on every return path, including early ones where resultSet is still null.
            LocalPersistence.closeResultSet(resultSet);
        }
    }

    public void cleanup() {
        // The cache is cleared too, because cached outcomes were computed on the connection being
        // released.
        cache.clear();
        LocalPersistence.closeStatement(preparedStatement);
        LocalPersistence.closeConnection(connection);
        connection = null;
        preparedStatement = null;
    }

    protected final Validation createBadCaseValidation(
            int databaseValidatorSituation) {
        int resultLevel = translateSituationToResultLevel();
        if (resultLevel < 0) {
            return null;
        }

        Validation validation = new Validation();
        validation.setResultLevel(resultLevel);

        // Only SITUATION_NO_MATCH sets a description; any other value leaves it unset.
        switch (databaseValidatorSituation) {
            case SITUATION_NO_MATCH:
                validation.setResultDescription(noMatchDescription);
                break;
        }

        return validation;
    }

    private Validation createExceptionValidation(String message) {
        Validation validation = new Validation();
        // Integer.MIN_VALUE keeps errors apart from the level-2 no-match result.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }

    private String toParametersKey(Object[] parameters) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Object parameter : parameters) {
            // For orgId "A" and invmoveId "M1" the key is "\bA\bA\bM1".
            stringBuilder.append(SEPARATOR).append(parameter == null ? EMPTY
                    : parameter.toString());
        }
        return stringBuilder.toString();
    }

    private void updateCache(String parametersKey, Validation validation) {
        // A put at size 1024 makes 1025 entries, and the next put clears the map first, so it
        // never holds more than 1025 entries.
        if (cache.size() > CACHE_CAPACITY) {
            cache.clear();
        }
        cache.put(parametersKey, validation);
    }
}
