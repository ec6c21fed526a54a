/*
 * Checks bean values against a database table by running a parameterised existence query and
 * turning "no row" or "a row found" into a Validation. Subclasses supply the base SQL, the
 * parameter values, an optional extra condition and how each situation maps to a result level.
 * initialize must run first, because validate binds against the SQL it stores. validate then asks
 * the subclass for parameters and a clause, and answers from a per-instance cache when it can.
 * Otherwise it queries through the shared connection and caches the result, until cleanup empties
 * the cache.
 */
package com.bririren.persistence.validator;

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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class DatabaseValidator
        implements Validator {

    private static final Log LOG =
            LogFactory.getLog(DatabaseValidator.class);
    /**
     * A fetch size of one suffices because only the presence of a first row is read.
     */
    private static final int STATEMENT_FETCH_SIZE = 1;
    private static final int CACHE_CAPACITY = 1024;
    private static final String EMPTY = "";
    /**
     * A backspace separates parameter values in cache keys, so ["ab","c"] and ["a","bc"] give
     * different keys.
     */
    private static final String SEPARATOR = "\b";
    private static final String AND = " AND ";
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("persistence", BundleControl.getLibBundleControl(ConfigUtility.getPackageName()));
    /**
     * Holds null values too, since a situation mapped to a negative level is cached as null.
     */
    private final Map<String, Validation> cache = new HashMap<String, Validation>(
                CACHE_CAPACITY);
    protected final String noMatchDescription;
    protected final String existingRecordFoundDescription;
    /**
     * Set once by initialize and reused for every validate call; stays null until initialize runs.
     */
    private String preparedStatementSQL;
    public static final int SITUATION_NO_MATCH = 0;
    public static final int SITUATION_EXISTING_RECORD_FOUND = 1;

    /**
     * Both messages are read from the "persistence" bundle once per instance, and later attached
     * by createBadCaseValidation.
     */
    public DatabaseValidator() {
        noMatchDescription = bundle.getString("STRING_NO_MATCH_FOUND");
        existingRecordFoundDescription =
                bundle.getString("STRING_EXISTING_RECORD_FOUND");
    }

    public final boolean suspendOthersWhenFail() {
        return true;
    }

    public abstract String getPreparedStatementSQL();

    public abstract Object[] getPreparedStatementParameters(
            Object fromObject, ValueContext[] toObjects);

    public abstract int translateSituationToResultLevel(
            int databaseValidatorSituation);

    /**
     * A further condition ANDed to the statement for this bean; none (null) unless a validator
     * adds one.
     */
    public String getAdditionalClause(
            Object bean, ValueContext[] aboveWiredValues) {
        return null;
    }

    public void initialize(final ValueContext[] valueObjects) {
        if (this.preparedStatementSQL == null) {
            this.preparedStatementSQL = getPreparedStatementSQL();
        }
    }

    /**
     * getPreparedStatementParameters runs before the cache lookup, so any state a subclass updates
     * there changes on cache hits as well.
     */
    public Validation validate(final Object fromObject,
        final ValueContext[] toObjects) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            final Object[] parameters =
                    this.getPreparedStatementParameters(fromObject, toObjects);

            final String additionalClause =
                    getAdditionalClause(fromObject, toObjects);

            // results are cached per parameter combination
            final String parametersKey = (additionalClause == null ? EMPTY : additionalClause)
                    + toParametersKey(parameters);
            // The key holds the additional clause followed by the parameter values, so a cached
            // result is reused only when both match.
            if (cache.containsKey(parametersKey)) {
                // containsKey is checked rather than a null get, so a cached null result is
                // returned without querying again.
                return cache.get(parametersKey);
            }

            connection = LocalPersistence.getSharedConnection();

            // A null or empty clause runs the base SQL unchanged, while a non-empty one is
            // appended after " AND ".
            preparedStatement =
                connection.prepareStatement((additionalClause != null && !additionalClause.isEmpty()
                    ? preparedStatementSQL + AND + additionalClause : preparedStatementSQL), ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);

            preparedStatement.setFetchSize(STATEMENT_FETCH_SIZE);

            // JDBC parameter indexes are one-based, hence 1 + i.
            for (int i = 0; i < parameters.length; i++) {
                final Object parameter = parameters[i];
                preparedStatement.setObject(1 + i,
                    SQLUtility.toProperParameter(parameter));
            }
            // Runs after binding and after the key is built, so clearing the caller's array
            // affects neither.
            Arrays.fill(parameters, null);

            resultSet = preparedStatement.executeQuery();
            Validation returnValue;
            // Only the first row matters: none gives SITUATION_NO_MATCH, and any row gives
            // SITUATION_EXISTING_RECORD_FOUND.
            if (!resultSet.next()) {
                returnValue = this.createBadCaseValidation(SITUATION_NO_MATCH);
            } else {
                returnValue =
                        this.createBadCaseValidation(SITUATION_EXISTING_RECORD_FOUND);
            }
            updateCache(parametersKey, returnValue);
            return returnValue;
        } catch (SQLException ex) {
            // SQL failures become a Integer.MIN_VALUE result carrying the driver message and are
            // not cached, so the next call retries the query.
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        } finally {
            // Runs on every path, including cache hits, where all three are still null.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
        cache.clear();
    }

    protected final Validation createBadCaseValidation(
            int databaseValidatorSituation) {
        final int resultLevel =
                translateSituationToResultLevel(databaseValidatorSituation);
        // A negative level means the situation is not a failure for this validator, so no
        // Validation is built.
        if (resultLevel < 0) {
            return null;
        } else {
            final Validation returnValue = new Validation();
            returnValue.setResultLevel(resultLevel);
            switch (databaseValidatorSituation) {
                case SITUATION_NO_MATCH:
                    returnValue.setResultDescription(noMatchDescription);
                    break;
                case SITUATION_EXISTING_RECORD_FOUND:
                    returnValue.setResultDescription(existingRecordFoundDescription);
                    break;
                default:
                    break;
            }
            return returnValue;
        }
    }

    private Validation createExceptionValidation(String message) {
        final Validation returnValue = new Validation();
        returnValue.setResultLevel(Integer.MIN_VALUE);
        returnValue.setResultDescription(message);
        return returnValue;
    }

    /**
     * Each value is preceded by the separator and null becomes empty. For example ["A", null, 5]
     * gives "\bA\b\b5", so a null and an empty string produce the same key.
     */
    private String toParametersKey(Object[] parameters) {
        final StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < parameters.length; i++) {
            stringBuffer.append(SEPARATOR);
            stringBuffer.append(parameters[i] == null ? EMPTY
                    : parameters[i].toString());
        }
        return stringBuffer.toString();
    }

    private void updateCache(String parametersKey, Validation value) {
        // Clears only once the size exceeds 1024. The map therefore grows to 1025 entries, and the
        // next insert empties it before adding one.
        if (cache.size() > CACHE_CAPACITY) {
            cache.clear();
        }
        cache.put(parametersKey, value);
    }
}
