/*
 * Fills a bean's expireDate from its validDate. When the VALIDYEAREND application setting is "Y",
 * the expiry is the last day of the valid date's year. Otherwise it reads the member class's
 * VALID_PERIOD, in months, from POS_VIP_CLASS and ends one day short of that many months later.
 * initialize must run first, because the setting lookup uses the ApplicationHome it captures. Any
 * failure is logged and leaves expireDate as it was.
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

class CustomizeValidDateAutomator implements Automator {
    private static final Log LOG = LogFactory.getLog(CustomizeValidDateAutomator.class);
    private ApplicationHome applicationHome;
    private final String validDateFieldName = "validDate";
    private final String classIdFieldName = "classId";
    private final String expireDateFieldName = "expireDate";

    @Override
    public String getSourceFieldName() {
        return validDateFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{expireDateFieldName};
    }

    @Override
    public void initialize(ValueContext[] vc) {
        this.applicationHome = ValueContextUtility.findApplicationHome(vc);
    }

    @Override
    public void action(Object bean, ValueContext[] vc) {
        Connection sharedConn = null;
        PreparedStatement sharedStmt = null;
        ResultSet sharedResultSet = null;
        try{
            Date validDate = (Date) PropertyUtils.getProperty(bean, validDateFieldName);
            // With no valid date there is nothing to derive from, so expireDate is left untouched.
            if (validDate == null){
                return;
            }
            // The property map only tests whether the bean has an expireDate property, so beans
            // without one are skipped instead of making setProperty throw.
            Map propertyDescription = PropertyUtils.describe(bean);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(validDate);
            String validYearEndSetId = BusinessUtility.getAppSetting(applicationHome, "VALIDYEAREND");
            if("Y".equals(validYearEndSetId)){//default valid to yearend if->Y
                // Only month and day change, so the year and the time of day of validDate carry
                // over.
                calendar.set(Calendar.MONTH,Calendar.DECEMBER);
                calendar.set(Calendar.DAY_OF_MONTH,31);
                Date validYearEndDate = calendar.getTime();
                if (propertyDescription.containsKey(expireDateFieldName)){
                    PropertyUtils.setProperty(bean, expireDateFieldName, validYearEndDate);
                }
            } else {//get valid period
                String classId = (String) PropertyUtils.getProperty(bean, classIdFieldName);
                // Without a class there is no period to look up and no default is applied, so
                // expireDate stays unchanged.
                if (classId == null || classId.length() == 0){
                    return;
                }
                sharedConn = LocalPersistence.getSharedConnection();
                sharedStmt = sharedConn.prepareStatement("SELECT VALID_PERIOD FROM POS_VIP_CLASS WHERE CLASS_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                sharedStmt.setObject(1, classId);
                sharedResultSet = sharedStmt.executeQuery();
                Short validPeriod;
                // A missing class row and a null VALID_PERIOD both fall back to 12 months, while a
                // non-numeric value throws NumberFormatException, which the catch below logs.
                if (sharedResultSet.next()) {
                    if (sharedResultSet.getString(1) == null) {
                        validPeriod = 12;//default 12 months
                    } else {
                        validPeriod = new Short(sharedResultSet.getString(1));
                    }
                } else {
                    validPeriod = 12;
                }
                // Example: a valid date of 15 March with a period of 12 gives 14 March of the next
                // year. Calendar clamps month ends, so 31 January plus 1 month becomes the last
                // day of February before a day is taken off.
                calendar.add(calendar.MONTH, validPeriod);
                calendar.add(calendar.DAY_OF_MONTH, -1);
                Date expireDate = calendar.getTime();
                if (propertyDescription.containsKey(expireDateFieldName)){
                    PropertyUtils.setProperty(bean, expireDateFieldName, expireDate);
                }
            }
        }catch (Throwable throwable){
            LOG.error("error in action", throwable);
        } finally {
            // Runs on every exit, including early returns and the year-end path, where these
            // resources were never opened and are still null.
            LocalPersistence.closeResultSet(sharedResultSet);
            LocalPersistence.closeStatement(sharedStmt);
            LocalPersistence.closeConnection(sharedConn);
        }
    }

    @Override
    public void cleanup() {

    }
}
