/*
 * Builds a one-column SELECT with equality conditions for a post-query lookup. The SQL text is
 * fixed once in the constructor, and matching parameter values are produced on each call. The
 * constructor chooses the WHERE columns: either the bound name or the explicit where field names,
 * followed by any static field names, each as "= ?" joined by AND. getPreparedStatementParameters
 * must return values in exactly that order. Each value is read from the bean itself, or else from
 * the value contexts, with the application home context searched last.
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

public class SimpleDatabasePostQuery extends DatabasePostQuery
{
    private static final Log LOG = LogFactory.getLog(SimpleDatabasePostQuery.class);
    
    private static final String SELECT = "SELECT ";
    private static final String FROM = " FROM ";
    private static final String WHERE = " WHERE ";
    private static final String AND = " AND ";
    private static final String EQUALS = " = ";
    private static final String QUESTION_MARK = "?";
    
    /**
     * Passed to List.toArray only so the result is typed as String[].
     */
    private static final String[] EMPTY_STRING_ARRAY = new String[0];

    private final String[] whereFieldNames;
    /**
     * Parallel to whereFieldNames: the entry at index i names the bean property that supplies the
     * value for the where column at the same index.
     */
    private final String[] whereValueFieldNames;
    /**
     * Static conditions, paired by index with staticWhereValues; they take effect only when
     * isStaticWhereApplicable holds.
     */
    private final String[] staticWhereFieldNames;
    private final Object[] staticWhereValues;
    private final String preparedStatementSQL;

    public SimpleDatabasePostQuery(String boundName, String transformedName, String tableName, String selectFieldName)
    {
        this(boundName, transformedName, tableName, selectFieldName, null, null);
    }
    
    public SimpleDatabasePostQuery(String boundName, String transformedName, String tableName, String selectFieldName, String[] whereFieldNames)
    {
        this(boundName, transformedName, tableName, selectFieldName, whereFieldNames, null);
    }
    
    public SimpleDatabasePostQuery(String boundName, String transformedName, String tableName, String selectFieldName, String[] whereFieldNames, String[] whereValueFieldNames)
    {
        this(boundName, transformedName, tableName, selectFieldName, whereFieldNames, whereValueFieldNames, null, null);
    }
    
    /**
     * Package-private, and the only constructor that sets static conditions; the public ones pass
     * null for both static arrays.
     */
    SimpleDatabasePostQuery(String boundName, String transformedName, String tableName, String selectFieldName, String[] whereFieldNames, String[] whereValueFieldNames, String[] staticWhereFieldNames, Object[] staticWhereValues)
    {
        super(boundName, transformedName);
        
        this.whereFieldNames = whereFieldNames;
        this.whereValueFieldNames = whereValueFieldNames;
        this.staticWhereFieldNames = staticWhereFieldNames;
        this.staticWhereValues = staticWhereValues;

        StringBuilder stringBuilder = new StringBuilder();
        
        // With neither where fields nor usable static conditions, the query filters on the bound
        // name alone. Column names go through StyleConvertor.toDatabaseStyle, but the table name
        // is used as given.
        if (whereFieldNames == null && isStaticWhereApplicable() == false)
        {
            stringBuilder.append(SELECT);
            stringBuilder.append(StyleConvertor.toDatabaseStyle(selectFieldName));
            stringBuilder.append(FROM);
            stringBuilder.append(tableName);
            stringBuilder.append(WHERE);
            stringBuilder.append(StyleConvertor.toDatabaseStyle(boundName));
            stringBuilder.append(EQUALS);
            stringBuilder.append(QUESTION_MARK);
        }
        else
        {
            // An empty, non-null whereFieldNames adds no condition here and does not fall back to
            // the bound name.
            if (whereFieldNames != null)
            {
                for (int i = 0; i < whereFieldNames.length; i++)
                {
                    // Only the first condition goes without a leading AND; this test works because
                    // the WHERE prefix is inserted afterward, not before.
                    if (stringBuilder.length() != 0)
                    {
                        stringBuilder.append(AND);
                    }

                    stringBuilder.append(StyleConvertor.toDatabaseStyle(whereFieldNames[i]));
                    stringBuilder.append(EQUALS);
                    stringBuilder.append(QUESTION_MARK);
                }
            }
            else
            {
                stringBuilder.append(StyleConvertor.toDatabaseStyle(boundName));
                stringBuilder.append(EQUALS);
                stringBuilder.append(QUESTION_MARK);
            }

            if (isStaticWhereApplicable())
            {
                for (int i = 0; i < this.staticWhereFieldNames.length; i++)
                {
                    if (stringBuilder.length() != 0)
                    {
                        stringBuilder.append(AND);
                    }

                    stringBuilder.append(StyleConvertor.toDatabaseStyle(this.staticWhereFieldNames[i]));
                    stringBuilder.append(EQUALS);
                    stringBuilder.append(QUESTION_MARK);
                }
            }

            // Inserting at position 0 in reverse order puts the prefix before the conditions. For
            // where fields a and b plus static field c, the result is "SELECT x FROM t WHERE a = ?
            // AND b = ? AND c = ?" after name conversion.
            stringBuilder.insert(0, WHERE);
            stringBuilder.insert(0, tableName);
            stringBuilder.insert(0, FROM);
            stringBuilder.insert(0, StyleConvertor.toDatabaseStyle(selectFieldName));
            stringBuilder.insert(0, SELECT);
        }
        
        preparedStatementSQL = stringBuilder.toString();
    }

    @Override
    public String getPreparedStatementSQL()
    {
        return preparedStatementSQL;
    }
    
    @Override
    public Object[] getPreparedStatementParameters(Object transformingValue, Object transformingBean)
    {
        try
        {
            List<Object> parameters = new ArrayList<Object>();
            
            // Mirrors the constructor's choice, so the number and order of values match the
            // placeholders. When static conditions apply, the bound value is still the first one.
            if (whereFieldNames == null)
            {
                parameters.add(findProperty(transformingBean, getBoundFieldName()));
            }
            else if (whereValueFieldNames != null)
            {
                for (int i = 0; i < whereValueFieldNames.length; i++)
                {
                    // If the bean has the value property, that is used; otherwise the lookup falls
                    // back to the where column's own name. The loop follows whereValueFieldNames,
                    // so it reads whereFieldNames only at indices present in both arrays.
                    if (PropertyUtils.getPropertyDescriptor(transformingBean, whereValueFieldNames[i]) != null)
                    {
                        parameters.add(findProperty(transformingBean, whereValueFieldNames[i]));
                    }
                    else
                    {
                        parameters.add(findProperty(transformingBean, whereFieldNames[i]));
                    }
                }
            }
            else
            {
                for (int i = 0; i < whereFieldNames.length; i++)
                {
                    parameters.add(findProperty(transformingBean, whereFieldNames[i]));
                }
            }
            
            if (isStaticWhereApplicable())
            {
                // Static values come last, matching where the constructor placed their
                // placeholders.
                parameters.addAll(Arrays.asList(staticWhereValues));
            }
            
            return parameters.toArray();
        }
        
        catch (Exception ex)
        {
            // Any failure, including a short whereFieldNames, yields null instead of a partial
            // array.
            LOG.error("error preparing parameters", ex);
            return null;
        }
    }
    
    /**
     * Returns the bean's own property when it exists; otherwise searches the value contexts by
     * name.
     */
    private Object findProperty(Object bean, String propertyName)
    {
        try
        {
            if (PropertyUtils.getPropertyDescriptor(bean, propertyName) != null) // found locally
            {
                return PropertyUtils.getProperty(bean, propertyName);
            }
            else
            {
                List<String> valueContextNames = new ArrayList<String>();
                
                ValueContext[] contexts = super.getValueContexts();
                for (ValueContext valueContext : contexts)
                {
                    String valueContextName = valueContext.getConextName();
                    
                    // Skips the application home context and any context named after the bean's
                    // class. Application home is skipped here so it can be appended once, at the
                    // end, as the last place searched.
                    if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valueContextName) || bean.getClass().getName().equals(valueContextName))
                    {
                        continue;
                    }
                    else
                    {
                        valueContextNames.add(valueContextName);
                    }
                }
                
                valueContextNames.add(ApplicationHome.CONTEXT_NAME_APPLICATION_HOME);
                
                String[] valueContextNamesArray = valueContextNames.toArray(EMPTY_STRING_ARRAY);
                valueContextNames.clear();
                
                return ValueContextUtility.findValueIn(contexts, propertyName, valueContextNamesArray, false);
            }
        }
        
        catch (Exception ex)
        {
            // A failed lookup gives null, and that null becomes the parameter value for its
            // placeholder.
            LOG.error("error finding property", ex);
            return null;
        }
    }

    /**
     * If the arrays differ in length, the static conditions are left out of both the SQL and the
     * parameters, which keeps the two consistent.
     */
    private boolean isStaticWhereApplicable()
    {
        return staticWhereFieldNames != null
            && staticWhereValues != null
            && staticWhereFieldNames.length == staticWhereValues.length;
    }
}
