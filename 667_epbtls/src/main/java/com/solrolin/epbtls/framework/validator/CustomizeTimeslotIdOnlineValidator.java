/*
 * Checks that a bean's timeslotId names a known delivery timeslot for the current organization,
 * using one of two lookups chosen by the TIMESLOTLOV setting. initialize must run first, because
 * it caches orgId and the master postal code from the context value named dpostalcode. When the
 * setting is "B", a query string is built from quote-doubled literals and sent through
 * EPBRemoteFunctionCall, and a row must have a postal-code range that contains that code. Any
 * other setting runs a parameterized local query on DELIVERY_TIMESLOT, limited to the
 * organization's delivery zones. A null result means pass, level 2 means an unknown timeslot, and
 * Integer.MIN_VALUE means an exception.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.DeliveryTimeslot;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.List;
import java.util.ResourceBundle;

import javax.sql.RowSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class CustomizeTimeslotIdOnlineValidator implements Validator {

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{timeslotIdFieldName};
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return true;
    }

    @Override
    public void initialize(ValueContext[] context) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(context);
        orgId = applicationHome.getOrgId();
        // Read once here; masDpostalcode is null when the context holds no dpostalcode value.
        masDpostalcode = (String) ValueContextUtility.findValue(context, dpostalcodeFieldName);
    }

    @Override
    public Validation validate(Object obj, ValueContext[] context) {
        try {
            String timeslotIdValue = (String) PropertyUtils.getProperty(obj, timeslotIdFieldName);
            if (timeslotIdValue == null || timeslotIdValue.length() == 0) {
                return null;
            }

            // The setting is read again on every validate call, so a change takes effect without
            // reinitializing.
            String istSetting = BusinessUtility.getSetting("TIMESLOTLOV");

            // setting "B": the timeslot must cover the master's delivery postal code
            if (null != istSetting && "B".equals(istSetting)) {

                String escapedTimeslotId = escapeSqlLiteral(timeslotIdValue);
                String escapedPostalcode = escapeSqlLiteral(masDpostalcode);

                String predicate;
                // An all-digit id may also match REC_KEY. For example, "123" matches TIMESLOT_ID
                // '123' or REC_KEY '123', while "A1" is compared with TIMESLOT_ID only.
                if (isNumeric(timeslotIdValue)) {
                    predicate = "(TIMESLOT_ID = '" + escapedTimeslotId + "' OR REC_KEY = '" + escapedTimeslotId + "')";
                } else {
                    predicate = "(TIMESLOT_ID = '" + escapedTimeslotId + "')";
                }

                // FROM_POSTALCODE and TO_POSTALCODE are compared as quoted strings, so the range
                // test follows the database's string ordering, not numeric order.
                String hql = "SELECT TIMESLOT_ID FROM EC_TIMESLOT_POSTALCODE WHERE "
                        + predicate + "  AND ORG_ID = '" + orgId + "' "
                        + "AND FROM_POSTALCODE  <=  '" + escapedPostalcode + "'"
                        + "AND TO_POSTALCODE  >=  '" + escapedPostalcode + "'"
                        + "ORDER BY TIMESLOT_ID ASC";

                List<RowSet> result = EPBRemoteFunctionCall.pullRowSet(hql);

                // Only the first RowSet is inspected, and next() returning true means at least one
                // timeslot covers the postal code.
                if (null != result && result.size() >= 1) {
                    if (result.get(0).next()) {
                        result.clear();
                        return null;
                    }
                }

                return createBadCaseValidation();

            } else {

                StringBuilder hqlWhere = new StringBuilder();
                hqlWhere.append("DLY_ZONE_ID IN (SELECT DLY_ZONE_ID FROM DELIVERYZONE WHERE  ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                // The prefix goes in front of the zone filter, leaving TIMESLOT_ID = ? as the
                // first condition, bound to timeslotIdValue.
                hqlWhere.insert(0, "SELECT 1 FROM DELIVERY_TIMESLOT WHERE TIMESLOT_ID = ? AND ");

                List<Object> result = LocalPersistence.getResultList(DeliveryTimeslot.class, hqlWhere.toString(), new Object[]{timeslotIdValue});

                if (!result.isEmpty()) {
                    return null;
                }

                return createBadCaseValidation();
            }

        } catch (Throwable t) {
            LOG.error("error validating", t);
            return createExceptionValidation(t.getMessage());
        }
    }

    @Override
    public void cleanup() {
    }

    /**
     * The loop never runs for an empty string, so it returns true; validate never passes one,
     * because empty ids return earlier. Character.isDigit also accepts non-ASCII Unicode digits.
     */
    public static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    // doubles single quotes so the value stays inside its SQL string literal
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    private Validation createExceptionValidation(String msg) {
        Validation validation = new Validation();
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(msg);
        return validation;
    }
    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        // Uses the same level 2 as the sale-type check, with the MESSAGE_INVALID_TIMESLOTID text
        // from the epbtls bundle.
        validation.setResultLevel(2);
        validation.setResultDescription(bundle.getString("MESSAGE_INVALID_TIMESLOTID"));
        return validation;
    }
    private static final Log LOG = LogFactory.getLog(CustomizeTimeslotIdOnlineValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private static final String timeslotIdFieldName = "timeslotId";
    private static final String dpostalcodeFieldName = "dpostalcode";
    private String masDpostalcode;
    private String orgId;
}
