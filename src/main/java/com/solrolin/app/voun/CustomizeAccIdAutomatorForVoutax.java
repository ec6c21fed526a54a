/*
 * Looks up the account named by the bean's accId in ACCCUSTSUPP for the current org and copies its
 * name, currency and type onto the bean. When the account has a currency, it also sets currRate
 * and xcurrRate for the document date, or for the current time when none was found. No amounts are
 * converted and empId is not touched. initialize must run before action to cache applicationHome
 * and docDate, every write is guarded by a describe check, and errors are logged while the JDBC
 * resources are closed in finally.
 */
package com.solrolin.app.voun;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeAccIdAutomatorForVoutax implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeAccIdAutomatorForVoutax.class);
    private final String accIdFieldName = "accId";
    private final String accNameFieldName = "accName";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String xcurrRateFieldName = "xcurrRate";
    private final String accTypeFieldName = "accType";
    private final String docDateFieldName = "docDate";
    private ApplicationHome applicationHome;
    /**
     * Document date cached by initialize and reused by every action call; null means rates are
     * taken for the current time.
     */
    private Date docDate;

    @Override
    public String getSourceFieldName () {
        return accIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames () {
        return new String[] {accNameFieldName, currIdFieldName, currRateFieldName, xcurrRateFieldName, accTypeFieldName};
    }

    @Override
    public void initialize (ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        docDate = (Date) ValueContextUtility.findValue (valueContexts, docDateFieldName);
    }

    @Override
    public void action (Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String orgId = applicationHome.getOrgId();
            String accId = (String) PropertyUtils.getProperty (target, accIdFieldName);
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT ACC_NAME, CURR_ID, CONT_ACC, ACC_TYPE FROM ACCCUSTSUPP WHERE ACC_ID = ? AND ORG_ID = ?",
                                                            ResultSet.TYPE_FORWARD_ONLY,
                                                            ResultSet.CONCUR_READ_ONLY
            );
            preparedStatement.setObject(1, accId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            // When no account row matches, the target is left unchanged.
            if (resultSet != null && resultSet.next()) {
                String accName = resultSet.getString(1);
                String currId = resultSet.getString(2);
                String accType = resultSet.getString(4);
                // Used only to test which properties exist, so a bean without one of them is
                // filled partly instead of throwing.
                Map map = PropertyUtils.describe (target);
                if (map.containsKey(accNameFieldName)) {
                    PropertyUtils.setProperty (target, accNameFieldName, accName);
                }
                if (map.containsKey(currIdFieldName)) {
                    PropertyUtils.setProperty (target, currIdFieldName, currId);
                }
                if (map.containsKey(accTypeFieldName)) {
                    // Stores just the first character; a null or empty ACC_TYPE throws here and
                    // the rates are never set.
                    PropertyUtils.setProperty (target, accTypeFieldName, accType.charAt(0));
                }
                // A null or empty currency leaves both rate fields untouched.
                if (currId != null && currId.length() != 0) {
                    BigDecimal currRate = currId == null ? null : BusinessUtility.getCurrRate (orgId, currId, docDate == null ? new Date() : docDate);
                    if (map.containsKey(currRateFieldName)) {
                        PropertyUtils.setProperty (target, currRateFieldName, currRate);
                    }
                    String homeCurrId = BusinessUtility.getHomeCurrId (orgId);
                    String xcurrId = BusinessUtility.getXcurrId (orgId);
                    // If the home and second currencies are the same, xcurrRate is simply currRate
                    // and no second lookup is made.
                    BigDecimal xcurrRate = currId == null ? null : homeCurrId.equals (xcurrId) ? currRate : BusinessUtility.getXcurrRate (orgId, currId, docDate == null ? new Date() : docDate);
                    if (map.containsKey(xcurrRateFieldName)) {
                        PropertyUtils.setProperty (target, xcurrRateFieldName, xcurrRate);
                    }
                }
            }
        } catch (Exception ex) {
            // Fields written before the failure keep their new values.
            LOG.error ("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet (resultSet);
            LocalPersistence.closeStatement (preparedStatement);
            LocalPersistence.closeConnection (connection);
        }
    }

    @Override
    public void cleanup () {
    }
}
