/*
 * Looks up the display name of a stock item's status flag as a database post-query. The
 * constructor builds one SQL text for the current database type and charset,
 * getPreparedStatementSQL hands that text out, and getPreparedStatementParameters supplies the
 * single bound stock id. The stock id comes from findProperty, which reads the transforming bean
 * first and then the framework's value contexts. The SQL is fixed at construction, so an existing
 * instance does not see a later charset change.
 */
package com.solrolin.app.skumas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.pq.DatabasePostQuery;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizedStkStautsDatabasePostQuery extends DatabasePostQuery {
    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }

    public Object[] getPreparedStatementParameters(Object transformingValue, Object transformingBean) {
        try {
            
            // The list holds only the stock id, matching the single ? in the SQL. A null stock id
            // from findProperty is still added as is.
            List<Object> parameters = new ArrayList<Object>();
            
                String stkId = (String) findProperty(transformingBean, PROPERTIES_STK_ID);
                parameters.add(stkId);
       
            return parameters.toArray();
        } catch (Exception ex) {
            // On failure the parameter array is null rather than empty.
            LOG.error("error preparing parameters", ex);
            return null;
        }
    }
    
    // Looks on the bean first, then in the value contexts, with the application home last.
    private Object findProperty(Object bean, String propertyName) {
        try {
            // A bean property is used only if the bean declares it and its value is non-null;
            // otherwise the search moves on to the value contexts.
            if (PropertyUtils.getPropertyDescriptor(bean, propertyName) != null) {
                Object value = PropertyUtils.getProperty(bean, propertyName);
                if (value != null) {
                    return value;
                }
            }
            List<String> valueContextNames = new ArrayList<String>();
            
            ValueContext[] contexts = super.getValueContexts();
            // Contexts keep their given order, minus the application home context and the context
            // named after the bean's class. The application home is then appended last. For
            // example, contexts of application home, com.x.Line and Header with a bean of class
            // com.x.Line give the search order Header, then application home.
            for (ValueContext valueContext : contexts) {
                
                String valueContextName = valueContext.getConextName();
                if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valueContextName) || bean.getClass().getName().equals(valueContextName)) {
                    continue;
                }
                valueContextNames.add(valueContextName);
            }
            valueContextNames.add(ApplicationHome.CONTEXT_NAME_APPLICATION_HOME);
            // The list is never empty here because the application home was just added, so toArray
            // returns a new array. Clearing the list therefore leaves the names passed on intact,
            // and the shared empty array is never written.
            String[] valueContextNamesArray = valueContextNames.toArray(EMPTY_STRING_ARRAY);
            valueContextNames.clear();
            return ValueContextUtility.findValueIn(contexts, propertyName, valueContextNamesArray, false);
        } catch (Exception ex) {
            LOG.error("error finding property", ex);
            return null;
        }
    }

    private static final Log LOG = LogFactory.getLog(CustomizedStkStautsDatabasePostQuery.class);
    private static final String[] EMPTY_STRING_ARRAY = new String[0];
    private final String preparedStatementSQL;
 
       private static final String PROPERTIES_STK_ID = "stkId";
       
    /** Creates a new instance of CustomizedStkStautsDatabasePostQuery */
    public CustomizedStkStautsDatabasePostQuery(String boundName, String transformedName) {
        super(null, null, boundName, transformedName);
        String charset = EpbSharedObjects.getCharset();
                     // When dbType is 0 the charset literal is cast with ::text; otherwise it is a
                     // plainly aliased literal. Both branches fetch the STATUS_FLG name for the
                     // bound stock id and prefer a non-empty EP_SYS_CONSTANT_LANG name over the
                     // base EP_SYS_CONSTANT name. The charset is spliced into the SQL text, while
                     // the stock id is bound as a parameter.
                     preparedStatementSQL = (EpbSharedObjects.getDbType() == 0)
                                    ?  new StringBuilder()
.append("SELECT (CASE WHEN B.VALUE_NAME IS NULL OR B.VALUE_NAME = '' THEN A.VALUE_NAME ELSE B.VALUE_NAME END) FROM (SELECT TABLE_NAME, COL_NAME, VALUE, VALUE_NAME, '")
.append(charset)
.append("'::text AS CHARSET FROM EP_SYS_CONSTANT) A ")
.append("LEFT JOIN EP_SYS_CONSTANT_LANG B " )
.append("ON A.TABLE_NAME = B.TABLE_NAME AND A.COL_NAME = B.COL_NAME AND A.CHARSET = B.CHARSET " )
.append("AND A.VALUE = B.VALUE ")
.append("WHERE A.CHARSET = '")
.append(charset)
.append("' AND A.TABLE_NAME = 'STKMAS' AND A.COL_NAME = 'STATUS_FLG' AND A.VALUE = (SELECT STATUS_FLG FROM STKMAS ")
.append(" WHERE STK_ID = ?) ")
                                    .toString()
  :             new StringBuilder()
.append("SELECT (CASE WHEN B.VALUE_NAME IS NULL OR B.VALUE_NAME = '' THEN A.VALUE_NAME ELSE B.VALUE_NAME END) FROM (SELECT TABLE_NAME, COL_NAME, VALUE, VALUE_NAME, '")
.append(charset)
.append("' CHARSET FROM EP_SYS_CONSTANT) A ")
.append("LEFT JOIN EP_SYS_CONSTANT_LANG B ")
.append("ON A.TABLE_NAME = B.TABLE_NAME AND A.COL_NAME = B.COL_NAME AND A.CHARSET = B.CHARSET ")
.append("AND A.VALUE = B.VALUE ")
.append("WHERE A.CHARSET = '")
.append(charset)
.append("' AND A.TABLE_NAME = 'STKMAS' AND A.COL_NAME = 'STATUS_FLG' AND A.VALUE = (SELECT STATUS_FLG FROM STKMAS ")
.append(" WHERE STK_ID = ?) ")
                                    .toString();
    }

    public boolean bEmptyForNoDataFound() {
        return false;
    }
}
