/*
 * Fills in the fields of a document bean from the customer or supplier that its account id names.
 * initialize must run first, because action reads the org, location, app code and user from the
 * stored ApplicationHome. action reads the id and the account type from the bean. It then loads
 * the CUSTOMER or SUPPLIER row for the current org and copies the name, currency and rate, tax id,
 * rate and flag, employee and department, and billing address. Each value goes only into
 * properties the bean actually has. Failures are logged rather than thrown, and the statement,
 * result set and connection are closed in finally.
 */
package com.solrolin.app.ran;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeCsIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCsIdAutomator.class);
    /**
     * Default property names; only the account id, name and type names can be changed, through the
     * three-argument constructor.
     */
    private final String CS_ID = "csId";
    private final String CS_NAME = "csName";
    private final String ACC_TYPE = "accType";
    private final String locIdFieldName = "locId";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    private final String docDateFieldName = "docDate";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String taxFlgFieldName = "taxFlg";
    private final String empIdFieldName = "empId";
    private final String deptIdFieldName = "deptId";
    private final String dlyDateFieldName = "dlyDate";
    private final String addrNameFieldName = "addrName";
    private final String address1FieldName = "address1";
    private final String address2FieldName = "address2";
    private final String address3FieldName = "address3";
    private final String address4FieldName = "address4";
    private final String cityIdFieldName = "cityId";
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";
    private final String zoneIdFieldName = "zoneId";
    private final String postalcodeFieldName = "postalcode";
    private final String phoneFieldName = "phone";
    private final String faxTextFieldName = "fax";
    /**
     * Account type codes compared with the bean's account type property to choose the customer or
     * supplier branch.
     */
    private static final String CUSTOMER = "C";
    private static final String SUPPLIER = "S";
    private static final String OUTPUTTAX = "O";
    private static final String INPUTTAX = "I";
    /**
     * Property names used for the lookup key, the copied name and the branch choice, fixed at
     * construction.
     */
    private final String accIdFieldName;
    private final String accNameFieldName;
    private final String accTypeFieldName;
    /**
     * Set by initialize; until then it is null, so action fails on its first line and only logs
     * the error.
     */
    private ApplicationHome applicationHome;

    /**
     * Uses the bean properties csId, csName and accType.
     */
    public CustomizeCsIdAutomator() {
        this.accIdFieldName = CS_ID;
        this.accNameFieldName = CS_NAME;
        this.accTypeFieldName = ACC_TYPE;
    }

    /**
     * For beans whose id, name and type properties are named differently; every other property
     * name stays fixed.
     */
    public CustomizeCsIdAutomator(String accIdFieldName, String accNameFieldName, String accTypeFieldName) {
        this.accIdFieldName = accIdFieldName;
        this.accNameFieldName = accNameFieldName;
        this.accTypeFieldName = accTypeFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return accIdFieldName;
    }

    /**
     * The account type property is listed although action only reads it; locId and docDate are
     * read but not listed.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
                    accTypeFieldName, accNameFieldName, taxIdFieldName, taxRateFieldName, currIdFieldName, currRateFieldName, taxFlgFieldName, empIdFieldName, deptIdFieldName, dlyDateFieldName, addrNameFieldName, address1FieldName, address2FieldName, address3FieldName, address4FieldName, cityIdFieldName, stateIdFieldName, countryIdFieldName, zoneIdFieldName, postalcodeFieldName, phoneFieldName, faxTextFieldName
                };
    }

    @Override
    public void action(Object obj, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String orgId = applicationHome.getOrgId();
            String csId = (String) PropertyUtils.getProperty(obj, accIdFieldName);
            // toString lets a Character type such as 'C' compare equal to "C"; a null type throws
            // here, before the empty-id check, and is only logged.
            String accType = PropertyUtils.getProperty(obj, accTypeFieldName).toString();
            // The property map serves as an existence check, so properties the bean lacks are
            // skipped instead of making setProperty throw.
            Map<String, Object> propertyMap = PropertyUtils.describe(obj);
            // A bean without a locId property falls back to the session location, which is used
            // only for the CURRRATE setting.
            String locId = propertyMap.containsKey(locIdFieldName) ? (String) PropertyUtils.getProperty(obj, locIdFieldName) : applicationHome.getLocId();

            // An empty id returns before any connection is opened, leaving the bean unchanged.
            if (csId == null || csId.length() == 0) {
                return;
            }

            // The bean must have a docDate property; a null value is allowed and handled below.
            Date docDate = (Date) PropertyUtils.getProperty(obj, docDateFieldName);

            // Any type other than "C" or "S" matches neither branch, so nothing is filled.
            if (CUSTOMER.equals(accType)) {
                connection = LocalPersistence.getSharedConnection(); //share the connection
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
                String SQL = "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?";
                preparedStatement = connection.prepareStatement(SQL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, csId);
                preparedStatement.setObject(2, orgId);
                resultSet = preparedStatement.executeQuery();
                // An unknown id returns without writing anything; finally still releases the
                // resources.
                if (!resultSet.next()) {
                    return;
                }
                String custName = resultSet.getString("NAME");
                if (propertyMap.containsKey(accNameFieldName)) {
                    PropertyUtils.setProperty(obj, accNameFieldName, custName);
                }
                // These columns are read now because the employee query below closes and replaces
                // this result set.
                String currId = resultSet.getString("CURR_ID");
                String taxId = resultSet.getString("TAX_ID");
                String taxFlg = resultSet.getString("TAX_FLG");
                if (propertyMap.containsKey(currIdFieldName)) {
                    // A blank customer currency falls back to the org's home currency, which is
                    // then written to the bean.
                    if (currId == null || currId.length() == 0) {
                        currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                    }
                    PropertyUtils.setProperty(obj, currIdFieldName, currId);
                    if (propertyMap.containsKey(currRateFieldName)) {
                        BigDecimal currRate;
                        // If the CURRRATE setting is "Y", the rate comes from the lookup without a
                        // date. Any other value, including null, uses the dated 'S' lookup with
                        // docDate, or today when docDate is null.
                        String backdatedTrxStr = BusinessUtility.getAppSetting(applicationHome.getAppCode(), locId, orgId, "CURRRATE");
                        if ((backdatedTrxStr != null) && ("Y".equals(backdatedTrxStr))) {
                            currRate = BusinessUtility.getCurrRate(orgId, currId);
                        } else {
                            currRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new Date() : docDate, new Character('S'));
                        }
                        PropertyUtils.setProperty(obj, currRateFieldName, currRate);
                    }
                }
                if (propertyMap.containsKey(taxIdFieldName)) {
                    // A blank customer tax id falls back to the org's default output tax. If there
                    // is none, the blank or null id is still written, and the rate is looked up
                    // for it.
                    if (taxId == null || taxId.length() == 0) {
                        EpTax epTax = EpbCommonQueryUtility.getDefaultOutTax(orgId);
                        if (epTax != null) {
                            taxId = epTax.getTaxId();
                        }
                    }
                    PropertyUtils.setProperty(obj, taxIdFieldName, taxId);
                    if (propertyMap.containsKey(taxRateFieldName)) {
                        BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
                        PropertyUtils.setProperty(obj, taxRateFieldName, taxRate);
                    }
                }
                if (propertyMap.containsKey(taxFlgFieldName)) {
                    // A null flag becomes 'N'; otherwise the first character is stored. An empty
                    // string makes charAt throw, and the catch logs it, leaving the fields set so
                    // far in place.
                    PropertyUtils.setProperty(obj, taxFlgFieldName, taxFlg == null ? new Character('N').charValue() : taxFlg.charAt(0));
                }

                // Looked up even when the bean has no empId property; the result is used only
                // inside that check.
                CustomerMgr cm = EpbCommonQueryUtility.getDefaultCustomerMgr(orgId, csId, docDate);
                if (propertyMap.containsKey(empIdFieldName)) {
                    // With a manager, empId gets the manager's id even if that id is null. deptId
                    // is looked up only for a non-empty id.
                    if (cm != null) {
                        PropertyUtils.setProperty(obj, empIdFieldName, cm.getEmpId());
                        if (propertyMap.containsKey(deptIdFieldName) && cm.getEmpId() != null && cm.getEmpId().length() != 0) {
                            // The previous statement is closed before the variables are reused, so
                            // only one is open at a time and finally closes whichever is last.
                            LocalPersistence.closeResultSet(resultSet);
                            LocalPersistence.closeStatement(preparedStatement);
                            String SQL_Emp = "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ?";
                            preparedStatement = connection.prepareStatement(SQL_Emp, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                            preparedStatement.setObject(1, orgId);
                            preparedStatement.setObject(2, cm.getEmpId());
                            resultSet = preparedStatement.executeQuery();
                            if (resultSet.next()) {
                                PropertyUtils.setProperty(obj, deptIdFieldName, resultSet.getString("DEPT_ID"));
                            }
                        }
                    } else {
                        // Without a manager, the current user's employee row supplies empId and
                        // deptId; with no such row, both are left untouched.
                        LocalPersistence.closeResultSet(resultSet);
                        LocalPersistence.closeStatement(preparedStatement);
                        String SQL_Emp = "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ?";
                        preparedStatement = connection.prepareStatement(SQL_Emp, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        preparedStatement.setObject(1, orgId);
                        preparedStatement.setObject(2, applicationHome.getUserId());
                        resultSet = preparedStatement.executeQuery();
                        if (resultSet.next()) {
                            PropertyUtils.setProperty(obj, empIdFieldName, resultSet.getString("EMP_ID"));
                            if (propertyMap.containsKey(deptIdFieldName)) {
                                PropertyUtils.setProperty(obj, deptIdFieldName, resultSet.getString("DEPT_ID"));
                            }
                        }
                    }
                }


                // Each address property present on the bean is copied from the customer's billing
                // address, which is used without a null check.
                CustomerAddr customerAddr = EpbCommonQueryUtility.getCustomerBillingAddresses(csId, orgId);
                if (propertyMap.containsKey(addrNameFieldName)) {
                    PropertyUtils.setProperty(obj, addrNameFieldName, customerAddr.getName());
                }
                if (propertyMap.containsKey(address1FieldName)) {
                    PropertyUtils.setProperty(obj, address1FieldName, customerAddr.getAddress1());
                }
                if (propertyMap.containsKey(address2FieldName)) {
                    PropertyUtils.setProperty(obj, address2FieldName, customerAddr.getAddress2());
                }
                if (propertyMap.containsKey(address3FieldName)) {
                    PropertyUtils.setProperty(obj, address3FieldName, customerAddr.getAddress3());
                }
                if (propertyMap.containsKey(address4FieldName)) {
                    PropertyUtils.setProperty(obj, address4FieldName, customerAddr.getAddress4());
                }
                if (propertyMap.containsKey(cityIdFieldName)) {
                    PropertyUtils.setProperty(obj, cityIdFieldName, customerAddr.getCityId());
                }
                if (propertyMap.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(obj, stateIdFieldName, customerAddr.getStateId());
                }
                if (propertyMap.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(obj, countryIdFieldName, customerAddr.getCountryId());
                }
                if (propertyMap.containsKey(zoneIdFieldName)) {
                    PropertyUtils.setProperty(obj, zoneIdFieldName, customerAddr.getZoneId());
                }
                if (propertyMap.containsKey(postalcodeFieldName)) {
                    PropertyUtils.setProperty(obj, postalcodeFieldName, customerAddr.getPostalcode());
                }
                if (propertyMap.containsKey(phoneFieldName)) {
                    PropertyUtils.setProperty(obj, phoneFieldName, customerAddr.getPhone());
                }
                if (propertyMap.containsKey(faxTextFieldName)) {
                    PropertyUtils.setProperty(obj, faxTextFieldName, customerAddr.getFax());
                }
            } else if (SUPPLIER.equals(accType)) {
                connection = LocalPersistence.getSharedConnection(); //share the connection
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
                String SQL = "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?";
                preparedStatement = connection.prepareStatement(SQL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, csId);
                preparedStatement.setObject(2, orgId);
                resultSet = preparedStatement.executeQuery();
                // An unknown supplier id returns with the bean unchanged.
                if (!resultSet.next()) {
                    return;
                }
                String custName = resultSet.getString("NAME");
                if (propertyMap.containsKey(accNameFieldName)) {
                    PropertyUtils.setProperty(obj, accNameFieldName, custName);
                }
                // Read before the employee query replaces the result set.
                String currId = resultSet.getString("CURR_ID");
                String taxId = resultSet.getString("TAX_ID");
                String taxFlg = resultSet.getString("TAX_FLG");
                if (propertyMap.containsKey(currIdFieldName)) {
                    // A blank supplier currency defaults to the org's home currency.
                    if (currId == null || currId.length() == 0) {
                        currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                    }
                    PropertyUtils.setProperty(obj, currIdFieldName, currId);
                    if (propertyMap.containsKey(currRateFieldName)) {
                        // No CURRRATE setting check here: the rate is always the dated 'P' lookup,
                        // with today when docDate is null.
                        BigDecimal currRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new Date() : docDate, new Character('P'));
                        PropertyUtils.setProperty(obj, currRateFieldName, currRate);
                    }
                }
                if (propertyMap.containsKey(taxIdFieldName)) {
                    // A blank supplier tax id falls back to the default input tax, if one exists.
                    if (taxId == null || taxId.length() == 0) {
                        EpTax epTax = EpbCommonQueryUtility.getDefaultInTax(orgId);
                        if (epTax != null) {
                            taxId = epTax.getTaxId();
                        }
                    }
                    PropertyUtils.setProperty(obj, taxIdFieldName, taxId);
                    if (propertyMap.containsKey(taxRateFieldName)) {
                        BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
                        PropertyUtils.setProperty(obj, taxRateFieldName, taxRate);
                    }
                }
                if (propertyMap.containsKey(taxFlgFieldName)) {
                    // Same flag rule as customers: null becomes 'N', otherwise the first
                    // character.
                    PropertyUtils.setProperty(obj, taxFlgFieldName, taxFlg == null ? new Character('N').charValue() : taxFlg.charAt(0));
                }

                // The supplier manager decides whether empId comes from the manager or from the
                // current user's employee row.
                SupplierMgr sm = EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, csId, docDate);
                if (propertyMap.containsKey(empIdFieldName)) {
                    if (sm != null) {
                        PropertyUtils.setProperty(obj, empIdFieldName, sm.getEmpId());
                        if (propertyMap.containsKey(deptIdFieldName) && sm.getEmpId() != null && sm.getEmpId().length() != 0) {
                            // Frees the supplier query before its variables are reused for the
                            // employee lookup.
                            LocalPersistence.closeResultSet(resultSet);
                            LocalPersistence.closeStatement(preparedStatement);
                            String SQL_Emp = "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ?";
                            preparedStatement = connection.prepareStatement(SQL_Emp, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                            preparedStatement.setObject(1, orgId);
                            preparedStatement.setObject(2, sm.getEmpId());
                            resultSet = preparedStatement.executeQuery();
                            if (resultSet.next()) {
                                PropertyUtils.setProperty(obj, deptIdFieldName, resultSet.getString("DEPT_ID"));
                            }
                        }
                    } else {
                        // Fallback when no supplier manager exists: both ids come from the
                        // logged-in user's employee record.
                        LocalPersistence.closeResultSet(resultSet);
                        LocalPersistence.closeStatement(preparedStatement);
                        String SQL_Emp = "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ?";
                        preparedStatement = connection.prepareStatement(SQL_Emp, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        preparedStatement.setObject(1, orgId);
                        preparedStatement.setObject(2, applicationHome.getUserId());
                        resultSet = preparedStatement.executeQuery();
                        if (resultSet.next()) {
                            PropertyUtils.setProperty(obj, empIdFieldName, resultSet.getString("EMP_ID"));
                            if (propertyMap.containsKey(deptIdFieldName)) {
                                PropertyUtils.setProperty(obj, deptIdFieldName, resultSet.getString("DEPT_ID"));
                            }
                        }
                    }
                }


                // Billing address fields are copied one by one, each only if the bean declares
                // that property.
                SupplierAddr supplierAddr = EpbCommonQueryUtility.getSupplierBillingAddresses(csId, orgId);
                if (propertyMap.containsKey(addrNameFieldName)) {
                    PropertyUtils.setProperty(obj, addrNameFieldName, supplierAddr.getName());
                }
                if (propertyMap.containsKey(address1FieldName)) {
                    PropertyUtils.setProperty(obj, address1FieldName, supplierAddr.getAddress1());
                }
                if (propertyMap.containsKey(address2FieldName)) {
                    PropertyUtils.setProperty(obj, address2FieldName, supplierAddr.getAddress2());
                }
                if (propertyMap.containsKey(address3FieldName)) {
                    PropertyUtils.setProperty(obj, address3FieldName, supplierAddr.getAddress3());
                }
                if (propertyMap.containsKey(address4FieldName)) {
                    PropertyUtils.setProperty(obj, address4FieldName, supplierAddr.getAddress4());
                }
                if (propertyMap.containsKey(cityIdFieldName)) {
                    PropertyUtils.setProperty(obj, cityIdFieldName, supplierAddr.getCityId());
                }
                if (propertyMap.containsKey(stateIdFieldName)) {
                    PropertyUtils.setProperty(obj, stateIdFieldName, supplierAddr.getStateId());
                }
                if (propertyMap.containsKey(countryIdFieldName)) {
                    PropertyUtils.setProperty(obj, countryIdFieldName, supplierAddr.getCountryId());
                }
                if (propertyMap.containsKey(zoneIdFieldName)) {
                    PropertyUtils.setProperty(obj, zoneIdFieldName, supplierAddr.getZoneId());
                }
                if (propertyMap.containsKey(postalcodeFieldName)) {
                    PropertyUtils.setProperty(obj, postalcodeFieldName, supplierAddr.getPostalcode());
                }
                if (propertyMap.containsKey(phoneFieldName)) {
                    PropertyUtils.setProperty(obj, phoneFieldName, supplierAddr.getPhone());
                }
                if (propertyMap.containsKey(faxTextFieldName)) {
                    PropertyUtils.setProperty(obj, faxTextFieldName, supplierAddr.getFax());
                }
            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            // Closes result set, statement and connection in that order on every exit, including
            // the early returns.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Nothing to release, since action closes its own database resources on each call.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Must run before action; it stores the ApplicationHome found among the value contexts.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }
}
