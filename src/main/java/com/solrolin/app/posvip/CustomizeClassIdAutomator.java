/*
 * Computes a record's expireDate from its validDate when classId is processed. If the application
 * setting VALIDYEAREND is "Y", the expiry is December 31 of the validDate's year. Otherwise it is
 * validDate plus the class's VALID_PERIOD in months from POS_VIP_CLASS, less one day, with 12
 * months used when the class has no row or a null period. initialize must run first, since it
 * stores the application home that the setting lookup receives. Errors are logged and leave
 * expireDate unchanged.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeClassIdAutomator implements Automator {

    public String getSourceFieldName() {
        return classIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{expireDateFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object object, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        
        try {
            Date validDate = (Date) PropertyUtils.getProperty(object, validDateFieldName);
            // Without a validDate there is nothing to count from, so the expiry is left as it was.
            if(validDate == null) return;
            
            Map objectPropertiesWithType = PropertyUtils.describe(object);
            
            // The calendar keeps validDate's time of day, so the computed expiry carries the same
            // time.
            Calendar _cal = Calendar.getInstance();
            _cal.setTime(validDate);
            
            String validYearEndSetId = BusinessUtility.getAppSetting(applicationHome, "VALIDYEAREND");
            
            if("Y".equals(validYearEndSetId)) {
                // Calendar months count from zero, so 11 is December. The year comes from
                // validDate, and this branch needs neither a classId nor any database access.
                _cal.set(Calendar.MONTH, (byte)11);
                _cal.set(Calendar.DAY_OF_MONTH, (byte)31);
                
                Date _expireDate = _cal.getTime();
                if(objectPropertiesWithType.containsKey(expireDateFieldName)) {
                    PropertyUtils.setProperty(object, expireDateFieldName, _expireDate);
                }
                
                return;
            }
            
            String vipClassId = (String) PropertyUtils.getProperty(object, classIdFieldName);
            // When year-end mode is off, an empty class id stops here and leaves expireDate
            // unchanged.
            if(vipClassId == null || vipClassId.length() == 0)
                return;
            
            // The result set, statement and shared connection are released in the finally block in
            // the reverse of the order they were opened.
            conn = LocalPersistence.getSharedConnection();
            stmt = conn.prepareStatement("SELECT VALID_PERIOD FROM POS_VIP_CLASS WHERE CLASS_ID = ?", 
            		                     ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stmt.setObject(1, vipClassId);
            rs = stmt.executeQuery();
            Short validPeriod;
            if(rs.next()) {
                // A null period falls back to 12 months. A non-numeric value, or one outside the
                // short range, throws; the error is logged below and expireDate stays unchanged.
                if(rs.getString(1) == null)
                    validPeriod = 12;
                else validPeriod = new Short(rs.getString(1));
            } else {
                validPeriod = 12;
            }
            // Example: with a period of 12, a validDate on the 1st of a month gives the last day
            // of the previous month one year later. Adding months to the 31st clamps to the last
            // day of a shorter month before the day is subtracted.
            _cal.add(Calendar.MONTH, validPeriod);
            _cal.add(Calendar.DAY_OF_MONTH, -1);
            
            Date _expireDate = _cal.getTime();
            if(objectPropertiesWithType.containsKey(expireDateFieldName)) {
                PropertyUtils.setProperty(object, expireDateFieldName, _expireDate);
            }
        } catch(Throwable th) {
            LOG.error("error in action", th);
        } finally {
        	LocalPersistence.closeResultSet(rs);
			LocalPersistence.closeStatement(stmt);
			LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeClassIdAutomator.class);
    
    private ApplicationHome applicationHome;
    private final String validDateFieldName = "validDate";
    private final String classIdFieldName = "classId";
    private final String expireDateFieldName = "expireDate";
}
