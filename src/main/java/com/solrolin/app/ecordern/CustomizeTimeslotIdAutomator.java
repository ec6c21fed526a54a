/*
 * When the timeslot id on a bean changes, looks up that id as REC_KEY in EC_TIMESLOT_POSTALCODE
 * and copies the row's timeslot id and delivery date columns onto the bean. If no single result
 * set with a row comes back, it sets both properties to null instead. Each property is written
 * only if the bean has it. An empty or null timeslot id leaves the bean untouched. The application
 * home is taken from the value contexts in initialize, which must run before action.
 */
package com.solrolin.app.ecordern;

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

    private final static Log LOG = LogFactory.getLog(CustomizeTimeslotIdAutomator.class);
    
    /**
     * Property names used both to read the bean and, once converted, to name the database columns.
     */
    private final String timeslotIdFieldName  = "timeslotId";
    private final String dlyDateFieldName = "dlyDate";
    
    private ApplicationHome applicationHome;
    
    @Override
    public String getSourceFieldName() {
        return timeslotIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Declares that a timeslot change may rewrite both the delivery date and the timeslot id
        // itself.
        String[] targetFieldNames = new String[2];
        targetFieldNames[0] = dlyDateFieldName;
        targetFieldNames[1] =timeslotIdFieldName;
        return targetFieldNames;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void cleanup() {
       
    }

    @Override
    public void action(Object actor, ValueContext[] valueContexts) {
        try {
            // If initialize found no home, this throws and the error is only logged below, so no
            // property is changed.
            applicationHome.getOrgId();
           	String sourceValue = (String) PropertyUtils.getProperty(actor, timeslotIdFieldName);
            
           	if(sourceValue == null || sourceValue.length() == 0){
           		return;
           	}
            // The described map is used only to test which of the two properties the bean actually
            // has.
            Map newBean = PropertyUtils.describe(actor);
            // Single quotes are doubled so the id stays inside the SQL literal, for example O'B
            // becomes O''B.
            String SQL = "SELECT * FROM EC_TIMESLOT_POSTALCODE WHERE REC_KEY = '"+sourceValue.replace("'", "''")+"'";
            List<RowSet> rs = EPBRemoteFunctionCall.pullRowSet(SQL);
            // Values are copied only when exactly one row set is returned and it has a first row;
            // any other result falls through to clearing.
            if(rs != null && rs.size() == 1  && rs.get(0).next()){
            	List<String> targetFieldNames = new ArrayList<String>();
            	targetFieldNames.add(timeslotIdFieldName);
            	targetFieldNames.add(dlyDateFieldName);
            	for (String targetFieldName : targetFieldNames) {
            	    if (newBean.containsKey(targetFieldName)) {
            	    	// The property name is converted to the column name that is read from the
            	    	// current row.
            	    	String columnName = StyleConvertor.toDatabaseStyle(targetFieldName);
            	        Object targetValue = rs.get(0).getObject(columnName);
            	        // BeanUtils converts the column value to the property's type before
            	        // setting it.
            	        BeanUtils.setProperty(actor, targetFieldName, targetValue);
            	    }
            	}
            	rs.clear();
            }else{
            	List<String> targetFieldNames = new ArrayList<String>();
            	targetFieldNames.add(timeslotIdFieldName);
            	targetFieldNames.add(dlyDateFieldName);
            	for (String targetFieldName : targetFieldNames) {
            	    if (newBean.containsKey(targetFieldName)) {
            	    	// PropertyUtils sets null directly, with no type conversion.
            	    	PropertyUtils.setProperty(actor, targetFieldName, null); 
            	    }
            	}
            }
           
        } catch (Throwable ex) {
            // Errors are logged, not rethrown, so the bean may be left with only some properties
            // updated.
            LOG.error("error in action", ex);
        }
    }
    
}
