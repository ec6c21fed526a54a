/*
 * Looks up a delivery time slot by the bean's timeslotId and copies the slot's timeslotId and
 * dlyDate columns onto the bean. Both properties are cleared instead when the id is not numeric or
 * matches no row. initialize must run first: it caches the ApplicationHome that action touches,
 * and without it action ends in its catch having changed nothing.
 */
package com.solrolin.epbtls.framework.automator;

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

class TimeslotIdAutomator implements Automator {

    public String getSourceFieldName() {
        return timeslotIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{dlyDateFieldName,timeslotIdFieldName};
    }

    public void initialize(ValueContext[] contexts) {
        applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }

    /**
     * Every Throwable, including database errors, is logged and swallowed, so a failure partway
     * through the copy loop can leave one property updated and the other not.
     */
    public void action(Object bean, ValueContext[] contexts) {
        try {
            // The returned value is discarded; when initialize has not run, this throws
            // NullPointerException and the catch ends the call.
            applicationHome.getOrgId();
            String timeslot = (String) PropertyUtils.getProperty(bean, timeslotIdFieldName);

            // A null or empty id is left as is, and nothing is cleared.
            if (timeslot == null || timeslot.length() == 0) {
                return;
            }
           

            Map<String, Object> beanMap = PropertyUtils.describe(bean);
            
            // only digits are accepted, which also keeps the query below safe
            if (!isNumeric(timeslot)) {
                PropertyUtils.setProperty(bean, timeslotIdFieldName, null);
                if (beanMap.containsKey(dlyDateFieldName)) {
                    PropertyUtils.setProperty(bean, dlyDateFieldName, null);
                }
                return;
            }
            // The id is embedded as a quoted literal, so REC_KEY is matched as text, e.g. "12"
            // gives WHERE REC_KEY = '12'.
            String sql = "SELECT * FROM EC_TIMESLOT_POSTALCODE WHERE REC_KEY = '" + timeslot + "'";

            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // Exactly one row set with at least one row is required, and only its first row is
            // read; any other result falls to the else branch, which clears the fields.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                List<String> targetFields = new ArrayList<String>();
                targetFields.add(timeslotIdFieldName);
                targetFields.add(dlyDateFieldName);
                                
               
                
                
                for (String field : targetFields) {
                    if (beanMap.containsKey(field)) {
                        String columnName;
                        // Column names are derived from the bean property names, so the result set
                        // must expose columns matching timeslotId and dlyDate under this
                        // conversion.
                        columnName = StyleConvertor.toDatabaseStyle(field);
                        Object value = rowSets.get(0).getObject(columnName);
                        // BeanUtils.setProperty, unlike PropertyUtils, converts the column value
                        // to the property's declared type.
                        BeanUtils.setProperty(bean, field, value);

                    }
                }
                rowSets.clear();
            }else{
                List<String> targetFields = new ArrayList<String>();
                targetFields.add(timeslotIdFieldName);
                targetFields.add(dlyDateFieldName);
                
                for (String field : targetFields) {
                    if (beanMap.containsKey(field)) {
                        PropertyUtils.setProperty(bean, field, null);
                    }
                }
            }

        } catch (Throwable t) {
            LOG.error("error in action", t);
        }
    }

    public void cleanup() {
        return;
    }

    /**
     * True when every char passes Character.isDigit, which also accepts non-ASCII Unicode digits;
     * an empty string gives true and null throws, but action rules out both before calling.
     */
    public static boolean isNumeric(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    private static final Log LOG = LogFactory.getLog(TimeslotIdAutomator.class);
    private final String timeslotIdFieldName = "timeslotId";
   
    private final String dlyDateFieldName = "dlyDate";
    /**
     * Written by initialize and read by action; null until initialize runs.
     */
    private ApplicationHome applicationHome;
}
