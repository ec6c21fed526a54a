/*
 * Builds, once at construction, a parameterised SELECT of one column from one table, and later
 * supplies for each bean the values for its placeholders. Every shorter constructor chains into
 * the package-private one, which stores the filter settings and assembles the SQL.
 * getPreparedStatementParameters walks the same settings in the same order, so the SQL and the
 * parameter array must change together. Values come from bean properties first and fall back to
 * the superclass's value contexts. An optional org filter adds one trailing placeholder, filled
 * from the bean's orgId or the application-home context.
 */
package com.bririren.persistence.pq;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.StyleConvertor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SimpleDatabasePostQuery extends DatabasePostQuery {
    
    @Override
    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }
    
    /**
     * Builds the bound values in exactly the placeholder order the constructor wrote into the SQL:
     * key values first, then static values, then the org id. Any exception here is logged and the
     * whole result becomes null rather than a partial array. A value that findProperty cannot
     * resolve does not abort the array; that slot is simply null.
     */
    @Override
    public Object[] getPreparedStatementParameters(Object transformingValue,
            Object transformingBean) {
        try {
            List<Object> parameters = new ArrayList<Object>();
            // With no where fields the SQL keys on the bound column first, so the bound field's
            // value is the first key value.
            if (whereFieldNames == null) {
                parameters.add(findProperty(transformingBean, getBoundFieldName()));
            } else if (whereValueFieldNames != null) {
                for (int i = 0; i < whereValueFieldNames.length; i ++) {
                    if (PropertyUtils.getPropertyDescriptor(transformingBean,
                            whereValueFieldNames[i]) != null ) {
                        parameters.add(findProperty(transformingBean, whereValueFieldNames[i]));
                    } else {
                        parameters.add(findProperty(transformingBean, whereFieldNames[i]));
                    }
                }
            } else {
                for (int i = 0; i < whereFieldNames.length; i ++) {
                    parameters.add(findProperty(transformingBean, whereFieldNames[i]));
                }                
            }
            // Static values are appended only under the same test the constructor used to add
            // their placeholders; they are the configured constants, not bean values.
            if (isStaticWhereApplicable()) {
                parameters.addAll(Arrays.asList(staticWhereValues));
            }
            // Fills the single placeholder inside the ORG_ID group, which is always the last one
            // in the SQL.
            if (shareOrg) {
                parameters.add(findOrgId(transformingBean));
            }
            return parameters.toArray();
        }
        catch (Exception ex) {
            LOG.error("error preparing parameters", ex);
            return null;
        }
    }

    @Override
    public boolean bEmptyForNoDataFound() {
        return emptyForNoDataFound;
    }
                
    /**
     * Resolves one placeholder value. A non-null bean property wins, while a missing property or a
     * null value falls through to the superclass's value contexts. The context named after the
     * bean's class is left out, and the application-home context is moved to the end of the name
     * list. Failures are logged and give null.
     */
    private Object findProperty(Object bean, String propertyName) {
        try {
            if (PropertyUtils.getPropertyDescriptor(bean, propertyName) != null) {
                Object value = PropertyUtils.getProperty(bean, propertyName);
                if (value != null) {
                    return value;
                }
            }
            List<String> valueContextNames = new ArrayList<String>();
            ValueContext[] contexts = super.getValueContexts();
            for (ValueContext valueContext : contexts) {
                String valueContextName = valueContext.getConextName();
                if ((!ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valueContextName))
                        && (!bean.getClass().getName().equals(valueContextName))){
                    valueContextNames.add(valueContextName);
                }
            }
            valueContextNames.add(ApplicationHome.CONTEXT_NAME_APPLICATION_HOME);
            String[] valueContextNamesArray = valueContextNames.toArray(EMPTY_STRING_ARRAY);
            valueContextNames.clear();
            return ValueContextUtility.findValueIn(contexts, propertyName, valueContextNamesArray, false);
        }
        catch (Exception ex) {
            LOG.error("error finding property", ex);
            return null;
        }
    }

    /**
     * Reads orgId from the bean when it has that property and the value is non-null; otherwise
     * only the application-home context is asked. That value is cast to String, and a failed cast
     * is caught, logged and returned as null.
     */
    private Object findOrgId(Object bean) {
        try {
            Object value = null;
            if ((bean != null) && PropertyUtils.getPropertyDescriptor(bean,
                    PROPERTIES_ORG_ID) != null) {
                value = PropertyUtils.getProperty(bean, PROPERTIES_ORG_ID);
            }
            if (value != null) {
                return value;
            }            
            ValueContext[] contexts = super.getValueContexts();            
            String orgId = (String) ValueContextUtility.findValueIn(contexts, PROPERTIES_ORG_ID, 
                    ApplicationHome.CONTEXT_NAME_APPLICATION_HOME, false);
            return orgId;
        }
        catch (Exception ex) {
            LOG.error("error finding property", ex);
            return null;
        }
    }

    /**
     * True only when both static arrays are present and equally long. Otherwise the static filters
     * are dropped from the SQL and the parameters alike, e.g. two names with one value add no
     * condition at all.
     */
    private boolean isStaticWhereApplicable() {
        return (staticWhereFieldNames != null)
                && (staticWhereValues != null)
                && (staticWhereFieldNames.length == staticWhereValues.length);
    }

    private static final Log LOG = LogFactory.getLog(SimpleDatabasePostQuery.class);
    private static final String SELECT = "SELECT ";
    private static final String FROM = " FROM ";
    private static final String WHERE = " WHERE ";    
    private static final String AND = " AND ";    
    private static final String EQUALS = " = ";    
    private static final String QUESTION_MARK = "?";
    /**
     * Property name read from the bean or the application-home context to fill the org
     * placeholder.
     */
    private static final String PROPERTIES_ORG_ID = "orgId";
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    /**
     * Columns compared to bean values; null means the bound field alone is the key.
     */
    private final String[] whereFieldNames;
    /**
     * Optional bean property names that feed, by index, each where column.
     */
    private final String[] whereValueFieldNames;
    private final String[] staticWhereFieldNames;
    private final Object[] staticWhereValues;
    private final String preparedStatementSQL;
    /**
     * Only stored here and reported by bEmptyForNoDataFound.
     */
    private final boolean emptyForNoDataFound;
    private final boolean shareOrg;

    /**
     * Simplest form: with no where list, the SQL filters on the bound field alone.
     */
    public SimpleDatabasePostQuery(String boundName, String transformedName,
            String tableName, String selectFieldName) {
        this(boundName, transformedName, tableName, selectFieldName, null, null);
    }

    public SimpleDatabasePostQuery(String boundName, String transformedName,
            String tableName, String selectFieldName, String[] whereFieldNames) {
        this(boundName, transformedName, tableName, selectFieldName, whereFieldNames, null);
    }

    public SimpleDatabasePostQuery(String boundName, String transformedName, String tableName, String selectFieldName, String[] whereFieldNames, boolean shareOrg) {
        this(boundName, transformedName, tableName, selectFieldName,
                whereFieldNames, null, shareOrg);
    }    
    
    public SimpleDatabasePostQuery(String boundName, String transformedName,
            String tableName, String selectFieldName, String[] whereFieldNames,
            String[] whereValueFieldNames) {
        this(boundName, transformedName, tableName, selectFieldName, whereFieldNames,
                whereValueFieldNames, null, null, false, false);
    }
    
    public SimpleDatabasePostQuery(String boundName, String transformedName,
            String tableName, String selectFieldName, String[] whereFieldNames,
            String[] whereValueFieldNames, String[] staticWhereFieldNames,
            Object[] staticWhereValues) {
        this(boundName, transformedName, tableName, selectFieldName, whereFieldNames,
                whereValueFieldNames, staticWhereFieldNames, staticWhereValues,
                false, false);
    }    

    public SimpleDatabasePostQuery(String boundName, String transformedName, 
            String tableName, String selectFieldName, String[] whereFieldNames,
            String[] whereValueFieldNames, boolean shareOrg) {
        this(boundName, transformedName, tableName, selectFieldName, whereFieldNames,
                whereValueFieldNames, null, null, shareOrg, false);
    }

    public SimpleDatabasePostQuery(String boundName, String transformedName, 
            String tableName, String selectFieldName, String[] whereFieldNames,
            String[] whereValueFieldNames, boolean shareOrg, boolean emptyForNoDataFound) {
        this(boundName, transformedName, tableName, selectFieldName, whereFieldNames,
                whereValueFieldNames, null, null, shareOrg, emptyForNoDataFound);
    }

    /**
     * Every public constructor ends here. Fields are assigned before the SQL is built because
     * isStaticWhereApplicable reads them.
     */
    SimpleDatabasePostQuery(String boundName, String transformedName,
            String tableName, String selectFieldName, String[] whereFieldNames,
            String[] whereValueFieldNames, String[] staticWhereFieldNames,
            Object[] staticWhereValues, boolean shareOrg, boolean emptyForNoDataFound) {
        super(tableName, selectFieldName, boundName, transformedName);
        this.whereFieldNames = whereFieldNames;
        this.whereValueFieldNames = whereValueFieldNames;
        this.staticWhereFieldNames = staticWhereFieldNames;
        this.staticWhereValues = staticWhereValues;
        this.emptyForNoDataFound = emptyForNoDataFound;
        this.shareOrg = shareOrg;
        StringBuilder stringBuilder = new StringBuilder();
        // Plain case: the bound field is the only key, giving SELECT sel FROM table WHERE bound =
        // ?, with the field names passed through StyleConvertor.toDatabaseStyle.
        if ((whereFieldNames == null) && (!isStaticWhereApplicable())) {
            stringBuilder.append(SELECT);
            stringBuilder.append(StyleConvertor.toDatabaseStyle(selectFieldName));
            stringBuilder.append(FROM);
            stringBuilder.append(tableName);
            stringBuilder.append(WHERE);
            stringBuilder.append(StyleConvertor.toDatabaseStyle(boundName));
            stringBuilder.append(EQUALS);
            stringBuilder.append(QUESTION_MARK);
        } else {
            if (whereFieldNames != null) {
                for (int i = 0; i < whereFieldNames.length; i ++) {
                    // The length test puts AND between conditions but not before the first one,
                    // which is why the SELECT ... WHERE prefix is only inserted afterwards.
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append(AND);
                    }                
                    stringBuilder.append(StyleConvertor.toDatabaseStyle(whereFieldNames[i]));
                    stringBuilder.append(EQUALS);
                    stringBuilder.append(QUESTION_MARK);
                }
            } else {
                // Static filters without a where list still key on the bound field first, matching
                // the order of the parameters.
                stringBuilder.append(StyleConvertor.toDatabaseStyle(boundName));
                stringBuilder.append(EQUALS);
                stringBuilder.append(QUESTION_MARK);
            }
            if (isStaticWhereApplicable()) {
                for (int i = 0; i < this.staticWhereFieldNames.length; i ++) {
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append(AND);
                    }
                    stringBuilder.append(StyleConvertor.toDatabaseStyle(this.staticWhereFieldNames[i]));
                    stringBuilder.append(EQUALS);
                    stringBuilder.append(QUESTION_MARK);
                }
            }
            // Prefixes are inserted at position 0 in reverse, so the text reads SELECT sel FROM
            // table WHERE cond AND cond. E.g. where {a, b}, one static name s and shareOrg give
            // four placeholders, matched by the parameters [a value, b value, static value, org
            // id].
            stringBuilder.insert(0, WHERE);
            stringBuilder.insert(0, tableName);
            stringBuilder.insert(0, FROM);
            stringBuilder.insert(0, StyleConvertor.toDatabaseStyle(selectFieldName));
            stringBuilder.insert(0, SELECT);
        }
        // The org group always follows at least one condition here, so it starts with AND. Rows
        // whose ORG_ID is null or empty match whatever org id is bound.
        if (shareOrg) {
            stringBuilder.append(AND);
            stringBuilder.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ")
                    .append(QUESTION_MARK).append(')');
        }        
        preparedStatementSQL = stringBuilder.toString();
    }
}
