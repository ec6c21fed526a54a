/*
 * Fills in a bean's expiry date from its valid date, using the Automator contract with classId as
 * the source field and expireDate as the target. action reads the valid date first. If the POSVIP
 * setting VALIDYEAREND is "Y", the expiry becomes the last second of that date's year. Otherwise
 * the class's VALID_PERIOD is looked up on the shared local connection and added to the valid date
 * as months. Properties are read and written by name through bean utilities, and the expiry is
 * written only when the bean has that property.
 */
package com.solrolin.app.pointadjn2;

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

public class ClassIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(ClassIdAutomator.class);
    private final ApplicationHome applicationHome;
    private final String validDateFieldName = "validDate";
    private final String classIdFieldName = "classId";
    private final String expireDateFieldName = "expireDate";

    public String getSourceFieldName() {
        return classIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{expireDateFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object o, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // With no valid date the method stops and changes nothing. A bean without the property
            // throws, and that error is only logged.
            Date validDate = (Date) PropertyUtils.getProperty(o, validDateFieldName);
            if (validDate == null) {
                return;
            }
            // The described map serves only to check that expireDate exists before setting it.
            Map meta = PropertyUtils.describe(o);
            ApplicationHomeVariable ahv = new ApplicationHomeVariable(this.applicationHome);
            // "Y" extends the expiry to the last second of the valid date's year
            ahv.setHomeAppCode("POSVIP");
            String validyearend = EpbCommonQueryUtility.getAppSetting(ahv, "VALIDYEAREND");
            System.out.println("validyearend  = " + validyearend);
            if (validyearend != null && "Y".equals(validyearend)) {
                SimpleDateFormat sdfyear = new SimpleDateFormat("yyyy");
                SimpleDateFormat sdfddMMyyyy = new SimpleDateFormat("yyyyMMdd HHmmss");
                String year = sdfyear.format(validDate);
                // For a valid date in year Y this parses "Y1231 235959", which is the last second
                // of that year in the default time zone.
                Date tempDate = sdfddMMyyyy.parse(year + "1231 235959");
                if (meta.containsKey(expireDateFieldName)) {
                    PropertyUtils.setProperty(o, expireDateFieldName, tempDate);
                }
                // The class id is not consulted when the year-end rule applies.
                return;
            }

            String classId = (String) PropertyUtils.getProperty(o, classIdFieldName);
            if (classId == null || classId.length() == 0) {
                return;
            }

            conn = LocalPersistence.getSharedConnection();
            ps = conn.prepareStatement("SELECT VALID_PERIOD FROM POS_VIP_CLASS WHERE CLASS_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, classId);
            rs = ps.executeQuery();
            Short validPeriod = null;
            if (rs.next()) {
                // A null VALID_PERIOD counts as zero months, so the expiry equals the valid date.
                // A non-numeric value throws and is only logged.
                if (rs.getString(1) == null) {
                    validPeriod = new Short("0");
                } else {
                    validPeriod = new Short(rs.getString(1));
                }

            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(validDate);
            // Adds the period in months. For example, a period of 12 moves the date by one year.
            // Calendar clamps month-end days, so January 31 plus 1 gives the last day of February.
            calendar.add(Calendar.MONTH, validPeriod);
            Date tempDate = calendar.getTime();
            if (meta.containsKey(expireDateFieldName)) {
                PropertyUtils.setProperty(o, expireDateFieldName, tempDate);
            }


        } catch (Throwable t) {
            // Every failure is only logged, and the bean keeps whatever expiry it already had.
            LOG.error("error in action", t);
        } finally {
            // The finally block also runs on the early returns, when these are still null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }

    public ClassIdAutomator() {
        // The application home is built once from the session values present at construction time.
        // Each action wraps it to query the POSVIP setting.
        applicationHome = new ApplicationHome(ClassIdAutomator.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    }
}
