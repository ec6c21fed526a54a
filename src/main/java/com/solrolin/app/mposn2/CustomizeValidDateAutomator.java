/*
 * Derives a bean's expireDate from its validDate in one of two ways. When the POSVIP application
 * setting VALIDYEAREND is "Y", expiry is 23:59:59 on the last day of validDate's year. Otherwise
 * the bean's classId selects a VALID_PERIOD from POS_VIP_CLASS, and that many months are added to
 * validDate. The ApplicationHome is built once, in the constructor, from EpbSharedObjects values,
 * while the setting is looked up again on every action call. Failures are logged and swallowed,
 * and JDBC resources are passed to LocalPersistence close methods in finally.
 */
package com.solrolin.app.mposn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeValidDateAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeValidDateAutomator.class);
    private final ApplicationHome applicationHome;
    private final String validDateFieldName;
    private final String classIdFieldName;
    private final String expireDateFieldName;
    
    public CustomizeValidDateAutomator() {
        // Uses the EpbSharedObjects charset, location, organisation and user that are current when
        // the automator is constructed.
        applicationHome = new ApplicationHome(CustomizeValidDateAutomator.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        validDateFieldName = "validDate";
        classIdFieldName = "classId";
        expireDateFieldName = "expireDate";        
    }

    @Override
    public String getSourceFieldName() {
        return validDateFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{expireDateFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object bean, ValueContext[] vcs) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet rs = null;
        try {
            // A null validDate returns at once, leaving expireDate untouched.
            Date validDate = (Date) PropertyUtils.getProperty(bean, validDateFieldName);
            if(validDate==null){
                return;
            }
            Map meta = PropertyUtils.describe(bean);

            Date expireDate;

            
            // Sets the app code to POSVIP so that VALIDYEAREND is read for that application rather
            // than for the home's own code.
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            modifiedApplicationHomeVariable.setHomeAppCode("POSVIP");
            
            String validYearEndSetId = 
                    EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "VALIDYEAREND");
            
                    System.out.println("validyearend  = " + validYearEndSetId);
            
            // expire at the end of the valid date's year
            if ( validYearEndSetId !=null && "Y".equals(validYearEndSetId)){
                SimpleDateFormat sdfy = new SimpleDateFormat("yyyy");
                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMdd HHmmss");
                // Only the year is kept: a year formatted as yyyy becomes "yyyy1231 235959", which
                // parses to the final second of that year in the default time zone.
                String getdate = sdfy.format(validDate);
                Date newdate = sdfDate.parse(getdate + "1231" + " " +"235959" );
                if (meta.containsKey(expireDateFieldName)) {
                    PropertyUtils.setProperty(bean, expireDateFieldName, newdate);
                }
                // Returning here skips the class lookup, so classId is neither needed nor read on
                // this route.
                return ;
            }
           
            // The class route runs only when VALIDYEAREND is not "Y"; a null or empty classId
            // leaves expireDate as it was.
            String classId = (String) PropertyUtils.getProperty(bean, classIdFieldName);
            if(classId==null || classId.length()==0){
                return;
            }
            
            connection = LocalPersistence.getSharedConnection();
            String sqlStr = "SELECT VALID_PERIOD FROM POS_VIP_CLASS WHERE CLASS_ID = ?";
            preparedStatement = connection.prepareStatement(sqlStr, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, classId);
            rs = preparedStatement.executeQuery();

            Short validPeriod = null;
            if (rs.next()) {
                // A NULL VALID_PERIOD counts as zero months, making expireDate equal to validDate;
                // a value that is not numeric or is outside the short range throws
                // NumberFormatException, which the catch logs.
                if (rs.getString(1) == null) {
                    validPeriod = new Short("0");
                } else {
                    validPeriod = new Short(rs.getString(1));
                }
            }
            
            Calendar cal = Calendar.getInstance();  
            cal.setTime(validDate);  
            // Calendar adds whole months and clamps the day, so day 31 plus one month into a
            // 30-day month lands on day 30; a period of 12 gives the same day one year later.
            cal.add(Calendar.MONTH, validPeriod);
            expireDate = cal.getTime();
            
            // Written only when the bean exposes expireDate, as on the year-end route.
            if (meta.containsKey(expireDateFieldName)) {
                PropertyUtils.setProperty(bean, expireDateFieldName, expireDate);
            }
            
            
            
        } catch (Throwable th) {
            LOG.error("error in action", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
