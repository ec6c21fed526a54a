/*
 * Supplies a post-query transform that turns a row's stock id into the display name of that item's
 * status flag, using one SQL statement with a single placeholder. The constructor builds the SQL
 * text once, embedding the current charset as a literal, and picks a variant with an explicit cast
 * when the database type is 0. At query time, getPreparedStatementParameters binds the placeholder
 * with the stkId value that findProperty locates. findProperty reads the bean first and then the
 * registered value contexts, searching the application home last.
 */
package com.solrolin.app.stkprice;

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
    
    /**
     * Returns a one-element array for the single "?" in the SQL. The element can be null when
     * neither the bean nor any context holds stkId. A non-String value makes the cast fail, and
     * that exception is logged and answered with null instead of an array.
     */
    public Object[] getPreparedStatementParameters(Object transformingValue, Object transformingBean) {
        try {
            List list = new ArrayList();
            final String stkId = (String)findProperty(transformingBean, PROPERTIES_STK_ID);
            list.add(stkId);
            return list.toArray();
        } catch (Exception ex) {
            LOG.error("error preparing parameters", ex);
            return null;
        }
        
    }

    /**
     * A bean value is used only if the bean declares the property and the value is non-null, so a
     * null stkId on the bean falls through to the contexts. The search order is every other
     * context in its original order, then the application home. Any exception is logged and yields
     * null.
     */
    private Object findProperty(Object bean, String propertyName) {
        try {
            if (PropertyUtils.getPropertyDescriptor(bean, propertyName) != null) {
                Object value = PropertyUtils.getProperty(bean, propertyName);
                if (value != null) {
                    return value;
                }
            }
            List valueContextNames = new ArrayList();
            final ValueContext[] valueContexts = super.getValueContexts();
            for (ValueContext valueContext : valueContexts) {
                final String valueContextName = valueContext.getConextName();
                if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valueContextName)) {
                    continue;
                } else if (bean.getClass().getName().equals(valueContextName)) {
                    continue;
                }
                valueContextNames.add(valueContextName);
            }
            // the application home is searched last
            valueContextNames.add(ApplicationHome.CONTEXT_NAME_APPLICATION_HOME);
            final String[] valueContextNamesArray = (String[])valueContextNames.toArray(EMPTY_STRING_ARRAY);
            // The list is emptied once its contents have been copied into the array passed to the
            // lookup.
            valueContextNames.clear();
            return ValueContextUtility.findValueIn(valueContexts, propertyName, valueContextNamesArray, false);
        } catch (Exception ex) {
            LOG.error("error finding property", ex);
            return null;
        }
    }
    
    private static final Log LOG = LogFactory.getLog(CustomizedStkStautsDatabasePostQuery.class);
    private static final String[] EMPTY_STRING_ARRAY = new String[0];
    /**
     * Only the stock id is bound as a parameter; the charset is concatenated into this text at
     * construction.
     */
    private final String preparedStatementSQL;
    private static final String PROPERTIES_STK_ID = "stkId";
    
    public CustomizedStkStautsDatabasePostQuery(String boundName, final String transformedName) {
        super(null, null, boundName, transformedName);
        // The charset is read once here, so a later change does not affect this instance. In the
        // SQL, the LEFT JOIN keeps the base constant row when no language row exists for that
        // charset, and the CASE falls back to the base VALUE_NAME when the language VALUE_NAME is
        // null or empty.
        final String charset = EpbSharedObjects.getCharset();
        // looks up the localized name of the item's status flag; db type 0 needs an explicit text cast
        preparedStatementSQL = (EpbSharedObjects.getDbType() == 0 ? 
            new StringBuilder()
                .append("SELECT (CASE WHEN B.VALUE_NAME IS NULL OR B.VALUE_NAME = '' THEN A.VALUE_NAME ELSE B.VALUE_NAME END) FROM (SELECT TABLE_NAME, COL_NAME, VALUE, VALUE_NAME, '")
                .append(charset)
                .append("'::text AS CHARSET FROM EP_SYS_CONSTANT) A ")
                .append("LEFT JOIN EP_SYS_CONSTANT_LANG B ")
                .append("ON A.TABLE_NAME = B.TABLE_NAME AND A.COL_NAME = B.COL_NAME AND A.CHARSET = B.CHARSET ")
                .append("AND A.VALUE = B.VALUE ")
                .append("WHERE A.CHARSET = '").append(charset).append("' ")
                .append("AND A.TABLE_NAME = 'STKMAS' ")
                .append("AND A.COL_NAME = 'STATUS_FLG' ")
                .append("AND A.VALUE = (SELECT STATUS_FLG FROM STKMAS  WHERE STK_ID = ?) ")
            .toString() : 
            new StringBuilder()
                .append("SELECT (CASE WHEN B.VALUE_NAME IS NULL OR B.VALUE_NAME = '' THEN A.VALUE_NAME ELSE B.VALUE_NAME END) FROM (SELECT TABLE_NAME, COL_NAME, VALUE, VALUE_NAME, '")
                .append(charset)
                .append("' CHARSET FROM EP_SYS_CONSTANT) A ")
                .append("LEFT JOIN EP_SYS_CONSTANT_LANG B ")
                .append("ON A.TABLE_NAME = B.TABLE_NAME AND A.COL_NAME = B.COL_NAME AND A.CHARSET = B.CHARSET ")
                .append("AND A.VALUE = B.VALUE ")
                .append("WHERE A.CHARSET = '").append(charset).append("' ")
                .append("AND A.TABLE_NAME = 'STKMAS' ")
                .append("AND A.COL_NAME = 'STATUS_FLG' ")
                .append("AND A.VALUE = (SELECT STATUS_FLG FROM STKMAS  WHERE STK_ID = ?) ")
            .toString());
    }
    
    public boolean bEmptyForNoDataFound(){
        return false;
    }
}
