/*
 * Builds a one-column lookup query for DatabasePostQuery and supplies the values for its
 * placeholders from a bean. The constructor fixes the SQL text once: either the bound column
 * alone, or a chain of where columns followed by static columns, each as an equality placeholder,
 * with an optional org filter at the end. At transform time the base class calls
 * getPreparedStatementParameters, which produces values in the same order as the placeholders.
 * Each value comes from a bean property or, failing that, from the value contexts through
 * findProperty, and the static values are appended last. Any failure while gathering values is
 * logged and returns null, which the base class treats as a lookup that could not run.
 */
package com.bririren.persistence.pq;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.StyleConvertor;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SimpleDatabasePostQuery extends DatabasePostQuery {

    private static final Log LOG = LogFactory.getLog(SimpleDatabasePostQuery.class);
    private static final String SELECT = "SELECT ";
    private static final String FROM = " FROM ";
    private static final String WHERE = " WHERE ";
    private static final String AND = " AND ";
    private static final String EQUALS = " = ";
    private static final String QUESTION_MARK = "?";
    private static final String[] EMPTY_STRING_ARRAY = new String[0];
    /**
     * Column-style names whose placeholders follow the bound field's place; when null the query
     * filters on the bound column alone.
     */
    private final String[] whereFieldNames;
    /**
     * Read by the same index as whereFieldNames; each entry names an alternative bean property to
     * read for that where column.
     */
    private final String[] whereValueFieldNames;
    private final String[] staticWhereFieldNames;
    /**
     * Bound after all dynamic values, index-aligned with staticWhereFieldNames; if the two arrays
     * differ in length both are ignored entirely.
     */
    private final Object[] staticWhereValues;
    private final String preparedStatementSQL;
    private final boolean emptyForNoDataFound;

    /**
     * Looks up selectFieldName in tableName where the bound column equals the bean's bound field
     * value, with no static filter, no org clause, and the raw value returned on a miss.
     */
    public SimpleDatabasePostQuery(
            String boundFieldName,
            String transformedFieldName,
            String tableName,
            String selectFieldName) {
        this(
                boundFieldName,
                transformedFieldName,
                tableName,
                selectFieldName,
                null,
                null);
    }

    /**
     * Each where field is both the column and the bean property its value is read from.
     */
    public SimpleDatabasePostQuery(
            String boundFieldName,
            String transformedFieldName,
            String tableName,
            String selectFieldName,
            String[] whereFieldNames) {
        this(
                boundFieldName,
                transformedFieldName,
                tableName,
                selectFieldName,
                whereFieldNames,
                null);
    }

    public SimpleDatabasePostQuery(
            String boundFieldName,
            String transformedFieldName,
            String tableName,
            String selectFieldName,
            String[] whereFieldNames,
            String[] whereValueFieldNames) {
        this(
                boundFieldName,
                transformedFieldName,
                tableName,
                selectFieldName,
                whereFieldNames,
                whereValueFieldNames,
                null,
                null,
                false,
                false);
    }
    
    /**
     * Adds fixed column/value pairs that are always ANDed onto the where fields.
     */
    public SimpleDatabasePostQuery(
            String boundFieldName,
            String transformedFieldName,
            String tableName,
            String selectFieldName,
            String[] whereFieldNames,
            String[] whereValueFieldNames,
            String[] staticWhereFieldNames,
            Object[] staticWhereValues) {
        this(
                boundFieldName,
                transformedFieldName,
                tableName,
                selectFieldName,
                whereFieldNames,
                whereValueFieldNames,
                staticWhereFieldNames,
                staticWhereValues,
                false,
                false);
    }

    /**
     * shareOrg additionally lets rows with no org or the current org match.
     */
    public SimpleDatabasePostQuery(
            String boundFieldName,
            String transformedFieldName,
            String tableName,
            String selectFieldName,
            String[] whereFieldNames,
            String[] whereValueFieldNames,
            boolean shareOrg) {
        this(
                boundFieldName,
                transformedFieldName,
                tableName,
                selectFieldName,
                whereFieldNames,
                whereValueFieldNames,
                null,
                null,
                shareOrg,
                false);
    }

    /**
     * emptyForNoDataFound makes misses and failures yield an empty string instead of the raw
     * value.
     */
    public SimpleDatabasePostQuery(
            String boundFieldName,
            String transformedFieldName,
            String tableName,
            String selectFieldName,
            String[] whereFieldNames,
            String[] whereValueFieldNames,
            boolean shareOrg,
            boolean emptyForNoDataFound) {
        this(
                boundFieldName,
                transformedFieldName,
                tableName,
                selectFieldName,
                whereFieldNames,
                whereValueFieldNames,
                null,
                null,
                shareOrg,
                emptyForNoDataFound);
    }

    /**
     * Placeholders are laid out as the where fields (or the bound field) first, then the static fields.
     * getPreparedStatementParameters must supply values in that same order.
     */
    SimpleDatabasePostQuery(
            String boundFieldName,
            String transformedFieldName,
            String tableName,
            String selectFieldName,
            String[] whereFieldNames,
            String[] whereValueFieldNames,
            String[] staticWhereFieldNames,
            Object[] staticWhereValues,
            boolean shareOrg,
            boolean emptyForNoDataFound) {
        super(tableName, selectFieldName, boundFieldName, transformedFieldName);
        // The static fields must be assigned before isStaticWhereApplicable runs below, since it
        // reads them.
        this.whereFieldNames = whereFieldNames;
        this.whereValueFieldNames = whereValueFieldNames;
        this.staticWhereFieldNames = staticWhereFieldNames;
        this.staticWhereValues = staticWhereValues;
        this.emptyForNoDataFound = emptyForNoDataFound;
        StringBuilder sql = new StringBuilder();
        // With neither where fields nor usable static fields, the query filters on the bound
        // column only, giving one placeholder.
        if (whereFieldNames == null && !isStaticWhereApplicable()) {
            sql.append(SELECT);
            sql.append(StyleConvertor.toDatabaseStyle(selectFieldName));
            sql.append(FROM);
            sql.append(tableName);
            sql.append(WHERE);
            sql.append(StyleConvertor.toDatabaseStyle(boundFieldName));
            sql.append(EQUALS);
            sql.append(QUESTION_MARK);
        } else {
            // The conditions are built first into an empty buffer, so the length check can tell
            // whether an AND is needed; the head is prepended afterwards. For example, two where
            // fields and one static field give SELECT <select col> FROM <table> WHERE <w1> = ? AND
            // <w2> = ? AND <s1> = ?, three placeholders.
            if (whereFieldNames != null) {
                for (int i = 0; i < whereFieldNames.length; i++) {
                    if (sql.length() != 0) {
                        sql.append(AND);
                    }
                    sql.append(StyleConvertor.toDatabaseStyle(whereFieldNames[i]));
                    sql.append(EQUALS);
                    sql.append(QUESTION_MARK);
                }
            } else {
                // Static fields are present but where fields are not, so the bound column still
                // leads the conditions.
                sql.append(StyleConvertor.toDatabaseStyle(boundFieldName));
                sql.append(EQUALS);
                sql.append(QUESTION_MARK);
            }
            if (isStaticWhereApplicable()) {
                for (int i = 0; i < this.staticWhereFieldNames.length; i++) {
                    if (sql.length() != 0) {
                        sql.append(AND);
                    }
                    sql.append(StyleConvertor.toDatabaseStyle(this.staticWhereFieldNames[i]));
                    sql.append(EQUALS);
                    sql.append(QUESTION_MARK);
                }
            }
            // The inserts at position 0 run in reverse so the final text reads SELECT, column,
            // FROM, table, WHERE.
            sql.insert(0, WHERE);
            sql.insert(0, tableName);
            sql.insert(0, FROM);
            sql.insert(0, StyleConvertor.toDatabaseStyle(selectFieldName));
            sql.insert(0, SELECT);
        }
        // The org id is written into the SQL text rather than bound, so the parameter count is
        // unchanged, and it is the value current at construction time.
        if (shareOrg) {
            sql.append(AND);
            sql.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '");
            sql.append(EpbSharedObjects.getOrgId());
            sql.append("')");
        }
        this.preparedStatementSQL = sql.toString();
    }

    @Override
    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }

    @Override
    public Object[] getPreparedStatementParameters(Object transformingValue, Object transformingBean) {
        try {
            List<Object> parameters = new ArrayList<Object>();
            // Without where fields, the bound field's value comes first. This matches the bound
            // column's placeholder above.
            if (whereFieldNames == null) {
                parameters.add(findProperty(transformingBean, getBoundFieldName()));
            } else if (whereValueFieldNames != null) {
                for (int i = 0; i < whereValueFieldNames.length; i++) {
                    if(PropertyUtils.getPropertyDescriptor(transformingBean, whereValueFieldNames[i])!=null){
                        parameters.add(findProperty(transformingBean, whereValueFieldNames[i]));
                    }else{
                        parameters.add(findProperty(transformingBean, whereFieldNames[i]));
                    }
                    
                }
            } else {
                for (int i = 0; i < whereFieldNames.length; i++) {
                    parameters.add(findProperty(transformingBean, whereFieldNames[i]));
                }
            }
            // Same length check as the constructor, so static values are added exactly when their
            // placeholders exist.
            if (isStaticWhereApplicable()) {
                parameters.addAll(Arrays.asList(staticWhereValues));
            }
            return parameters.toArray();
        } catch (Exception e) {
            LOG.error("error preparing parameters", e);
            // A null result makes transform skip the query and return the raw value or an empty
            // string.
            return null;
        }
    }

    @Override
    public boolean bEmptyForNoDataFound() {
        return emptyForNoDataFound;
    }

    /**
     * Returns the bean property when the bean declares it and its value is non-null; otherwise
     * searches the value contexts, returning null on any exception.
     */
    private Object findProperty(Object transformingBean, String fieldName) {
        try {
            if(PropertyUtils.getPropertyDescriptor(transformingBean, fieldName)!=null){
                Object result = PropertyUtils.getProperty(transformingBean, fieldName);
                if(result != null)
                    return result;
            }
            // Search order is every other context in array order, then the application home
            // context last; the context named after the bean's class is skipped, since the bean
            // was already checked.
            List<String> contextNames = new ArrayList<String>();
            // These contexts are set by initialize, so this lookup depends on initialize having
            // been called first.
            ValueContext[] valueContexts = super.getValueContexts();
            for (ValueContext valueContext : valueContexts) {
                String contextName = valueContext.getConextName();
                if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(contextName)
                        || transformingBean.getClass().getName().equals(contextName)) {
                    continue;
                }
                contextNames.add(contextName);
            }
            contextNames.add(ApplicationHome.CONTEXT_NAME_APPLICATION_HOME);
            String[] contextNameArray = contextNames.toArray(EMPTY_STRING_ARRAY);
            contextNames.clear();
            return ValueContextUtility.findValueIn(valueContexts, fieldName, contextNameArray, false);
        } catch (Exception e) {
            LOG.error("error finding property", e);
            return null;
        }
    }

    /**
     * Static filtering needs both arrays non-null and of equal length; a mismatch drops it from
     * both SQL and parameters.
     */
    private boolean isStaticWhereApplicable() {
        return (staticWhereFieldNames != null && staticWhereValues != null)
                && (staticWhereFieldNames.length == staticWhereValues.length);
    }
}
