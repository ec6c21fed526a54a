/*
 * Fills a bean's timeframe, weekday and hour fields from the delivery_timeslot row matching its
 * timeslotId. initialize stores the application home from the value contexts, and action needs it
 * set because it dereferences it first; a null home throws, is logged and leaves the bean
 * unchanged. Each target is written only when the bean has that property.
 */
package com.solrolin.app.posshop;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeTimeslotIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeTimeslotIdAutomator.class);
    private final String timeslotIdFieldName  = "timeslotId";
    private final String timeframeFieldName  = "timeframe";
    private final String weekdayFieldName  = "weekday";
    private final String fromHrsFieldName  = "fromHrs";
    private final String toHrsFieldName  = "toHrs";
    
    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return timeslotIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{
            timeframeFieldName
            ,weekdayFieldName
            ,fromHrsFieldName
            ,toHrsFieldName
        };
    }

    public void initialize(ValueContext[] vc) {
        this.applicationHome = ValueContextUtility.findApplicationHome(vc);
    }

    public void action(Object bean, ValueContext[] vc) {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
	try {
            this.applicationHome.getOrgId();
            // A null or empty timeslotId returns at once and leaves the target fields untouched.
            String timeslotId = (String) PropertyUtils.getProperty(bean, timeslotIdFieldName);
            if(timeslotId == null || timeslotId.length()==0){
                return;
            }
            
            conn = LocalPersistence.getSharedConnection();
            stmt = conn.prepareStatement("SELECT * FROM delivery_timeslot WHERE TIMESLOT_ID = ?"
		, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stmt.setObject(1, timeslotId);
            rs = stmt.executeQuery();
            
            // Only the first matching row is read; with no row the bean is left as it is and the
            // finally block still closes the resources.
            if (!rs.next()) {
                return;
            }
            
            // describe gives a map of the bean's readable properties, used to skip targets the
            // bean does not have instead of failing on them.
            Map properties = PropertyUtils.describe(bean);
            
            String timeframe = rs.getString("TIMEFRAME");
            
            if(properties.containsKey(timeframeFieldName)){
                PropertyUtils.setProperty(bean, timeframeFieldName, timeframe);
            }
            
            String weekday = rs.getString("WEEKDAY");
            
            if(properties.containsKey(weekdayFieldName)){
                // Only the first character of WEEKDAY is kept, boxed as a Character; a null column
                // writes null, and an empty string throws, which the catch logs before the hour
                // fields are set.
                PropertyUtils.setProperty(bean, weekdayFieldName, weekday == null ? null : weekday.charAt(0));
            }
            
            String fromHrs = rs.getString("FROM_HRS");
            // Unlike timeframe and weekday, a null hour column keeps the bean's current value
            // rather than overwriting it.
            if(properties.containsKey(fromHrsFieldName) && fromHrs != null){
                PropertyUtils.setProperty(bean, fromHrsFieldName, fromHrs);
            }
            
            String toHrs = rs.getString("TO_HRS");
            if(properties.containsKey(toHrsFieldName) && toHrs != null){
                PropertyUtils.setProperty(bean, toHrsFieldName, toHrs);
            }
            
	}catch(Throwable t){
	    LOG.error("error in action", t);
	
        }finally{
            
            // Closed in reverse order of opening; each early return also passes through here.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stmt);
            LocalPersistence.closeConnection(conn);
        }
        
    }
    
        
    public void cleanup() {
    }
    
}
