/*
 * Checks a bean's timeslotId against the EC_TIMESLOT_POSTALCODE table by REC_KEY. The
 * ApplicationHome is taken from the value contexts in initialize, so initialize must run before
 * action. action builds a literal SQL string and fetches rows through
 * EPBRemoteFunctionCall.pullRowSet. If the lookup comes back empty, it clears timeslotId.
 * Otherwise it copies the matching column of the first row back into the same property.
 */
package com.solrolin.app.trucknoten;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.sql.RowSet;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeTimeslotIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeTimeslotIdAutomator.class);
    private final String timeslotIdFieldName;
    private ApplicationHome applicationHome;

    public CustomizeTimeslotIdAutomator() {
        super();
        timeslotIdFieldName = "timeslotId";
    }

    public String getSourceFieldName() {
        return timeslotIdFieldName;
    }

    /**
     * The source and the only target are the same property, so the automator rewrites the very
     * value that triggered it.
     */
    public String[] getTargetFieldNames() {
        return new String[]{timeslotIdFieldName};
    }

    public void initialize(ValueContext[] valueContextArray) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContextArray);
    }

    /**
     * Returns early with no change when timeslotId is null or empty.
     */
    public void action(Object bean, ValueContext[] valueContextArray) {
        try {
            applicationHome.getOrgId();
            String timeslotId = (String) PropertyUtils.getProperty(bean, timeslotIdFieldName);
            
            if (timeslotId == null || timeslotId.length() == 0) {
                return;
            }

            Map targetDescriptorMap = PropertyUtils.describe(bean);

            // quotes are doubled so the value stays inside the SQL string literal
            StringBuilder sql = new StringBuilder("SELECT * FROM EC_TIMESLOT_POSTALCODE WHERE REC_KEY = '" + timeslotId.replace("'", "''") + "'");

            List<RowSet> rowSetList = EPBRemoteFunctionCall.pullRowSet(sql.toString());

            // Each of these counts as not found: a null result, zero or several row sets, or a row
            // set with no rows. The next() call also moves the cursor onto the first row that the
            // else branch reads.
            if (rowSetList == null || rowSetList.size() != 1 || !rowSetList.get(0).next()) {
                // The list holds one name, and the loop clears each listed property the bean
                // actually has.
                List<String> fieldNameList = new ArrayList<String>();
                fieldNameList.add(timeslotIdFieldName);
                for (String fieldName : fieldNameList) {
                    if (targetDescriptorMap.containsKey(fieldName)) {
                        PropertyUtils.setProperty(bean, fieldName, null);
                    }
                }                
            } else {

                List<String> fieldNameList = new ArrayList<String>();
                fieldNameList.add(timeslotIdFieldName);
                
                for (String fieldName : fieldNameList) {
                    if (targetDescriptorMap.containsKey(fieldName)) {
                        // Each property name is mapped to a database-style column name so the
                        // value can be read by column label from the row set.
                        String fieldNameInDBStyle = StyleConvertor.toDatabaseStyle(fieldName);
                        Object value = rowSetList.get(0).getObject(fieldNameInDBStyle);
                        // BeanUtils.setProperty converts the column value to the property's type,
                        // whereas the not-found branch sets null through PropertyUtils.
                        BeanUtils.setProperty(bean, fieldName, value);
                    }
                }
                rowSetList.clear();
            }
        } catch (Throwable ex) {
            // Errors from the lookup or from property access are logged and not rethrown, leaving
            // the bean as far as it was changed.
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }
}
