/*
 * Fills the still-empty properties of a new record before it is saved: first orgId from the value
 * contexts, then every field whose column has a constant default in the database catalogue. The
 * defaults of each bean class are read once from INFORMATION_SCHEMA.COLUMNS on the shared
 * connection, parsed into text or BigDecimal values, and kept in a static cache for as long as the
 * class stays loaded. Expressions such as sequences or function calls are dropped while parsing.
 * initialize stores contexts that applyDefaults falls back on when it is given none, and cleanup
 * drops them.
 */
package com.bririren.persistence;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.persistence.Column;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbbns.util.EpbBeansUtility;

/**
 * Gives a new record the default values its table declares in the database: every field still
 * null whose column has a constant default (a number or a quoted text) takes that default, and a
 * null orgId takes the organisation of the application home. Subclasses add the defaults of their
 * own application after calling super.applyDefaults.
 */
public class DatabaseDefaultsApplier implements DefaultsApplier {

    /**
     * Contexts given to initialize; applyDefaults reads them only when its own argument is null,
     * and cleanup resets them to null.
     */
    private ValueContext[] valueContexts;

    public DatabaseDefaultsApplier() {
    }

    public void initialize(ValueContext[] valueContexts) {
        this.valueContexts = valueContexts;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        if (applicant == null) {
            return;
        }
        // orgId is settled before the column defaults, so once a context supplies it, a column
        // default for the same field cannot replace it.
        if (PropertyUtils.isWriteable(applicant, PROPERTY_ORG_ID) && EpbBeansUtility.parse(applicant, PROPERTY_ORG_ID, false) == null) {
            Object orgId = ValueContextUtility.findValueIn(valueContexts == null ? this.valueContexts : valueContexts,
                    ApplicationHome.VALUE_ID_ORG_ID, ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            if (orgId != null) {
                EpbBeansUtility.inject(applicant, PROPERTY_ORG_ID, orgId, false);
            }
        }
        Map<String, Object> columnDefaults = getColumnDefaults(applicant.getClass());
        // An empty map also stands for a table whose defaults could not be read, so such a record
        // gets no column defaults and the field walk is skipped.
        if (columnDefaults.isEmpty()) {
            return;
        }
        // Walks the declared fields of the class and of each superclass up to Object, since
        // getDeclaredFields leaves out inherited fields.
        for (Class current = applicant.getClass(); current != null && current != Object.class; current = current.getSuperclass()) {
            for (Field field : current.getDeclaredFields()) {
                String column = columnName(field);
                if (!columnDefaults.containsKey(column)) {
                    continue;
                }
                // Only a property that is still null is filled; a value the caller already set is
                // never overwritten.
                if (EpbBeansUtility.parse(applicant, field.getName(), false) == null) {
                    EpbBeansUtility.inject(applicant, field.getName(), columnDefaults.get(column), false);
                }
            }
        }
    }

    public void cleanup() {
        valueContexts = null;
    }

    protected ValueContext[] getValueContexts() {
        return valueContexts;
    }

    /**
     * The constant column defaults of the table behind beanClass, read once per class.
     */
    private static Map<String, Object> getColumnDefaults(Class beanClass) {
        // A class already looked up returns its cached map, empty maps included, without touching
        // the database.
        Map<String, Object> columnDefaults = COLUMN_DEFAULTS.get(beanClass);
        if (columnDefaults != null) {
            return columnDefaults;
        }
        columnDefaults = new HashMap<String, Object>();
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            // Only rows with a non-null COLUMN_DEFAULT come back. The stored TABLE_NAME is
            // upper-cased before comparison, so the given name matches only when it is in upper
            // case.
            preparedStatement = connection.prepareStatement(
                    "SELECT COLUMN_NAME, COLUMN_DEFAULT FROM INFORMATION_SCHEMA.COLUMNS WHERE UPPER(TABLE_NAME) = ? AND COLUMN_DEFAULT IS NOT NULL",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setString(1, EpbBeansUtility.parseTableAnnotation(beanClass));
            resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                Object value = parseDefault(resultSet.getString(2));
                if (value != null) {
                    // Column names are upper-cased to match the keys that columnName produces.
                    columnDefaults.put(resultSet.getString(1).toUpperCase(), value);
                }
            }
        } catch (Throwable throwable) {
            // Any failure, a null shared connection included, is logged and leaves the map as far
            // as it was filled; that map is still cached below, so the class is not queried again.
            LOG.error("error reading column defaults of " + beanClass.getName(), throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            // On the shared connection, closeConnection only resets the transaction state and
            // keeps the connection open.
            LocalPersistence.closeConnection(connection);
        }
        COLUMN_DEFAULTS.put(beanClass, columnDefaults);
        return columnDefaults;
    }

    /**
     * A constant default as the database prints it ('A'::bpchar, 0, 1.5, (-1)); null for an
     * expression (a sequence, a function such as now()).
     */
    private static Object parseDefault(String expression) {
        if (expression == null) {
            return null;
        }
        Matcher textMatcher = TEXT_DEFAULT.matcher(expression.trim());
        if (textMatcher.matches()) {
            // Example: 'it''s'::text gives it's, the doubled quote becoming one; any cast after
            // the closing quote is ignored.
            return textMatcher.group(1).replace("''", "'");
        }
        Matcher numberMatcher = NUMBER_DEFAULT.matcher(expression.trim());
        if (numberMatcher.matches()) {
            // Example: (-1) gives BigDecimal -1 and 1.5::numeric gives 1.5; now() or nextval(...)
            // match neither pattern and give null.
            return new java.math.BigDecimal(numberMatcher.group(1));
        }
        return null;
    }

    private static String columnName(Field field) {
        Column column = field.getAnnotation(Column.class);
        // An explicit @Column name wins and is upper-cased; otherwise the field name is converted
        // by StyleConvertor.
        if (column != null && !column.name().isEmpty()) {
            return column.name().toUpperCase();
        }
        return StyleConvertor.toDatabaseStyle(field.getName());
    }

    private static final Log LOG = LogFactory.getLog(DatabaseDefaultsApplier.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    /**
     * Maps each bean class to its column defaults. Entries are never removed, so a changed table
     * default is not seen while this class stays loaded.
     */
    private static final Map<Class, Map<String, Object>> COLUMN_DEFAULTS = new ConcurrentHashMap<Class, Map<String, Object>>();
    private static final Pattern TEXT_DEFAULT = Pattern.compile("^'((?:[^']|'')*)'(?:::[\\w \"]+)?$");
    private static final Pattern NUMBER_DEFAULT = Pattern.compile("^\\(?(-?\\d+(?:\\.\\d+)?)\\)?(?:::[\\w ]+)?$");
}
