/*
 * Fills a bean's expireDate from its validDate. When the POSVIP app setting VALIDYEAREND is "Y",
 * the expiry is the last second of the valid date's year. Otherwise it adds the number of
 * VALID_PERIOD months found in POS_VIP_CLASS for the bean's classId. The application home used for
 * the setting lookup is built once at construction from shared session values; initialize and
 * cleanup do nothing.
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

public class ValidDateAutomator implements Automator {

    /**
     * The source and target names come from the constant fields at the bottom of the class.
     */
    public String getSourceFieldName() {
        return this.validDateFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] {this.expireDateFieldName};
    }

    public void initialize(final ValueContext[] contexts) {
    }

    /**
     * Any failure, such as a missing property, an unparsable period or a SQL error, is logged
     * rather than thrown and leaves expireDate unchanged. The finally block closes the result set,
     * statement and connection in reverse order of opening.
     */
    public void action(final Object targetBean, final ValueContext[] contexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            final Date validDate = (Date)PropertyUtils.getProperty(targetBean, this.validDateFieldName);
            // Without a valid date nothing is computed, and expireDate keeps its current value.
            if (validDate == null) {
                return;
            }
            // describe is used only to check whether the bean has an expireDate property before it
            // is set.
            final Map meta = PropertyUtils.describe(targetBean);
            ApplicationHomeVariable appHomeVar = new ApplicationHomeVariable(applicationHome);
            appHomeVar.setHomeAppCode("POSVIP");
            String validyearend = EpbCommonQueryUtility.getAppSetting(appHomeVar, "VALIDYEAREND");
            System.out.println("validyearend  = " + validyearend);
           // Any value other than exactly "Y", including null, falls through to the class-based
           // period.
           if (validyearend != null && "Y".equals(validyearend) == true) 
            {
                // expire at the end of the valid date's year
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy");
                SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMdd HHmmss");
                String y = format1.format(validDate);
                // The four-digit year y with "1231 235959" appended parses to 23:59:59 on 31
                // December of that year.
                final Date expireDate = format2.parse(y + "1231 235959");
                if (meta.containsKey(this.expireDateFieldName)) {
                    PropertyUtils.setProperty(targetBean,
                            this.expireDateFieldName, expireDate);
                }
                return;
            } 
           final String classId = (String)PropertyUtils.getProperty(targetBean, this.classIdFieldName);
            // A missing or empty class leaves the expiry unchanged, and no database query is made.
            if (classId == null || classId.length() == 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT VALID_PERIOD FROM POS_VIP_CLASS WHERE CLASS_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, classId);
            resultSet = preparedStatement.executeQuery();
            Short validPeriod = null;
            // Only the first row is read; a null VALID_PERIOD counts as zero months, so the expiry
            // then equals the valid date.
            if (resultSet.next()) {
              if (resultSet.getString(1) == null) {
                    // NULL PERIOD HANDLING
                    validPeriod = new Short("0");
                } else {
                    // The text is parsed as a Short, so a non-numeric value or one outside
                    // -32768..32767 throws and is logged.
                    validPeriod = new Short(resultSet.getString(1));
                }
            }

            Calendar cal = Calendar.getInstance();
            cal.setTime(validDate);
            // Calendar.add clamps the day to the target month's length, so the 31st of January
            // plus one month gives the last day of February.
            cal.add(Calendar.MONTH, validPeriod); // 加减月數      
            final Date expireDate = cal.getTime();

            if (meta.containsKey(this.expireDateFieldName)) {
                PropertyUtils.setProperty(targetBean, this.expireDateFieldName, expireDate);
            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }

    private final static Log LOG = LogFactory.getLog(ValidDateAutomator.class);
    private final ApplicationHome applicationHome;
    private final String validDateFieldName = "validDate";
    private final String classIdFieldName = "classId";
    private final String expireDateFieldName = "expireDate";

    public ValidDateAutomator() {
        // Built from the shared charset, location, org and user values as they stand when the
        // automator is created.
        this.applicationHome = new ApplicationHome(ValidDateAutomator.class.getSimpleName(), EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
    }


}
