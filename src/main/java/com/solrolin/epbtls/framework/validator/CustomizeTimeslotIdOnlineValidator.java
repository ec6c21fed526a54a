/*
 * Checks that a bean's timeslotId names a timeslot the current organisation may use, and the
 * TIMESLOTLOV setting chooses between two lookups. initialize must run first: it captures the
 * organisation id from the application home and the dpostalcode value from the contexts, and
 * validate writes both into its SQL for every target. With setting B, the id must match a row in
 * EC_TIMESLOT_POSTALCODE whose postal-code range covers that postal code, pulled through
 * EPBRemoteFunctionCall. Otherwise it must match a DELIVERY_TIMESLOT row in a delivery zone that
 * has no organisation or this one. A miss fails at level 2 and an exception at Integer.MIN_VALUE.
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

    private static final Log LOG = LogFactory.getLog(CustomizeTimeslotIdOnlineValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private static final String timeslotIdFieldName = "timeslotId";
    private static final String dpostalcodeFieldName = "dpostalcode";
    /**
     * Set only in initialize and reused unchanged by every later validate call.
     */
    private String masDpostalcode;
    private String orgId;

    public CustomizeTimeslotIdOnlineValidator() {
    }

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
    public void initialize(ValueContext[] contexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(contexts);
        orgId = applicationHome.getOrgId();
        masDpostalcode = (String) ValueContextUtility.findValue(contexts, dpostalcodeFieldName);
    }

    @Override
    public Validation validate(Object target, ValueContext[] contexts) {
        try {
            String timeslotId = (String) PropertyUtils.getProperty(target, timeslotIdFieldName);
            // A null or empty id passes without any lookup.
            if (timeslotId == null || timeslotId.length() == 0) {
                return null;
            }
            String timeSlotLov = BusinessUtility.getSetting("TIMESLOTLOV");
            if (timeSlotLov != null && "B".equals(timeSlotLov)) {
                String timeslotIdClause = null;
                List<RowSet> rsl = null;
                String safeTimeslotId = escapeSql(timeslotId);
                String safeDpostalcode = escapeSql(masDpostalcode);
                // An all-digit id is also tried as a record key, so "123" gives TIMESLOT_ID =
                // '123' OR REC_KEY = '123', while "AM1" matches TIMESLOT_ID only.
                if (isNumeric(timeslotId)) {
                    timeslotIdClause = "(TIMESLOT_ID = '" + safeTimeslotId + "' OR REC_KEY = '" + safeTimeslotId + "')";
                } else {
                    timeslotIdClause = "(TIMESLOT_ID = '" + safeTimeslotId + "')";
                }
                // The postal code must lie in the inclusive range FROM_POSTALCODE to
                // TO_POSTALCODE. Because both sides are string literals, the comparison orders by
                // characters, not by numeric value.
                String sql = "SELECT TIMESLOT_ID FROM EC_TIMESLOT_POSTALCODE WHERE " + timeslotIdClause + " "
                        + " AND ORG_ID = '"+orgId+"' AND FROM_POSTALCODE "
                        + " <=  '"+safeDpostalcode+"'"
                        + "AND TO_POSTALCODE "
                        + " >=  '"+safeDpostalcode+"'"
                        + "ORDER BY TIMESLOT_ID ASC";
                rsl = EPBRemoteFunctionCall.pullRowSet(sql);                
                // Only the first row set in the list is examined, and a single row in it is enough
                // to accept the id.
                if(null != rsl && rsl.size() >= 1){
                    if(rsl.get(0).next()){
                        rsl.clear(); 
                        return(null);                   
                    }
                }
                
                // Reached when no row came back, including when the remote call returns null or an
                // empty list.
                return createBadCaseValidation();
            }else{
                // The IN subquery is built first and the SELECT prefix is then inserted at
                // position 0, giving SELECT 1 FROM DELIVERY_TIMESLOT WHERE TIMESLOT_ID = ? AND
                // DLY_ZONE_ID IN (...). The id is bound as a parameter.
                StringBuilder clause = new StringBuilder();
                clause.append("DLY_ZONE_ID IN (SELECT DLY_ZONE_ID FROM DELIVERYZONE WHERE ");
                clause.append(" ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                clause.insert(0, "SELECT 1 FROM DELIVERY_TIMESLOT WHERE TIMESLOT_ID = ? AND ");
                List resultList = LocalPersistence.getResultList(DeliveryTimeslot.class, clause.toString(), new Object[]{timeslotId});
                // Any returned row accepts the id. An empty list fails it.
                if (!resultList.isEmpty()) {
                    return null;
                }else{
                    return createBadCaseValidation();
                }
            }
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
    }

    @Override
    public void cleanup() {
    }
    
    /**
     * Returns true when every character passes Character.isDigit, which also accepts non-ASCII
     * digits. An empty string returns true, but validate has already returned before that case. A
     * null argument throws.
     */
    public static boolean isNumeric(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /* Doubles single quotes so the value cannot break out of an SQL string literal */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private Validation createExceptionValidation(String desc) {
        Validation eval = new Validation();
        eval.setResultLevel(Integer.MIN_VALUE);
        eval.setResultDescription(desc);
        return eval;
    }

    private Validation createBadCaseValidation() {
        Validation eval = new Validation();
        eval.setResultLevel(2);
        eval.setResultDescription(bundle.getString("MESSAGE_INVALID_TIMESLOTID"));
        return eval;
    }
}
