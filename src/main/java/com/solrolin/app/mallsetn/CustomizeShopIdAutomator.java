/*
 * Fills a document bean from the shop named in its shopId property. The shop row supplies shop
 * name, customer, department and a settlement period derived from docDate. The shop's customer row
 * then supplies name, currency and rate, tax, tax flag, employee and department, attention, terms
 * and billing address. The framework calls action with the bean as source, which reads
 * POS_SHOP_MAS, then CUSTOMER, then EP_EMP only when needed, releasing each cursor before the next
 * query. Every write is guarded by whether the bean has that property, so one automator serves
 * beans holding only some targets, and no state is kept between calls.
 */
package com.solrolin.app.mallsetn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpTax;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeShopIdAutomator implements Automator {

    /**
     * The shopId property is the trigger for this automator; its value selects the POS_SHOP_MAS
     * row that everything else is derived from.
     */
    @Override
    public String getSourceFieldName() {
        return shopIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // These are the properties this automator may write. docDate is read as an input but is
        // not among them. Each target is set only if the bean actually has it.
        return new String [] {
            shopNameFieldName,
            custIdFieldName,
            startDateFieldName,
            endDateFieldName,
            nameFieldName,
            currIdFieldName,
            currRateFieldName,
            taxIdFieldName,
            taxRateFieldName,
            taxFlgFieldName,
            empIdFieldName,
            deptIdFieldName,
            attnToFieldName,
            termIdFieldName,
            billAddrKeyFieldName,
            addrNameFieldName,
            address1FieldName,
            address2FieldName,
            address3FieldName,
            address4FieldName,
            cityIdFieldName,
            stateIdFieldName,
            countryIdFieldName,
            zoneIdFieldName,
            postalcodeFieldName,
            phoneFieldName,
            faxTextFieldName
        };
    }

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void action(Object source, ValueContext[] contexts) {
        // All JDBC handles start as null so the finally block can close whichever were opened,
        // whichever return or exception ends the method.
        Connection connection = null;

        PreparedStatement posShopMasPst = null;
        ResultSet posShopMasRst = null;
        PreparedStatement customerPst = null;
        ResultSet customerRst = null;
        PreparedStatement empPst = null;
        ResultSet empRst = null;
        try {
            ApplicationHome home = ValueContextUtility.findApplicationHome(contexts);
            String orgId = home.getOrgId();
            final String shopId = (String) PropertyUtils.getProperty(source, shopIdFieldName);

            // describe gives the bean's readable properties; its key set is used below to skip any
            // target the bean does not have, instead of letting setProperty fail on a missing
            // property.
            final Map sourceProperties = PropertyUtils.describe(source);

            // A null or empty shop clears only the shop name; every other target keeps whatever
            // value it already had.
            if (shopId == null || shopId.length() == 0) {
                if (sourceProperties.containsKey(shopNameFieldName)) {
                    PropertyUtils.setProperty(source, shopNameFieldName, null);
                }

                return;
            }

            connection = LocalPersistence.getSharedConnection();
            // The shop is looked up within the organisation of the application home found in the
            // contexts, so the same shop id in another organisation is never matched.
            posShopMasPst = connection.prepareStatement(
                    "SELECT * FROM POS_SHOP_MAS " +
                    "WHERE " +
                    "SHOP_ID = ? " +
                    "AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY
            );
            posShopMasPst.setObject(1, shopId);
            posShopMasPst.setObject(2, orgId);

            posShopMasRst = posShopMasPst.executeQuery();

            // An unknown shop writes nothing at all, not even a cleared shop name.
            if (!posShopMasRst.next()) {
                return;
            }

            //set shopName
            final String shopName = posShopMasRst.getString("SHOP_NAME");
            if (sourceProperties.containsKey(shopNameFieldName)) {
                PropertyUtils.setProperty(source, shopNameFieldName, shopName);
            }
            
            //set custId
            final String custId = posShopMasRst.getString("CUST_ID");
            if (sourceProperties.containsKey(custIdFieldName)) {
                PropertyUtils.setProperty(source, custIdFieldName, custId);
            }

            //set deptId
            final String shopDeptId = posShopMasRst.getString("DEPT_ID");
            // A blank shop department is not written. This leaves deptId free to be filled from
            // the customer manager's employee further down.
            if (shopDeptId != null && shopDeptId.length() != 0) {
                if (sourceProperties.containsKey(deptIdFieldName)) {
                    PropertyUtils.setProperty(source, deptIdFieldName, shopDeptId);
                }
            }


            //set start/end date
            Short settlementDay = posShopMasRst.getString("SETTLEMENT_DAY") == null ? 0 : posShopMasRst.getShort("SETTLEMENT_DAY");
            // The period dates are set only when settlementDay is non-zero and the document date
            // is set.
            Date currDate = (Date) PropertyUtils.getProperty(source, docDateFieldName);
            // A null SETTLEMENT_DAY column is read as 0, which skips the period calculation
            // entirely.
            if (settlementDay != 0 && currDate != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currDate);
                Date currentDate = calendar.getTime();
                int currDay = calendar.get(calendar.DATE);
                // On or after the settlement day, the period ends on that day of the document's
                // month. Because settlementDay is at most currDay, which is within the month, no
                // capping is needed here. Example: settlementDay 25 and docDate on day 27 give end
                // day 25 of the same month and start day 26 of the previous month.
                if (currDay >= settlementDay) {

                    // Only year, month and day are changed, so the end date keeps docDate's time
                    // of day.
                    calendar.set(calendar.get(calendar.YEAR), calendar.get(calendar.MONTH), settlementDay);
                    if (sourceProperties.containsKey(endDateFieldName)) {
                        PropertyUtils.setProperty(source, endDateFieldName, calendar.getTime());
                    }
                    // Going back one month and forward one day turns the period end into the day
                    // after the previous settlement day, which is the period start.
                    calendar.add(calendar.MONTH, -1);
                    calendar.add(calendar.DATE, +1);
                    if (sourceProperties.containsKey(startDateFieldName)) {
                        PropertyUtils.setProperty(source, startDateFieldName, calendar.getTime());
                    }

                } else {
                    // Before the settlement day, the most recently closed period ended in the
                    // previous month. Example: settlementDay 25 and docDate on day 10 give end day
                    // 25 of the previous month and start day 26 of the month before that.
                    calendar.add(calendar.MONTH, -1);
                    currentDate = calendar.getTime();
                    System.out.println("--------date:"+currentDate);
                    // A settlement day past the month's end is capped at the month's last day;
                    // for example, day 31 in February becomes the end of February.
                    calendar.set(calendar.get(calendar.YEAR), calendar.get(calendar.MONTH), Math.min(settlementDay, calendar.getActualMaximum(calendar.DATE)));

                    if (sourceProperties.containsKey(endDateFieldName)) {
                        PropertyUtils.setProperty(source, endDateFieldName, calendar.getTime());
                    }
                    calendar.add(calendar.MONTH, -1);
                    // The cap is recomputed for the month two back, so a settlement day past that
                    // month's end is also clamped before one day is added for the start.
                    calendar.set(calendar.DATE, Math.min(settlementDay, calendar.getActualMaximum(calendar.DATE)));
                    calendar.add(calendar.DATE, +1);
                    if (sourceProperties.containsKey(startDateFieldName)) {
                        PropertyUtils.setProperty(source, startDateFieldName, calendar.getTime());
                    }

                }
            }


            //customer is empty, return directly
            if (custId == null || custId.length() == 0) {
                return;
            }

            //content under here will only execute if customer is not empty
            LocalPersistence.closeResultSet(posShopMasRst);
            // All shop values have been read by now, so the shop cursor and statement are released
            // before the customer query.
            LocalPersistence.closeStatement(posShopMasPst);
            connection = LocalPersistence.getSharedConnection();
            customerPst = connection.prepareStatement(
                    "SELECT * FROM CUSTOMER " +
                    "WHERE " +
                    "CUST_ID = ? " +
                    "AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY
            );
            customerPst.setObject(1, custId);
            customerPst.setObject(2, orgId);

            customerRst = customerPst.executeQuery();

            // With no customer row, the shop fields already written stay set and all customer
            // targets are left untouched.
            if (!customerRst.next()) {
                return;
            }

            //set name
            final String custName = customerRst.getString("NAME");
            if (sourceProperties.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(source, nameFieldName, custName);
            }

            //set currency
            if (sourceProperties.containsKey(currIdFieldName)) {
                // The currency is resolved only when the bean takes currId. A blank customer
                // currency falls back to the organisation's home currency.
                String currId = customerRst.getString("CURR_ID");
                if (currId == null || currId.length() == 0) {
                    currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                }
                PropertyUtils.setProperty(source, currIdFieldName, currId);

                if (sourceProperties.containsKey(currRateFieldName)) {
                    // The exchange rate depends on the resolved currency and is looked up for
                    // docDate, or for the current time when the bean has no docDate.
                    final BigDecimal currRate = BusinessUtility.getCurrRate(orgId, currId, currDate == null ? new Date() : currDate, '%');
                    PropertyUtils.setProperty(source, currRateFieldName, currRate);
                }
            }


            //set tax
            if (sourceProperties.containsKey(taxIdFieldName)) {
                // A blank customer tax falls back to the organisation's default output tax. If
                // there is no default, taxId is written exactly as read from the row.
                String taxId = customerRst.getString("TAX_ID");
                if (taxId == null || taxId.length() == 0) {
                    EpTax tax = EpbCommonQueryUtility.getDefaultOutTax(orgId);
                    if (tax != null) {
                        taxId = tax.getTaxId();
                    }
                }
                PropertyUtils.setProperty(source, taxIdFieldName, taxId);

                if (sourceProperties.containsKey(taxRateFieldName)) {
                    // The rate is fetched after the fallback above, so it always matches the taxId
                    // just written.
                    final BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, currDate);
                    PropertyUtils.setProperty(source, taxRateFieldName, taxRate);
                }
            }

            //set taxFlg
            final String taxFlg = customerRst.getString("TAX_FLG");
            if (sourceProperties.containsKey(taxFlgFieldName)) {
                // Only the first character of TAX_FLG is written, as a Character. A null column
                // becomes 'N'.
                PropertyUtils.setProperty(source, taxFlgFieldName, taxFlg == null ? 'N' : taxFlg.charAt(0));
            }

            //set employeeId / depatementId
            CustomerMgr customerMgr = EpbCommonQueryUtility.getDefaultCustomerMgr(orgId, custId, currDate);
            // The default customer manager as of docDate supplies empId, which is written even
            // when it is null. Without a manager, both empId and deptId are left alone.
            if (sourceProperties.containsKey(empIdFieldName) && customerMgr != null) {
                PropertyUtils.setProperty(source, empIdFieldName, customerMgr.getEmpId());

                if (customerMgr.getEmpId() != null && customerMgr.getEmpId().length() != 0) {
                    // The employee's department is used only when the shop gave none, so a shop
                    // department always takes precedence.
                    if (sourceProperties.containsKey(deptIdFieldName) && (shopDeptId == null || shopDeptId.length() == 0)) {
                        // No customer column is read after this point, so the customer cursor is
                        // released before the employee query. The finally block also calls close
                        // on it.
                        LocalPersistence.closeResultSet(customerRst);
                        LocalPersistence.closeStatement(customerPst);

                        empPst = connection.prepareStatement(
                            "SELECT * FROM EP_EMP " +
                            "WHERE " +
                            "ORG_ID = ? AND EMP_ID = ?",
                            ResultSet.TYPE_FORWARD_ONLY,
                            ResultSet.CONCUR_READ_ONLY
                        );
                        empPst.setObject(1, orgId);
                        empPst.setObject(2, customerMgr.getEmpId());
                        empRst = empPst.executeQuery();
                        // When no employee row is found, deptId keeps its current value.
                        if (empRst.next()) {
                            PropertyUtils.setProperty(source, deptIdFieldName, empRst.getString("DEPT_ID"));
                        }
                        


                    }
                }
            }

            //set attnTo
            final String attnTo = EpbCommonQueryUtility.getCustomerAttnTo(custId, orgId);
            if (sourceProperties.containsKey(attnToFieldName)) {
                PropertyUtils.setProperty(source, attnToFieldName, attnTo);
            }

            //set termId (the terms in effect at the document date; none without a date)
            final String termId = currDate == null ? null : EpbCommonQueryUtility.getCustomerTermId(custId, orgId, currDate);
            // Terms are taken for docDate; with no docDate, termId is written as null.
            if (sourceProperties.containsKey(termIdFieldName)) {
                PropertyUtils.setProperty(source, termIdFieldName, termId);
            }

            //set billing address
            CustomerAddr customerAddr = EpbCommonQueryUtility.getCustomerBillingAddresses(custId, orgId);
            // All billing address fields come from the single CustomerAddr looked up above, and
            // each is written only where the bean has the matching property.
            if (sourceProperties.containsKey(billAddrKeyFieldName)) {
                PropertyUtils.setProperty(source, billAddrKeyFieldName, customerAddr.getRecKey());
            }

            if (sourceProperties.containsKey(addrNameFieldName)) {
                PropertyUtils.setProperty(source, addrNameFieldName, customerAddr.getName());
            }

            if (sourceProperties.containsKey(address1FieldName)) {
                PropertyUtils.setProperty(source, address1FieldName, customerAddr.getAddress1());
            }

            if (sourceProperties.containsKey(address2FieldName)) {
                PropertyUtils.setProperty(source, address2FieldName, customerAddr.getAddress2());
            }

            if (sourceProperties.containsKey(address3FieldName)) {
                PropertyUtils.setProperty(source, address3FieldName, customerAddr.getAddress3());
            }

            if (sourceProperties.containsKey(address4FieldName)) {
                PropertyUtils.setProperty(source, address4FieldName, customerAddr.getAddress4());
            }

            if (sourceProperties.containsKey(cityIdFieldName)) {
                PropertyUtils.setProperty(source, cityIdFieldName, customerAddr.getCityId());
            }

            if (sourceProperties.containsKey(stateIdFieldName)) {
                PropertyUtils.setProperty(source, stateIdFieldName, customerAddr.getStateId());
            }

            if (sourceProperties.containsKey(countryIdFieldName)) {
                PropertyUtils.setProperty(source, countryIdFieldName, customerAddr.getCountryId());
            }

            if (sourceProperties.containsKey(zoneIdFieldName)) {
                PropertyUtils.setProperty(source, zoneIdFieldName, customerAddr.getZoneId());
            }

            if (sourceProperties.containsKey(postalcodeFieldName)) {
                PropertyUtils.setProperty(source, postalcodeFieldName, customerAddr.getPostalcode());
            }

            if (sourceProperties.containsKey(phoneFieldName)) {
                PropertyUtils.setProperty(source, phoneFieldName, customerAddr.getPhone());
            }

            if (sourceProperties.containsKey(faxTextFieldName)) {
                PropertyUtils.setProperty(source, faxTextFieldName, customerAddr.getFax());
            }

        } catch (Throwable ex) {
            // Any failure, including reflection or SQL errors, is logged and swallowed. Targets
            // written before the failure stay set, and the caller sees no exception.
            LOG.error("error in action", ex);
        }finally {
            LocalPersistence.closeResultSet(posShopMasRst);
            LocalPersistence.closeStatement(posShopMasPst);
            LocalPersistence.closeResultSet(customerRst);
            LocalPersistence.closeStatement(customerPst);
            LocalPersistence.closeResultSet(empRst);
            LocalPersistence.closeStatement(empPst);
            // This block runs on every exit, including the early returns above.
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeShopIdAutomator.class);
    /**
     * These are bean property names passed to PropertyUtils on the source object.
     */
    private final String shopIdFieldName = "shopId";
    private final String shopNameFieldName = "shopName";
    private final String custIdFieldName = "custId";
    private final String startDateFieldName = "startDate";
    private final String endDateFieldName = "endDate";
    private final String docDateFieldName = "docDate";
    private final String nameFieldName = "name";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    private final String taxFlgFieldName = "taxFlg";
    private final String empIdFieldName = "empId";
    private final String deptIdFieldName = "deptId";
    private final String attnToFieldName = "attnTo";
    private final String termIdFieldName = "termId";
    private final String billAddrKeyFieldName = "billAddrKey";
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
}
