/*
 * Copies customer master data onto a bean when its custId is set. It takes name, address lines,
 * postal code and phone from the CUSTOMER row for the bean's custId and orgId, then currency and
 * rate, tax id, rate and flag, and finally the responsible employee and department. initialize
 * must run before action, because it stores the ApplicationHome whose user id is the last fallback
 * for the employee lookup. Each field is written only if the bean exposes it, so the same
 * automator serves beans with different property sets. Failures are logged and swallowed, leaving
 * whatever was set before the error in place.
 */
package com.solrolin.app.ran;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpTax;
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

class CustomizeCustIdAutomator implements Automator {
    private final String orgIdFieldName = "orgId";
    private final String custIdFieldName = "custId";
    private final String custNameFieldName = "custName";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    private final String taxFlgFieldName = "taxFlg";
    private final String empIdFieldName = "empId";
    private final String deptIdFieldName = "deptId";
    private final String docDateFieldName = "docDate";
    private final String address1FieldName = "address1";
    private final String address2FieldName = "address2";
    private final String address3FieldName = "address3";
    private final String address4FieldName = "address4";
    private final String postalcodeFieldName = "postalcode";
    private final String phoneFieldName = "phone";

    /**
     * Set by initialize; read only when no default customer manager is found and the employee is
     * looked up by the current user.
     */
    private ApplicationHome applicationHome;

    public CustomizeCustIdAutomator() {
        super();
    }

    public String getSourceFieldName() {
        return custIdFieldName;
    }

    /**
     * orgId and docDate are read as inputs but are not listed as targets.
     */
    public String[] getTargetFieldNames() {
        return new String[]{custNameFieldName,
                    currIdFieldName,
                    currRateFieldName,
                    taxIdFieldName,
                    taxRateFieldName,
                    taxFlgFieldName,
                    empIdFieldName,
                    deptIdFieldName,
                    address1FieldName,
                    address2FieldName,
                    address3FieldName,
                    address4FieldName,
                    postalcodeFieldName,
                    phoneFieldName
                };
    }

    public void initialize(ValueContext[] parentVCs) {
        applicationHome = ValueContextUtility.findApplicationHome(parentVCs);
    }

    public void action(Object target, ValueContext[] parentVCs) {
        Connection conn = null;
        PreparedStatement ps = null;

        ResultSet rs = null;
        try {
            // orgId and docDate must exist on the bean as readable properties, docDate as a Date;
            // otherwise getProperty or the cast throws and the catch logs it before any query
            // runs.
            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            String custId = (String) PropertyUtils.getProperty(target, custIdFieldName);
            Date docDate = (Date) PropertyUtils.getProperty(target, docDateFieldName);
            if (custId == null || custId.length() == 0) {
                return;
            }

            conn = LocalPersistence.getSharedConnection();
            ps = conn.prepareStatement("SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, custId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();

            // Only the first row matching both ids is used; no match leaves the bean untouched.
            if (!rs.next()) {
                return;
            }

            // describe gives the bean's readable properties, used below to skip fields the bean
            // does not have.
            Map props = PropertyUtils.describe(target);
            String custName = rs.getString("NAME");

            if (props.containsKey(custNameFieldName)) {

                PropertyUtils.setProperty(target, custNameFieldName, custName);
            }
            String address1 = rs.getString("ADDRESS1");

            if (props.containsKey(address1FieldName)) {

                PropertyUtils.setProperty(target, address1FieldName, address1);
            }

            String address2 = rs.getString("ADDRESS2");

            if (props.containsKey(address2FieldName)) {

                PropertyUtils.setProperty(target, address2FieldName, address2);
            }

            String address3 = rs.getString("ADDRESS3");

            if (props.containsKey(address3FieldName)) {

                PropertyUtils.setProperty(target, address3FieldName, address3);
            }

            String address4 = rs.getString("ADDRESS4");

            if (props.containsKey(address4FieldName)) {

                PropertyUtils.setProperty(target, address4FieldName, address4);
            }
            String postalcode = rs.getString("POSTALCODE");

            if (props.containsKey(postalcodeFieldName)) {

                PropertyUtils.setProperty(target, postalcodeFieldName, postalcode);
            }

            String phone = rs.getString("PHONE");

            if (props.containsKey(phoneFieldName)) {

                PropertyUtils.setProperty(target, phoneFieldName, phone);
            }
            // CURR_ID falls back to the organisation's home currency when null or empty; the rate
            // is looked up for whichever currency was chosen and is only set when the bean also
            // has currId.
            if (props.containsKey(currIdFieldName)) {
                String salesCurrId = rs.getString("CURR_ID");
                if (salesCurrId == null || salesCurrId.length() == 0) {
                    salesCurrId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                }

                PropertyUtils.setProperty(target, currIdFieldName, salesCurrId);
                if (props.containsKey(currRateFieldName)) {
                    BigDecimal salesCurrRate = BusinessUtility.getCurrRate(orgId, salesCurrId);
                    PropertyUtils.setProperty(target, currRateFieldName, salesCurrRate);
                }

            }
            //SET TAXID
            if (props.containsKey(taxIdFieldName)) {
                // A blank TAX_ID is replaced by the default output tax; if there is none, taxId
                // stays null or empty and is still written, and the tax rate is then looked up
                // with that value and docDate.
                String taxId = rs.getString("TAX_ID");
                if (taxId == null || taxId.length() == 0) {
                    EpTax tax = EpbCommonQueryUtility.getDefaultOutTax(orgId);
                    if (tax != null) {
                        taxId = tax.getTaxId();
                    }
                }

                PropertyUtils.setProperty(target, taxIdFieldName, taxId);
                if (props.containsKey(taxRateFieldName)) {
                    BigDecimal rate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
                    PropertyUtils.setProperty(target, taxRateFieldName, rate);
                }

            }

            //SET TAXFlag            
            String taxFlg = rs.getString("TAX_FLG");
            if (props.containsKey(taxFlgFieldName)) {

                // Stores only the first character, defaulting to 'N' when TAX_FLG is null; TAX_FLG
                // is read before this branch, while rs still points at the customer row.
                PropertyUtils.setProperty(target, taxFlgFieldName, taxFlg == null ? 'N' : taxFlg.charAt(0));
            }

            // The default customer manager is found for the customer as of docDate; whether it
            // exists decides which employee query, if any, runs below.
            CustomerMgr cm = EpbCommonQueryUtility.getDefaultCustomerMgr(orgId, custId, docDate);
            //GET EMPID FROM CUSTOMERMGR AND GET DEPTID FROM EMPLOYEE
            if (props.containsKey(empIdFieldName)) {
                if (cm != null) {
                    // empId is copied even when the manager's empId is null or empty; deptId is
                    // then looked up only for a non-empty empId.
                    PropertyUtils.setProperty(target, empIdFieldName, cm.getEmpId());
                    if (cm.getEmpId() != null && cm.getEmpId().length() != 0) {
                        if (props.containsKey(deptIdFieldName)) {
                            // The customer result set and statement are closed here before rs and
                            // ps are reused, so every customer column has to be read above this
                            // point; the finally block closes the replacement.
                            LocalPersistence.closeResultSet(rs);
                            LocalPersistence.closeStatement(ps);
                            ps = conn.prepareStatement("SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                            ps.setObject(1, orgId);
                            ps.setObject(2, cm.getEmpId());
                            rs = ps.executeQuery();
                            if (rs.next()) {
                                PropertyUtils.setProperty(target, deptIdFieldName, rs.getString("DEPT_ID"));
                            }
                        }
                    }
                } else {
                    // Without a customer manager, empId and deptId come from the employee linked
                    // to the logged-in user, but only when the bean has deptId; a bean with empId
                    // alone gets no empId in that case.
                    if (props.containsKey(deptIdFieldName)) {
                        LocalPersistence.closeResultSet(rs);
                        LocalPersistence.closeStatement(ps);
                        ps = conn.prepareStatement("SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        ps.setObject(1, orgId);
                        // applicationHome is null unless initialize ran, in which case this call
                        // throws and the catch logs it.
                        ps.setObject(2, applicationHome.getUserId());
                        rs = ps.executeQuery();
                        if (rs.next()) {
                            PropertyUtils.setProperty(target, empIdFieldName, rs.getString("EMP_ID"));
                            PropertyUtils.setProperty(target, deptIdFieldName, rs.getString("DEPT_ID"));
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Any Throwable is logged and swallowed, so the caller never sees a failure and fields
            // set earlier keep their values.
            LOG.error("error in action", t);
        }finally{
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeCustIdAutomator.class);
}
