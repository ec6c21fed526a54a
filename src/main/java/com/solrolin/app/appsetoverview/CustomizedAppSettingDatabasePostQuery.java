/*
 * Looks up a display name for each row's set. Given a bean's appCode, setId and setNo, it queries
 * for the localized set name in the session charset and falls back to the base set name when the
 * localized one is missing or empty. The SQL is fixed at construction with the charset inlined,
 * and only the three keys are bound for each row. A null set number is mapped to -1 on both sides
 * of the comparison so that null matches null. Each key is read from the bean first and falls back
 * to the post query's value contexts.
 */
package com.solrolin.app.appsetoverview;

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

public class CustomizedAppSettingDatabasePostQuery extends DatabasePostQuery {

    private static final Log LOG = LogFactory.getLog(CustomizedAppSettingDatabasePostQuery.class);
    private static final String[] EMPTY_STRING_ARRAY = new String[0];
    private final String preparedStatementSQL;

    public CustomizedAppSettingDatabasePostQuery(String boundName, String transformedName) {
        // The first two super arguments are null. The bound and transformed property names come
        // from the caller, which passes setId and setName.
        super(null, null, boundName, transformedName);
        String charset = EpbSharedObjects.getCharset();
        // The two SQL variants differ only in the charset column of the inner select: one casts
        // the literal with ::text, the other just aliases it.
        if(EpbSharedObjects.getDbType()==0){
            // The inner select tags every EP_APP_SETTING row with the charset so it can be
            // left-joined to EP_APP_SETTING_LANG on charset. The CASE expressions map a NULL
            // SET_NO to -1 because NULL never equals NULL in SQL.
            preparedStatementSQL = new StringBuilder()
                    .append("SELECT (CASE WHEN B.SET_NAME IS NULL OR B.SET_NAME = '' THEN A.SET_NAME ELSE B.SET_NAME END) FROM (SELECT APP_CODE, SET_ID, SET_NO, SET_NAME, '").append(charset).append("'::text AS CHARSET FROM EP_APP_SETTING) A ")
                    .append("LEFT JOIN EP_APP_SETTING_LANG B ")
                    .append("ON A.APP_CODE = B.APP_CODE AND A.SET_ID = B.SET_ID AND A.CHARSET = B.CHARSET ")
                    .append("AND (CASE WHEN A.SET_NO IS NULL THEN -1 ELSE A.SET_NO END) = (CASE WHEN B.SET_NO IS NULL THEN -1 ELSE B.SET_NO END) ")
                    .append("WHERE A.CHARSET = '").append(charset).append("' AND A.APP_CODE = ? AND A.SET_ID = ? AND (CASE WHEN A.SET_NO IS NULL THEN -1 ELSE A.SET_NO END) = ? ")
                    .toString();
        }
        else{            
            preparedStatementSQL =  new StringBuilder()
                    .append("SELECT (CASE WHEN B.SET_NAME IS NULL OR B.SET_NAME = '' THEN A.SET_NAME ELSE B.SET_NAME END) FROM (SELECT APP_CODE, SET_ID, SET_NO, SET_NAME, '").append(charset).append("' CHARSET FROM EP_APP_SETTING) A ")
                    .append("LEFT JOIN EP_APP_SETTING_LANG B ")
                    .append("ON A.APP_CODE = B.APP_CODE AND A.SET_ID = B.SET_ID AND A.CHARSET = B.CHARSET ")
                    .append("AND (CASE WHEN A.SET_NO IS NULL THEN -1 ELSE A.SET_NO END) = (CASE WHEN B.SET_NO IS NULL THEN -1 ELSE B.SET_NO END) ")
                    .append("WHERE A.CHARSET = '").append(charset).append("' AND A.APP_CODE = ? AND A.SET_ID = ? AND (CASE WHEN A.SET_NO IS NULL THEN -1 ELSE A.SET_NO END) = ? ")
                    .toString();            
        }
    }

    @Override
    public boolean bEmptyForNoDataFound() {
        return false;
    }

    @Override
    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }

    @Override
    public Object[] getPreparedStatementParameters(Object transformingValue, Object transformingBean) {
        try {
            List<Object> parameters = new ArrayList<>();
            final String appCode = (String) findProperty(transformingBean, PROPERTIES_APP_CODE);
            final String setId = (String) findProperty(transformingBean, PROPERTIES_SET_ID);
            final Short setNo = (Short) findProperty(transformingBean, PROPERTIES_SET_NO);
            parameters.add(appCode);
            parameters.add(setId);
            // -1 is a constant that fits in short, so the conditional's type is short and both
            // branches box to Short. A null setNo thus binds -1, which matches rows whose SET_NO
            // is NULL.
            parameters.add(setNo == null ? -1 : setNo.shortValue());
            return parameters.toArray();
        } catch (Exception ex) {
            LOG.error("error preparing parameters", ex);
            return null;
        }
    }

    /**
     * A non-null bean property is returned directly. Otherwise the value contexts are searched,
     * skipping the application home and the context named after the bean's class, with the
     * application home appended last so it is consulted after the others.
     */
    private Object findProperty(Object bean, String propertyName) {
        try {
            if (PropertyUtils.getPropertyDescriptor(bean, propertyName) != null) {
                final Object value = PropertyUtils.getProperty(bean, propertyName);
                if (value != null) {
                    return value;
                }
            }
            List<String> valueContextNames = new ArrayList<>();
            ValueContext contexts[] = super.getValueContexts();
            for (ValueContext valueContext : contexts) {
                String valueContextName = valueContext.getConextName();
                if (!ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valueContextName) && !bean.getClass().getName().equals(valueContextName)) {
                    valueContextNames.add(valueContextName);
                }
            }
            valueContextNames.add(ApplicationHome.CONTEXT_NAME_APPLICATION_HOME);
            final String[] valueContextNamesArray = valueContextNames.toArray(EMPTY_STRING_ARRAY);
            valueContextNames.clear();
            // Any failure during the bean or context lookup is logged and yields null, which then
            // flows into the bound parameters.
            return ValueContextUtility.findValueIn(contexts, propertyName, valueContextNamesArray, false);
        } catch (Exception ex) {
            LOG.error("error finding property", ex);
            return null;
        }
    }

    private static final String PROPERTIES_APP_CODE = "appCode";
    private static final String PROPERTIES_SET_NO = "setNo";
    private static final String PROPERTIES_SET_ID = "setId";
}
