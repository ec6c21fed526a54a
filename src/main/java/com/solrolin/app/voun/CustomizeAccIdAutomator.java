/*
 * Looks up the account named by the bean's accId in ACCCUSTSUPP for the current org and copies its
 * name, currency, contra account and type onto the bean. It then fetches the exchange rates for
 * the document date and converts the bean's currency-side credit, debit and source amounts into
 * home and second-currency amounts. initialize must run before action, because action relies on
 * the applicationHome and docDate cached there. Every write is made only when
 * PropertyUtils.describe lists that property on the bean, so beans with fewer fields are filled
 * partly. Customer accounts ("C") also get an empId, and other types have it cleared; all errors
 * are logged and swallowed, and the JDBC resources are closed in finally.
 */
package com.solrolin.app.voun;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.CustomerMgr;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeAccIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeAccIdAutomator.class);
    private final String accIdFieldName = "accId";
    private final String accNameFieldName = "accName";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String xcurrRateFieldName = "xcurrRate";
    private final String crFieldName = "cr";
    private final String xcrFieldName = "xcr";
    private final String currCrFieldName = "currCr";
    private final String drFieldName = "dr";
    private final String xdrFieldName = "xdr";
    private final String currDrFieldName = "currDr";
    private final String srcAmtFieldName = "srcAmt";
    private final String xsrcAmtFieldName = "xsrcAmt";
    private final String currSrcAmtFieldName = "currSrcAmt";
    private final String accTypeFieldName = "accType";
    private final String contAccFieldName = "contAcc";
    private final String docDateFieldName = "docDate";
    private final String empIdFieldName = "empId";
    private ApplicationHome applicationHome;
    /**
     * Document date cached by initialize; when null, the rate lookups below use the current date.
     */
    private Date docDate;

    @Override
    public String getSourceFieldName () {
        return accIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames () {
        return new String[] {accNameFieldName, currIdFieldName, currRateFieldName, xcurrRateFieldName, crFieldName, xcrFieldName, drFieldName, xdrFieldName, srcAmtFieldName, xsrcAmtFieldName, contAccFieldName, accTypeFieldName};
    }

    @Override
    public void initialize (ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Cached once and reused by every later action call until initialize runs again.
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
            // The currency-side amounts are read before the query; a null one skips its home and
            // second-currency conversions.
            BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty (target, currCrFieldName);
            BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty (target, currDrFieldName);
            BigDecimal currSrcAmt = (BigDecimal) PropertyUtils.getProperty (target, currSrcAmtFieldName);
            connection = LocalPersistence.getSharedConnection();
            // Keyed by account id and org id; only the first returned row is used.
            preparedStatement = connection.prepareStatement("SELECT ACC_NAME, CURR_ID, CONT_ACC, ACC_TYPE FROM ACCCUSTSUPP WHERE ACC_ID = ? AND ORG_ID = ?",
                                                            ResultSet.TYPE_FORWARD_ONLY,
                                                            ResultSet.CONCUR_READ_ONLY
            );
            preparedStatement.setObject(1, accId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            // With no matching account, nothing on the target changes, not even empId.
            if (resultSet != null && resultSet.next()) {
                String accName = resultSet.getString(1);
                String currId = resultSet.getString(2);
                String contAcc = resultSet.getString(3);
                String accType = resultSet.getString(4);
                // The describe map is used only to test which properties exist, so setProperty is
                // never called on one the bean lacks, which would throw and abandon every later
                // step.
                Map map = PropertyUtils.describe (target);
                if (map.containsKey(accNameFieldName)) {
                    PropertyUtils.setProperty (target, accNameFieldName, accName);
                }
                if (map.containsKey(currIdFieldName)) {
                    PropertyUtils.setProperty (target, currIdFieldName, currId);
                }
                if (map.containsKey(contAccFieldName)) {
                    PropertyUtils.setProperty (target, contAccFieldName, contAcc);
                }
                if (map.containsKey(accTypeFieldName)) {
                    // Only the first character of ACC_TYPE is stored. A null or empty column value
                    // throws here, and the catch then skips all later steps.
                    PropertyUtils.setProperty (target, accTypeFieldName, accType.charAt(0));
                }
                // Rates and amounts are set only when the account has a currency; a null or empty
                // currId leaves those fields as they were.
                if (currId != null && currId.length() != 0) {
                    String homeCurrId = BusinessUtility.getHomeCurrId (orgId);
                    String xcurrId = BusinessUtility.getXcurrId (orgId);
                    // The rate is taken for docDate, or for the current time when no document date
                    // was found.
                    BigDecimal currRate = currId == null ? null : BusinessUtility.getCurrRate (orgId, currId, docDate == null ? new Date() : docDate);
                    // When the home currency equals the second currency, currRate is reused and no
                    // second lookup is made.
                    BigDecimal xcurrRate = currId == null ? null : homeCurrId.equals (xcurrId) ? currRate : BusinessUtility.getXcurrRate (orgId, currId, docDate == null ? new Date() : docDate);
                    if (map.containsKey(currRateFieldName)) {
                        PropertyUtils.setProperty (target, currRateFieldName, currRate);
                    }
                    if (map.containsKey(xcurrRateFieldName)) {
                        PropertyUtils.setProperty (target, xcurrRateFieldName, xcurrRate);
                    }
                    if (map.containsKey(crFieldName) && currCr != null) {
                        // Home amount is the currency amount times currRate, rounded with the
                        // org's home rounding: currCr 100 at rate 7.8 gives 780 before rounding.
                        PropertyUtils.setProperty (target, crFieldName, Calculator.getHomeRoundedValue (orgId, currCr.multiply (currRate)));
                    }
                    if (map.containsKey(drFieldName) && currDr != null) {
                        PropertyUtils.setProperty (target, drFieldName, Calculator.getHomeRoundedValue (orgId, currDr.multiply (currRate)));
                    }
                    if (map.containsKey(srcAmtFieldName) && currSrcAmt != null) {
                        PropertyUtils.setProperty (target, srcAmtFieldName, Calculator.getHomeRoundedValue (orgId, currSrcAmt.multiply (currRate)));
                    }
                    if (map.containsKey(xcrFieldName) && currCr != null) {
                        // Second-currency amounts use xcurrRate and the org's second-currency
                        // rounding instead.
                        PropertyUtils.setProperty (target, xcrFieldName, Calculator.getXcurrRoundedValue (orgId, currCr.multiply (xcurrRate)));
                    }
                    if (map.containsKey(xdrFieldName) && currDr != null) {
                        PropertyUtils.setProperty (target, xdrFieldName, Calculator.getXcurrRoundedValue (orgId, currDr.multiply (xcurrRate)));
                    }
                    if (map.containsKey(xsrcAmtFieldName) && currSrcAmt != null) {
                        PropertyUtils.setProperty (target, xsrcAmtFieldName, Calculator.getXcurrRoundedValue (orgId, currSrcAmt.multiply (xcurrRate)));
                    }
                }
                // Runs whether or not the account had a currency.
                if ("C".equals(accType)) {
                    // Unlike the rate lookups, docDate is passed here as is, even when null.
                    CustomerMgr customerMgr = EpbCommonQueryUtility.getDefaultCustomerMgr (orgId, accId, docDate);
                    if (map.containsKey(empIdFieldName)) {
                        if (customerMgr != null) {
                            PropertyUtils.setProperty (target, empIdFieldName, customerMgr.getEmpId());
                        } else {
                            // The first query's resources are closed before the variables are
                            // reused, because finally closes only what they hold at the end;
                            // otherwise the first result set and statement would stay open.
                            LocalPersistence.closeResultSet (resultSet);
                            LocalPersistence.closeStatement (preparedStatement);
                            // Fallback when the account has no default manager: the employee row
                            // linked to the logged-in user.
                            preparedStatement = connection.prepareStatement("SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ?",
                                                                            ResultSet.TYPE_FORWARD_ONLY,
                                                                            ResultSet.CONCUR_READ_ONLY
                            );
                            preparedStatement.setObject(1, orgId);
                            preparedStatement.setObject(2, applicationHome.getUserId());
                            resultSet = preparedStatement.executeQuery();
                            // If the user has no employee row, empId is left unchanged.
                            if (resultSet.next()) {
                                PropertyUtils.setProperty (target, empIdFieldName, resultSet.getString("EMP_ID"));
                            }
                        }
                    }
                } else {
                    if (map.containsKey(empIdFieldName)) {
                        // Accounts of any other type have empId cleared.
                        PropertyUtils.setProperty (target, empIdFieldName, null);
                    }
                }
            }
        } catch (Exception ex) {
            // Properties set before the failure keep their new values.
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
