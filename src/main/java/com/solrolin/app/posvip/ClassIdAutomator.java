/*
 * Automator keyed on classId that recomputes expireDate from validDate. If the POSVIP setting
 * VALIDYEAREND is "Y", the expiry is the last second of validDate's year and the class is ignored.
 * Otherwise VALID_PERIOD months are read from POS_VIP_CLASS and added to validDate, and a NULL
 * period gives a fixed far-future expiry. Nothing is written when validDate or classId is missing,
 * and expireDate is set only if the bean has that property.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Sets expireDate from validDate, either to the end of that year or by the
 * valid period of the VIP class.
 */
class ClassIdAutomator
        implements Automator {

    /**
     * Built once from the shared session values and used only to look up the VALIDYEAREND setting.
     */
    private final ApplicationHome applicationHome;

    public ClassIdAutomator() {
        this.applicationHome = new ApplicationHome(ClassIdAutomator.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    }

    public String getSourceFieldName() {
        return classIdFieldName;
    }

    /**
     * expireDate is the only field this automator writes.
     */
    public String[] getTargetFieldNames() {
        return new String[]{
                    expireDateFieldName

                };
    }

    public void initialize(ValueContext[] param) {
    }

    public void action(Object param, ValueContext[] param2) {
        // These are declared outside the try so the finally block can close whatever was opened,
        // and each may still be null after an early return.
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            Date validDate = (Date) PropertyUtils.getProperty(param, validDateFieldName);

            // Without a validDate there is nothing to compute from, so the bean is left as it is.
            if (validDate == null) {
                return;
            }

            // describe lists the bean's readable properties; it is used below to skip the write on
            // beans without expireDate.
            java.util.Map meta = PropertyUtils.describe(param);

            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            // Sets the app code to POSVIP so that the setting lookup reads that application's
            // settings.
            applicationHomeVariable.setHomeAppCode("POSVIP");
            String validYearEndSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VALIDYEAREND");
            System.out.println("validyearend  = " + validYearEndSetId);
            if (validYearEndSetId != null && "Y".equals(validYearEndSetId)) {

                // expire at the last second of the valid date's year
                SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy");
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HHmmss");
                String dDate = formatter1.format(validDate);
                Date expDate = formatter.parse(dDate + "1231 235959");
                if (meta.containsKey(expireDateFieldName)) {
                    PropertyUtils.setProperty(param, expireDateFieldName, expDate);
                }
                // Year-end mode returns here, so neither classId nor the class table is consulted.
                return;
            } else {


                String classId = (String) PropertyUtils.getProperty(param, classIdFieldName);
                // A null or empty classId leaves expireDate unchanged.
                if (classId == null || classId.length() == 0) {
                    return;
                }

                connection = LocalPersistence.getSharedConnection();
                ps = connection.prepareStatement("SELECT VALID_PERIOD FROM POS_VIP_CLASS WHERE CLASS_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

                ps.setObject(1, classId);
                rs = ps.executeQuery();

                Short months;
                if (rs.next()) {
                    Object valObj = rs.getObject(1);
                    // A Short or BigDecimal column value is narrowed to short, SQL NULL stays
                    // null, and any other type fails the cast and ends in the catch.
                    months = valObj == null ? null : Short.valueOf((valObj instanceof Short ? ((Short) valObj).shortValue() : ((BigDecimal) valObj).shortValue()));
                } else {
                    // An unknown class gives zero months, so expireDate becomes validDate itself,
                    // unlike the NULL-period case.
                    months = new Short("0");
                }


                Calendar c = Calendar.getInstance();
                Date expireDate;
                if (months == null) {
                    // no valid period means the membership never expires
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HHmmss");
                    expireDate = formatter.parse("99991231 235959");
                } else {
                    c.setTime(validDate);
                    // Calendar.add clamps to the month's end, e.g. a validDate on the 31st plus 1
                    // month lands on the 30th when the next month has 30 days.
                    c.add(Calendar.MONTH, months.shortValue());
                    expireDate = c.getTime();
                }

                if (meta.containsKey(expireDateFieldName)) {
                    PropertyUtils.setProperty(param, expireDateFieldName, expireDate);
                }
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            // Resources are closed in reverse order of opening, including after the early returns
            // above.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(ClassIdAutomator.class);

    /**
     * 把相關的field 放在這格設定區
     */
    private final String validDateFieldName = "validDate";
    private final String classIdFieldName = "classId";
    private final String expireDateFieldName = "expireDate";
}
