/*
 * Fills in the expiry date of a VIP record when its class id changes. action reads validDate from
 * the bean and stops if it is null. If the POSVIP setting VALIDYEAREND is "Y", the expiry is the
 * last second of the valid date's year; otherwise the class's VALID_PERIOD in months is read from
 * POS_VIP_CLASS and added to the valid date. The date is written only if the bean has an
 * expireDate property, and the connection, statement and result set are closed in the finally
 * block.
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

class CustomizeClassIdAutomator implements Automator {

    /**
     * The home is built once from the session's shared charset, location, org and user, so one
     * instance keeps the session values it saw when it was created.
     */
    public CustomizeClassIdAutomator() {
        applicationHome = new ApplicationHome(CustomizeClassIdAutomator.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    }

    /**
     * The framework calls action when classId changes, and expireDate is the field it may write.
     */
    @Override
    public String getSourceFieldName() {
        return this.classIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{expireDateFieldName};
    }

    @Override
    public void initialize(com.bririren.framework.ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, com.bririren.framework.ValueContext[] valueContexts) {
        Date expireDate;
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet resultSet = null;
        String sqlString;

        try {
            Date validDate = (Date) PropertyUtils.getProperty(target, validDateFieldName);

            // Without a valid date there is nothing to count from, so no expiry is set, even when
            // the year-end setting is on.
            if (validDate == null) {
                return;
            }

            // describe returns the bean's readable properties, used below to check that expireDate
            // exists before setting it.
            Map metaData = PropertyUtils.describe(target);
            ApplicationHomeVariable appHomeVar = new ApplicationHomeVariable(applicationHome);

            // The setting is read under the POSVIP application code rather than this automator's
            // own name.
            appHomeVar.setHomeAppCode("POSVIP");
            String validyearend = EpbCommonQueryUtility.getAppSetting(appHomeVar, "VALIDYEAREND");
            System.out.println("validyearend  = " + validyearend);
            if (validyearend != null && "Y".equals(validyearend)) {
                SimpleDateFormat sdfyyyy = new SimpleDateFormat("yyyy");
                SimpleDateFormat sdfyyyymmdd = new SimpleDateFormat("yyyyMMdd HHmmss");
                String strYear = sdfyyyy.format(validDate);
                // The valid date's four-digit year is joined with "1231 235959" and parsed with
                // the second pattern, e.g. year 2024 gives "20241231 235959", the last second of
                // that year.
                expireDate = sdfyyyymmdd.parse(strYear + "1231 235959");
                if (metaData.containsKey(expireDateFieldName)) {
                    PropertyUtils.setProperty(target, expireDateFieldName, expireDate);
                }
                // In year-end mode the class id is never read, so an empty class still gets an
                // expiry.
                return;
            }

            String classId = (String) PropertyUtils.getProperty(target, classIdFieldName);

            if (classId == null || classId.length() == 0) {
                return;
            }

            // The shared connection is handed to closeConnection in the finally block along with
            // the statement and result set.
            connection = LocalPersistence.getSharedConnection();
            sqlString = "SELECT VALID_PERIOD FROM POS_VIP_CLASS WHERE CLASS_ID = ?";
            ps = connection.prepareStatement(sqlString, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, classId);
            resultSet = ps.executeQuery();
            Short validPeriod = null;

            // A NULL VALID_PERIOD counts as 0 months, so the expiry equals the valid date; if no
            // class row exists, validPeriod stays null and unboxing it in cal.add throws, which
            // the catch logs, leaving expireDate unchanged.
            if (resultSet.next()) {
                if (resultSet.getString(1) == null) {
                    validPeriod = new Short("0");
                } else {
                    validPeriod = new Short(resultSet.getString(1));
                }
            }

            Calendar cal = Calendar.getInstance();
            cal.setTime(validDate);
            // Calendar.add rolls months over years and clamps the day to the month's end, e.g. a
            // valid date on the 31st plus 1 month lands on the last day of a 30-day month.
            cal.add(Calendar.MONTH, validPeriod);
            expireDate = cal.getTime();

            //动态是否有expiredate
            if (metaData.containsKey(expireDateFieldName)) {
                PropertyUtils.setProperty(target, expireDateFieldName, expireDate);
            }
        } catch (Throwable t) {
            // Errors are only logged; the bean keeps whatever expireDate it already had.
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeClassIdAutomator.class);
    private final ApplicationHome applicationHome;
    private final String validDateFieldName = "validDate";
    private final String classIdFieldName = "classId";
    private final String expireDateFieldName = "expireDate";
}
