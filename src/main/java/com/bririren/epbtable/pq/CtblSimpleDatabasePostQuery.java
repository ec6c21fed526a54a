/*
 * Builds a fixed single-value lookup query from column and table names and reads its parameter
 * values from bean properties by name. The constructor converts the names to database style and
 * joins them into SELECT column FROM table WHERE a = ? AND b = ?, with the dynamic where fields
 * first and the static ones after. getPreparedStatementParameters returns values in that same
 * order: it reads the dynamic ones from the bean and takes the static ones as given. When neither
 * where list is given, the query filters on the bound field alone, and that field's value is the
 * only parameter.
 */
package com.bririren.epbtable.pq;

import com.bririren.persistence.StyleConvertor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CtblSimpleDatabasePostQuery extends CtblDatabasePostQuery {

    private static final Log LOG = LogFactory.getLog(CtblSimpleDatabasePostQuery.class);
    private static final String SELECT = "SELECT ";
    private static final String FROM = " FROM ";
    private static final String WHERE = " WHERE ";
    private static final String AND = " AND ";
    private static final String EQUALS = " = ";
    private static final String QUESTION_MARK = "?";
    private static final String SPACE = " ";
    private final String boundName;
    private final String transformedName;
    private final String[] whereFieldNames;
    private final String[] whereValueFieldNames;
    private final String[] staticWhereFieldNames;
    private final Object[] staticWhereValues;
    /**
     * Built once in the constructor; the parent copies it through getPreparedStatementSQL when
     * initialize is called.
     */
    private final String preparedStatementSQL;

    CtblSimpleDatabasePostQuery(
            String boundName,
            String transformedName,
            String tableName,
            String selectFieldName,
            String[] whereFieldNames,
            String[] whereValueFieldNames,
            String[] staticWhereFieldNames,
            Object[] staticWhereValues) {
        super(boundName, transformedName);
        this.boundName = boundName;
        this.transformedName = transformedName;
        this.whereFieldNames = whereFieldNames;
        this.whereValueFieldNames = whereValueFieldNames;
        this.staticWhereFieldNames = staticWhereFieldNames;
        this.staticWhereValues = staticWhereValues;
        StringBuilder sql = new StringBuilder();
        // Example: with select field "name", table "STKMAS" and where fields {"stkId"}, the else
        // branch yields SELECT, then name in database style, FROM STKMAS WHERE, then stkId in
        // database style, then " = ?".
        if (whereFieldNames == null && staticWhereFieldNames == null) {
            sql.append(SELECT).append(StyleConvertor.toDatabaseStyle(selectFieldName)).append(FROM).append(tableName).append(WHERE).append(StyleConvertor.toDatabaseStyle(boundName)).append(EQUALS).append(QUESTION_MARK);
        } else {
            if (whereFieldNames != null) {
                for (int i = 0; i < whereFieldNames.length; i++) {
                    if (sql.length() != 0) {
                        sql.append(AND);
                    }
                    sql.append(StyleConvertor.toDatabaseStyle(whereFieldNames[i])).append(EQUALS).append(QUESTION_MARK);
                }
            }
            if (staticWhereFieldNames != null) {
                // Static conditions also get placeholders, so their values are bound as parameters
                // rather than written into the SQL text.
                for (int i = 0; i < this.staticWhereFieldNames.length; i++) {
                    if (sql.length() != 0) {
                        sql.append(AND);
                    }
                    sql.append(StyleConvertor.toDatabaseStyle(this.staticWhereFieldNames[i])).append(EQUALS).append(QUESTION_MARK);
                }
            }
            // The conditions are built first so the AND test only has to check for an empty
            // buffer; the head of the statement is then inserted in front, piece by piece in
            // reverse order.
            sql.insert(0, WHERE);
            sql.insert(0, tableName);
            sql.insert(0, FROM);
            sql.insert(0, StyleConvertor.toDatabaseStyle(selectFieldName));
            sql.insert(0, SELECT);
        }
        preparedStatementSQL = sql.toString();
    }

    @Override
    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }

    @Override
    public Object[] getPreparedStatementParameters(Object transformingBean) {
        try {
            List<Object> parameters = new ArrayList<Object>();
            // With no dynamic where fields, the bound field supplies the value only when there are
            // no static fields either, matching the SQL built for that case.
            if (whereFieldNames == null) {
                if (staticWhereFieldNames == null) {
                    parameters.add(findProperty(transformingBean, getBoundFieldName()));
                }
            } else if (whereValueFieldNames != null) {
                for (int i = 0; i < whereValueFieldNames.length; i++) {
                    // Each where value field name pairs with the where field name at the same
                    // index. The value is read from the value-named property when the bean has it,
                    // otherwise from the property named like the column.
                    if (PropertyUtils.getPropertyDescriptor(transformingBean, whereValueFieldNames[i]) != null) {
                        parameters.add(findProperty(transformingBean, whereValueFieldNames[i]));
                    } else {
                        parameters.add(findProperty(transformingBean, whereFieldNames[i]));
                    }
                }
            } else {
                for (int i = 0; i < whereFieldNames.length; i++) {
                    parameters.add(findProperty(transformingBean, whereFieldNames[i]));
                }
            }
            // Static values go last, matching the order of their placeholders after the dynamic
            // ones.
            if (staticWhereValues != null && staticWhereValues.length != 0) {
                parameters.addAll(Arrays.asList(staticWhereValues));
            }
            return parameters.toArray();
        } catch (Exception ex) {
            // Any exception is logged and null is returned instead of a partial array.
            LOG.error("error preparing parameters", ex);
            return null;
        }
    }

    @Override
    public String getBoundFieldName() {
        return boundName;
    }

    @Override
    public String getTransformedFieldName() {
        return transformedName;
    }

    private Object findProperty(Object bean, String propertyName) {
        try {
            // A property the bean lacks yields null instead of an exception; errors while reading
            // it are logged and also yield null.
            if (PropertyUtils.getPropertyDescriptor(bean, propertyName) == null) {
                return null;
            }
            Object value = PropertyUtils.getProperty(bean, propertyName);
            if (value == null) {
                return null;
            } else {
                return value;
            }
        } catch (Exception ex) {
            LOG.error("error finding property", ex);
            return null;
        }
    }
}
