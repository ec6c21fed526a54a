/*
 * Checks that an inventory movement id, entered together with an org id, matches an INVMOVE row
 * with SYS_FLG 'N' and MOVE_FLG 'I' whose org is empty, equal to the given org, or that org's
 * master org. initialize gets a shared connection and prepares one reusable query. validate reads
 * orgId and invmoveId from the bean, skips blank input, answers repeat failures from a cache, and
 * otherwise runs the query. cleanup empties the cache and releases the statement and connection.
 * initialize must run before validate, and it can prepare a new statement after cleanup.
 */
package com.solrolin.app.invinn;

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

    /**
     * Binds in the order org, org, movement id; validate only tests whether any row comes back, so
     * the selected constant is never read.
     */
    private String getPreparedStatementSQL() {
        return "SELECT 1 FROM INVMOVE "
                + "WHERE SYS_FLG = 'N' AND MOVE_FLG = 'I' AND "
                + "(ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) "
                + "AND INVMOVE_ID = ?";
    }

    /**
     * Reads both bean properties by reflection; on any failure while reading them it logs and
     * returns null instead of an array.
     */
    private Object[] getPreparedStatementParameters(Object object, ValueContext[] contexts) {
        try {
            Object[] parameters = new Object[3];
            Object orgIdValue = PropertyUtils.getProperty(object, PROPERTIES_ORG_ID);
            Object invmoveIdValue = PropertyUtils.getProperty(object, PROPERTIES_INVMOVE_ID);
            // the org id is bound twice: once for the direct match, once for the master org lookup
            parameters[0] = orgIdValue;
            parameters[1] = orgIdValue;
            parameters[2] = invmoveIdValue;
            return parameters;
        } catch (Exception ex) {
            LOG.error("error preparing parameters", ex);
            return null;
        }
    }

    /**
     * Fixed at 2, which is never negative, so createBadCaseValidation always builds a result
     * instead of returning null.
     */
    private int translateSituationToResultLevel() {
        return 2;
    }

    /**
     * The only situation code, and the one for which createBadCaseValidation attaches the bundle's
     * no-match text.
     */
    public static final int SITUATION_NO_MATCH = 0;
    private static final Log LOG = LogFactory.getLog(CustomInvmoveIdValidator.class);
    private static final String PROPERTIES_INVMOVE_ID = "invmoveId";
    private static final String PROPERTIES_ORG_ID = "orgId";
    /**
     * One row is enough, since only whether a row exists matters.
     */
    private static final int STATEMENT_FETCH_SIZE = 1;
    /**
     * Used both as the map's initial capacity and as the clear threshold in updateCache.
     */
    private static final int CACHE_CAPACITY = 1024;
    private static final String EMPTY = "";
    /**
     * A backspace character sits before each value in the cache key, so values such as "A","BC"
     * and "AB","C" give different keys.
     */
    private static final String SEPARATOR = "\b";
    private static final String COMMA = ", ";
    protected final String noMatchDescription;

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[] {PROPERTIES_ORG_ID, PROPERTIES_INVMOVE_ID};
    }

    @Override
    public String getDescription() {
        return new StringBuilder().append(PROPERTIES_ORG_ID).append(COMMA).append(PROPERTIES_INVMOVE_ID).toString();
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public final boolean suspendOthersWhenFail() {
        return true;
    }

    /**
     * Reuses an existing connection and statement, so repeated calls do no new work; without a
     * shared connection it returns with the statement still null, and validate then reports
     * "statement not prepared".
     */
    @Override
    public void initialize(ValueContext[] contexts) {
        if (connection == null) {
            connection = LocalPersistence.getSharedConnection();
            if (connection == null) {
                if (LOG.isDebugEnabled()) {
                    LOG.debug("can not get connection");
                }
                return;
            }
        }
        if (preparedStatement == null) {
            String sql = getPreparedStatementSQL();
            try {
                preparedStatement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setFetchSize(STATEMENT_FETCH_SIZE);
            } catch (SQLException ex) {
                LOG.error("error preparing SQL", ex);
                // Releases the connection and nulls both fields, so a later initialize call starts
                // over from a fresh connection.
                cleanup();
            }
        }
    }

    /**
     * Returns null when the check passes or input is incomplete, and a Validation for a no-match
     * or an error; e.g. orgId "01" and invmoveId "M1" give key "\b01\b01\bM1", checked in the
     * cache before querying.
     */
    @Override
    public Validation validate(Object object, ValueContext[] contexts) {
        ResultSet rs = null;
        try {
            Object[] parameters = getPreparedStatementParameters(object, contexts);
            // Built before the blank check; null values map to an empty segment.
            String key = toParametersKey(parameters);
            // nothing to validate while any parameter is still blank
            for (int i = 0; i < parameters.length; ++i) {
                Object parameter = parameters[i];
                if (parameter == null || parameter.toString().length() == 0) {
                    return null;
                }
            }
            // Only no-match results are stored, so a hit repeats a failure without querying, even
            // if a matching row appeared since; it lasts until cleanup or the next cache clear.
            if (cache.containsKey(key)) {
                return cache.get(key);
            }
            if (preparedStatement == null) {
                return createExceptionValidation("statement not prepared");
            }
            for (int i = 0; i < parameters.length; ++i) {
                Object parameter = parameters[i];
                // JDBC positions are 1-based, so array index i binds to placeholder i + 1.
                preparedStatement.setObject(i + 1, SQLUtility.toProperParameter(parameter));
            }
            // Safe to drop the local references here because the key was already built and the
            // values are bound.
            Arrays.fill(parameters, null);
            rs = preparedStatement.executeQuery();
            if (rs.next()) {
                return null;
            } else {
                Validation validation = createBadCaseValidation(SITUATION_NO_MATCH);
                updateCache(key, validation);
                return validation;
            }
        } catch (SQLException ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        } finally {
            // Closes the result set on every path; the statement stays open for reuse.
            LocalPersistence.closeResultSet(rs);
        }
    }

    @Override
    public void cleanup() {
        // Statement is closed before its connection; nulling both lets initialize detect that it
        // must rebuild them.
        cache.clear();
        LocalPersistence.closeStatement(preparedStatement);
        LocalPersistence.closeConnection(connection);
        connection = null;
        preparedStatement = null;
    }

    /**
     * Returns null for a negative level; codes other than SITUATION_NO_MATCH get a level but no
     * description.
     */
    protected final Validation createBadCaseValidation(int databaseValidatorSituation) {
        int resultLevel = translateSituationToResultLevel();
        if (resultLevel < 0) {
            return null;
        }
        Validation result = new Validation();
        result.setResultLevel(resultLevel);
        if (databaseValidatorSituation == SITUATION_NO_MATCH) {
            result.setResultDescription(this.noMatchDescription);
        }
        return result;
    }

    /**
     * Integer.MIN_VALUE keeps setup and SQL errors apart from the no-match level 2.
     */
    private Validation createExceptionValidation(String message) {
        Validation result = new Validation();
        result.setResultLevel(Integer.MIN_VALUE);
        result.setResultDescription(message);
        return result;
    }

    private String toParametersKey(Object[] parameters) {
        StringBuilder builder = new StringBuilder();
        for (Object parameter : parameters) {
            builder.append(SEPARATOR).append(parameter == null ? EMPTY : parameter.toString());
        }
        return builder.toString();
    }

    private void updateCache(String key, Validation validation) {
        // Clears only when size is already above 1024, so the map can reach 1025 entries; the next
        // store then empties it and keeps just the new one.
        if (cache.size() > CACHE_CAPACITY) {
            cache.clear();
        }
        cache.put(key, validation);
    }

    /**
     * Field initializers run before the constructor body, so the bundle is loaded when
     * noMatchDescription is read.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invinn", BundleControl.getAppBundleControl(ConfigUtility.getPackageName()));
    private final Map<String, Validation> cache = new HashMap<>(CACHE_CAPACITY);
    private PreparedStatement preparedStatement;
    private Connection connection;

    public CustomInvmoveIdValidator() {
        noMatchDescription = bundle.getString("STRING_NO_MATCH_FOUND");
    }
}
