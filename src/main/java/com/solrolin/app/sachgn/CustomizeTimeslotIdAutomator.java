/*
 * Replaces a bean's timeslotId and dlyDate with the values stored for that timeslot key in
 * EC_TIMESLOT_POSTALCODE. When exactly one matching row is found, action copies the matching
 * columns onto the bean. Otherwise it sets both properties to null. Each property is touched only
 * when the bean exposes it, and errors are logged rather than rethrown.
 */
package com.solrolin.app.sachgn;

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

    private final String timeslotIdFieldName = "timeslotId";
    private final String dlyDateFieldName = "dlyDate";

    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return timeslotIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // The source field is also a target, because action rewrites timeslotId from the stored
        // row.
        return new String[]{timeslotIdFieldName,dlyDateFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object parameterIn, ValueContext[] valueContexts) {
        try {


            // applicationHome is null until initialize has run. Calling action first throws here,
            // and the catch below logs it.
            String orgId = applicationHome.getOrgId();
            final String timeslotId = (String) PropertyUtils.getProperty(parameterIn,timeslotIdFieldName);
            if (timeslotId != null && timeslotId.length() != 0) {
                Map<String, Object> destProp = PropertyUtils.describe(parameterIn);

                // Single quotes are doubled, so a key such as O'K becomes 'O''K' inside the SQL
                // literal.
                String sqlStr = "SELECT * FROM EC_TIMESLOT_POSTALCODE WHERE REC_KEY = '" + timeslotId.replace("'", "''") + "'";
                List<RowSet> resultRowsets = EPBRemoteFunctionCall.pullRowSet(sqlStr);
                // next() runs only when exactly one row set came back. An empty row set falls into
                // the else branch and clears the fields.
                if (resultRowsets != null && resultRowsets.size() == 1 && resultRowsets.get(0).next()){
                    List<String> fieldsToBeReset = new ArrayList();
                    fieldsToBeReset.add(timeslotIdFieldName);
                    fieldsToBeReset.add(dlyDateFieldName);
                    for (String fieldNameToBeReset : fieldsToBeReset) {
                        if (destProp.containsKey(fieldNameToBeReset)) {
                            // Each property is read from the column name that StyleConvertor
                            // derives for it, so the row needs a column under that derived name.
                            String columnName = StyleConvertor.toDatabaseStyle(fieldNameToBeReset);
                            Object resultValue = resultRowsets.get(0).getObject(columnName);
                            // BeanUtils, unlike PropertyUtils, converts the column value to the
                            // property's declared type before setting it.
                            BeanUtils.setProperty(parameterIn, fieldNameToBeReset, resultValue);
                        }
                    }
                    resultRowsets.clear();
                }else{
                    // no matching timeslot: clear the dependent fields
                    List<String> fieldsToBeReset = new ArrayList();
                    fieldsToBeReset.add(timeslotIdFieldName);
                    fieldsToBeReset.add(dlyDateFieldName);
                    for (String fieldNameToBeReset : fieldsToBeReset) {
                        if (destProp.containsKey(fieldNameToBeReset)) {
                            // Properties the bean lacks are skipped. Those it has are set to null,
                            // whatever value they held before.
                            PropertyUtils.setProperty(parameterIn, fieldNameToBeReset, null);
                        }
                    }
                }
            }

        } catch (Throwable e) {
            // Writes made before a failure remain on the bean, because nothing is rolled back.
            LOG.error("error in action", e);
        }
    }

    @Override
    public void cleanup() {
    }
}
