/*
 * Checks that a store id typed into a form field names a store the current user may pick for an
 * inventory transaction. initialize captures the organisation, location and user from the
 * application home and reads the CROSSORGTRN setting into fields. validate must therefore run
 * after initialize. It reads the transaction type and the store id from the bean and picks a table
 * and a set of WHERE conditions from the application code and field name. It then runs a SELECT 1
 * query and turns an empty result, an unhandled combination or an exception into a Validation,
 * returning null when a matching row exists.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Validates the storeId.
 */
public final class CustomizeStoreIdValidator implements Validator {

    /**
     * Logger.
     */
    private static final Log LOG = LogFactory.getLog(CustomizeStoreIdValidator.class);
    /**
     * UI Resource bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());
    /**
     * Application code passed in by the creator; together with storeIdFieldName it selects which
     * branch of validate builds the query, and unknown codes make every non-empty value fail.
     */
    private final String appCode;
    /**
     * Bean property holding the store id to check; it is also the only field reported by
     * getAssociatedFieldNames, and the branches in validate distinguish the values "storeId1" and
     * "storeId2".
     */
    private final String storeIdFieldName;
    /**
     * Bean property read in validate for the transaction type; when it holds text, most branches
     * add subqueries against INVTRNTYPE_STORETYPE and INVTRNTYPE bound to this value.
     */
    private static final String PROPERTIES_INVTRNTYPE_ID = "invtrntypeId";
    /**
     * Compared with equals, so only an exactly empty string counts as absent here; a value of
     * spaces still triggers the transaction-type subqueries in every branch except INVTRNRN
     * storeId1, which trims first.
     */
    private static final String EMPTY = "";
    /**
     * Only this exact value of the cross-organisation setting widens store matches to other
     * organisations; null or any other setting keeps the own-organisation filter.
     */
    private static final String YES = "Y";

    /**
     * Value of the CROSSORGTRN setting, null until initialize runs; when it equals YES the
     * STOREMAS queries also accept rows with VIEW_BY_OTHERS = 'Y' from other organisations.
     */
    private String grossOrgTrnSetting;
    /**
     * Organisation, location and user of the session, copied in initialize and concatenated into
     * the SQL text rather than bound as parameters.
     */
    private String orgId;
    private String locId;
    private String userId;

    /**
     * Stores the code and field name only; per-session values stay null until initialize is called
     * with the value contexts.
     */
    public CustomizeStoreIdValidator(final String appCode, final String validateFieldName) {
        this.appCode = appCode;
        this.storeIdFieldName = validateFieldName;
    }

    /**
     * The single field this validator is attached to, so a failure is reported against the store
     * id field.
     */
    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{storeIdFieldName};
    }

    /**
     * No description text is supplied; the empty string is returned for every instance.
     */
    @Override
    public String getDescription() {
        return "";
    }

    /**
     * Fixed priority of zero for every instance and every call.
     */
    @Override
    public int getPriority() {
        return 0;
    }

    /**
     * Returns true for every instance.
     */
    @Override
    public boolean suspendOthersWhenFail() {
        return true;
    }

    /**
     * Must run before validate, since validate reads all four fields set here and none of them are
     * recomputed per call.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        ApplicationHome applicationHome;
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);

        // Read once per initialize, so a change to the setting after this point is not seen until
        // initialize is called again.
        grossOrgTrnSetting = BusinessUtility.getSetting("CROSSORGTRN");
        // These three values come from the application home found in the contexts and are reused
        // for every validate call on this instance.
        orgId = applicationHome.getOrgId();
        locId = applicationHome.getLocId();
        userId = applicationHome.getUserId();
    }

    /**
     * Builds the WHERE body first and prepends the SELECT and STORE_ID = ? test at the end,
     * returning null when a row is found, a bad-case Validation when none is or the combination is
     * unhandled, and an exception Validation on any Throwable.
     */
    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        String tableName;

        try {
            // Evaluated before the empty check, so a lookup failure here reaches the catch even
            // for an empty store id.
            final boolean isAdmin = BusinessUtility.isAdmin(userId);
            // PropertyUtils reads the getter reflectively; a bean without this property throws,
            // which the catch turns into an exception validation.
            final String invtrntypeId = (String) PropertyUtils.getProperty(bean, PROPERTIES_INVTRNTYPE_ID);
            final String storeId = (String) PropertyUtils.getProperty(bean, storeIdFieldName);
            // Receives only the condition text after "STORE_ID = ? AND"; the prefix is inserted at
            // position 0 later.
            final StringBuilder sql = new StringBuilder();
            final List<Object> params = new ArrayList<Object>();
            // The store id is added first because the prefix inserted last holds the first
            // placeholder; each branch then adds the transaction type twice for its two later
            // placeholders, giving for example [S01, T1, T1].
            params.add(storeId);

            // An empty or missing store id is not checked at all; returning null reports no
            // problem, leaving emptiness to other validators.
            if (storeId == null || storeId.length() == 0) {
                // Returned before any query is built or run.
                return null;
            } else if (("INVTRNRN".equals(appCode) && "storeId2".equals(storeIdFieldName))
                    || ("INVTRNIN".equals(appCode) && "storeId2".equals(storeIdFieldName))
                    || ("INVTRNPN".equals(appCode) && "storeId2".equals(storeIdFieldName))) {

                // Destination field for three application codes: stores come from STOREMAS,
                // limited to the organisation (or shared stores when the setting is Y), active
                // status and a STORE_TYPE other than W or I.
                tableName = "STOREMAS";

                // With a transaction type, the store must also either have a store type linked to
                // that type with MOVE_FLG = 'I', or the type must have CONTROL_FLG = 'N' and no
                // organisation, an empty organisation, or this one.
                if (invtrntypeId != null && !EMPTY.equals(invtrntypeId)) {
                    // Admin users skip the user-location and user-store membership checks that the
                    // non-admin branches add.
                    if (isAdmin) {
                        // Example with setting Y, org O1, type T1: the final SQL begins "SELECT 1
                        // FROM STOREMAS WHERE STORE_ID = ? AND (ORG_ID = 'O1' OR VIEW_BY_OTHERS =
                        // 'Y') AND STATUS_FLG = 'A'..." with params [store id, T1, T1].
                        if (YES.equals(grossOrgTrnSetting)) {
                            // The parentheses around the ORG_ID OR test keep it from swallowing
                            // the AND conditions that follow.
                            sql.append("(ORG_ID = '").append(orgId)
                                .append("' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I') ")
                                .append("AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN ")
                                .append("(SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE WHERE INVTRNTYPE_ID =  ?")
                                .append(" AND MOVE_FLG = 'I'))) ")
                                .append("OR EXISTS ")
                                .append("( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? ")
                                .append("AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID =  '").append(orgId).append("') ")
                                .append("AND CONTROL_FLG = 'N'))");
                            // Two adds match the two ? placeholders in this branch, in order: the
                            // INVTRNTYPE_STORETYPE subquery, then the INVTRNTYPE EXISTS test.
                            params.add(invtrntypeId);
                            params.add(invtrntypeId);
                        } else {
                            // Same filter as the branch above but restricted to the session
                            // organisation only.
                            sql.append("ORG_ID = '").append(orgId).append("' ")
                                .append("AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I') ")
                                .append("AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN ")
                                .append("(SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  WHERE INVTRNTYPE_ID = ?")
                                .append(" AND MOVE_FLG = 'I'))) ")
                                .append("OR EXISTS ")
                                .append("( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? ")
                                .append("AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                                .append("AND CONTROL_FLG = 'N'))");
                            params.add(invtrntypeId);
                            params.add(invtrntypeId);
                        }
                    } else {
                        // Non-admin users additionally need the store to belong to a location
                        // assigned to them in EP_USER_LOC via STOREMAS_LOC, or to be listed for
                        // them in EP_USER_STORE.
                        if (YES.equals(grossOrgTrnSetting)) {
                            // User membership conditions come first, then the same
                            // transaction-type conditions as the admin case; both groups must
                            // hold.
                            sql.append("(ORG_ID = '").append(orgId)
                                .append("' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I') ")
                                .append("AND ((STORE_ID IN ")
                                .append("(SELECT STOREMAS_LOC.STORE_ID ")
                                .append("FROM STOREMAS_LOC, EP_USER_LOC ")
                                .append("WHERE EP_USER_LOC.USER_ID = '").append(userId).append("' ")
                                .append("AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) ")
                                .append("OR (STORE_ID IN (SELECT STORE_ID ")
                                .append("FROM EP_USER_STORE WHERE USER_ID = '")
                                .append(userId).append("'))) ")
                                .append("AND ((STORE_ID IN ")
                                .append("(SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN ")
                                .append("(SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE ")
                                .append("WHERE MOVE_FLG = 'I' AND INVTRNTYPE_ID = ?")
                                .append("))) ")
                                .append("OR EXISTS ")
                                .append("( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? ")
                                .append("AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                                .append("AND CONTROL_FLG = 'N'))");
                            params.add(invtrntypeId);
                            params.add(invtrntypeId);
                        } else {
                            // Same as the branch above without the VIEW_BY_OTHERS alternative, so
                            // only stores of the session organisation match.
                            sql.append("ORG_ID = '").append(orgId).append("' ")
                                .append("AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I') ")
                                .append("AND ((STORE_ID IN ")
                                .append("(SELECT STOREMAS_LOC.STORE_ID ")
                                .append("FROM STOREMAS_LOC, EP_USER_LOC ")
                                .append("WHERE EP_USER_LOC.USER_ID = '").append(userId).append("' ")
                                .append("AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) ")
                                .append("OR (STORE_ID IN (SELECT STORE_ID ")
                                .append("FROM EP_USER_STORE WHERE USER_ID = '")
                                .append(userId).append("'))) ")
                                .append("AND ((STORE_ID IN ")
                                .append("(SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN ")
                                .append("(SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE ")
                                .append("WHERE MOVE_FLG = 'I' AND INVTRNTYPE_ID = ?")
                                .append("))) ")
                                .append("OR EXISTS ")
                                .append("( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? ")
                                .append("AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                                .append("AND CONTROL_FLG = 'N'))");
                            params.add(invtrntypeId);
                            params.add(invtrntypeId);
                        }
                    }
                } else {
                    // Without a transaction type no placeholders are added beyond the store id, so
                    // params holds exactly one value here.
                    if (isAdmin) {
                        if (YES.equals(grossOrgTrnSetting)) {
                            sql.append("(ORG_ID = '").append(orgId)
                                .append("' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I') ");
                        } else {
                            sql.append("ORG_ID = '").append(orgId)
                                .append("' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I') ");
                        }
                    } else {
                        // Non-admin without a transaction type: organisation, status and type
                        // filters plus the user location or user store membership test.
                        if (YES.equals(grossOrgTrnSetting)) {
                            sql.append("(ORG_ID = '").append(orgId)
                                .append("' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I') ")
                                .append("AND ((STORE_ID IN ")
                                .append("(SELECT STOREMAS_LOC.STORE_ID ")
                                .append("FROM STOREMAS_LOC, EP_USER_LOC ")
                                .append("WHERE EP_USER_LOC.USER_ID = '").append(userId).append("' ")
                                .append("AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) ")
                                .append("OR (STORE_ID IN (SELECT STORE_ID ")
                                .append("FROM EP_USER_STORE WHERE USER_ID = '").append(userId).append("')))");
                        } else {
                            sql.append("ORG_ID = '").append(orgId).append("' ")
                                .append("AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I') ")
                                .append("AND ((STORE_ID IN ")
                                .append("(SELECT STOREMAS_LOC.STORE_ID ")
                                .append("FROM STOREMAS_LOC, EP_USER_LOC ")
                                .append("WHERE EP_USER_LOC.USER_ID = '").append(userId).append("' ")
                                .append("AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) ")
                                .append("OR (STORE_ID IN (SELECT STORE_ID ")
                                .append("FROM EP_USER_STORE WHERE USER_ID = '").append(userId).append("')))");
                        }
                    }
                }

            } else if ("INVTRNRN".equals(appCode) && "storeId1".equals(storeIdFieldName)) {

                // Source field for INVTRNRN: STOREMAS filtered by organisation (or sharing when
                // the setting is Y), active status and store type, with no admin or
                // user-membership distinction.
                tableName = "STOREMAS";

                // Both forms end without a trailing space, unlike most other fragments in this
                // method, and the clause below is appended directly after.
                if (YES.equals(grossOrgTrnSetting)) {
                    sql.append("(ORG_ID = '").append(orgId).append("' OR VIEW_BY_OTHERS = 'Y') ")
                        .append("AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')");
                } else {
                    sql.append("ORG_ID = '").append(orgId).append("' ")
                        .append("AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')");
                }

                // Here the transaction type is trimmed, so a value of only spaces skips the
                // subqueries, and the store type link must use MOVE_FLG = 'O' rather than 'I'.
                if ("INVTRNRN".equals(appCode) && invtrntypeId != null && invtrntypeId.trim().length() != 0) {
                    sql.append("AND ((STORE_ID IN ")
                        .append("(SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN ")
                        .append("(SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE WHERE INVTRNTYPE_ID = ?")
                        .append(" AND MOVE_FLG = 'O'))) ")
                        .append("OR EXISTS ")
                        .append("( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? ")
                        .append("AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                        .append("AND CONTROL_FLG = 'N'))");
                    // Added only inside this block, so without a transaction type the parameter
                    // list stays at the single store id.
                    params.add(invtrntypeId);
                    params.add(invtrntypeId);
                }

            } else if (("INVTRNN".equals(appCode) && "storeId1".equals(storeIdFieldName))
                    || ("INVTRNIN".equals(appCode) && "storeId1".equals(storeIdFieldName))) {

                // For these codes the source store is looked up in STOREMAS_LOC_VIEW and tied to
                // the session location, not to the organisation filters or admin status used
                // elsewhere.
                tableName = "STOREMAS_LOC_VIEW";

                // With a transaction type, the store in this location must have an active STOREMAS
                // row whose type is linked with MOVE_FLG = 'O', or the type must have CONTROL_FLG
                // = 'N' for a blank or matching organisation.
                if (invtrntypeId != null && !EMPTY.equals(invtrntypeId)) {
                    // STATUS_FLG is checked inside the STOREMAS subquery because the view row
                    // itself is filtered only by LOC_ID here.
                    sql.append("LOC_ID = '").append(locId).append("' AND ")
                        .append("((STORE_ID IN ")
                        .append("(SELECT STORE_ID FROM STOREMAS WHERE ")
                        .append("STATUS_FLG = 'A' AND ")
                        .append("STORETYPE_ID IN ")
                        .append("(SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE WHERE MOVE_FLG = 'O' AND ")
                        .append("INVTRNTYPE_ID = ?))) ")
                        .append("OR EXISTS ")
                        .append("( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? ")
                        .append("AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                        .append("AND CONTROL_FLG = 'N'))");
                    params.add(invtrntypeId);
                    params.add(invtrntypeId);
                } else {
                    // Without a transaction type, the view row for this location must match an
                    // active STOREMAS row of the session organisation through the correlated
                    // STORE_ID test.
                    sql.append("LOC_ID = '")
                        .append(locId).append("' ")
                        .append("AND EXISTS (SELECT 1 FROM STOREMAS ")
                        .append("WHERE ORG_ID = '").append(orgId).append("' ")
                        .append("AND STATUS_FLG = 'A' AND STORE_ID = STOREMAS_LOC_VIEW.STORE_ID)");
                }

            } else if (("INVTRNN".equals(appCode) && "storeId2".equals(storeIdFieldName))
                    || ("INVTRNTN".equals(appCode) && "storeId2".equals(storeIdFieldName))) {

                // Destination field for INVTRNN and INVTRNTN: same location-bound lookup as the
                // source branch above, except the store type link uses MOVE_FLG = 'I'.
                tableName = "STOREMAS_LOC_VIEW";

                // Example: code INVTRNTN, field storeId2, type T1, location L1 gives "SELECT 1
                // FROM STOREMAS_LOC_VIEW WHERE STORE_ID = ? AND LOC_ID = 'L1' AND ((STORE_ID IN
                // ..." with params [store id, T1, T1].
                if (invtrntypeId != null && !EMPTY.equals(invtrntypeId)) {
                    sql.append("LOC_ID = '").append(locId).append("' AND ")
                        .append("((STORE_ID IN ")
                        .append("(SELECT STORE_ID FROM STOREMAS WHERE ")
                        .append("STATUS_FLG = 'A' AND ")
                        .append("STORETYPE_ID IN ")
                        .append("(SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE WHERE MOVE_FLG = 'I' AND ")
                        .append("INVTRNTYPE_ID = ?))) ")
                        .append("OR EXISTS ")
                        .append("( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? ")
                        .append("AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                        .append("AND CONTROL_FLG = 'N'))");
                    params.add(invtrntypeId);
                    params.add(invtrntypeId);
                } else {
                    // Identical to the no-type source case: location match plus an active STOREMAS
                    // row in this organisation.
                    sql.append("LOC_ID = '")
                        .append(locId).append("' ")
                        .append("AND EXISTS (SELECT 1 FROM STOREMAS ")
                        .append("WHERE ORG_ID = '").append(orgId).append("' ")
                        .append("AND STATUS_FLG = 'A' AND STORE_ID = STOREMAS_LOC_VIEW.STORE_ID)");
                }

            } else if (("INVTRNPN".equals(appCode) && "storeId1".equals(storeIdFieldName))
                    || ("INVTRNTN".equals(appCode) && "storeId1".equals(storeIdFieldName))) {

                // Source field for INVTRNPN and INVTRNTN: mirrors the STOREMAS destination branch
                // for INVTRNRN, INVTRNIN and INVTRNPN but requires MOVE_FLG = 'O' in the store
                // type link.
                tableName = "STOREMAS";

                // The same four-way split on transaction type present, admin status and the
                // cross-organisation setting decides how many filters apply.
                if (invtrntypeId != null && !EMPTY.equals(invtrntypeId)) {
                    if (isAdmin) {
                        // Admin with the setting Y: organisation or shared stores, active, type
                        // not W or I, and the 'O' type link or uncontrolled transaction type.
                        if (YES.equals(grossOrgTrnSetting)) {
                            sql.append("(ORG_ID = '").append(orgId)
                                .append("' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I') ")
                                .append("AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN ")
                                .append("(SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  WHERE INVTRNTYPE_ID = ?")
                                .append(" AND MOVE_FLG = 'O'))) ")
                                .append("OR EXISTS ")
                                .append("( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? ")
                                .append("AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                                .append("AND CONTROL_FLG = 'N'))");
                            params.add(invtrntypeId);
                            params.add(invtrntypeId);
                        } else {
                            // Admin without cross-organisation access: only stores of the session
                            // organisation, with the same transaction-type alternatives.
                            sql.append("ORG_ID = '").append(orgId)
                                .append("' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I') ")
                                .append("AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN ")
                                .append("(SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE ")
                                .append(" ")
                                .append("WHERE INVTRNTYPE_ID = ? AND MOVE_FLG = 'O'))) ")
                                .append("OR EXISTS ")
                                .append("( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? ")
                                .append("AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                                .append("AND CONTROL_FLG = 'N'))");
                            params.add(invtrntypeId);
                            params.add(invtrntypeId);
                        }
                    } else {
                        // Non-admin users must pass both the user location or user store
                        // membership test and the transaction-type test.
                        if (YES.equals(grossOrgTrnSetting)) {
                            sql.append("(ORG_ID = '").append(orgId)
                                .append("' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' ")
                                .append(" AND STORE_TYPE NOT IN ('W','I') ")
                                .append("AND ((STORE_ID IN ")
                                .append("(SELECT STOREMAS_LOC.STORE_ID ")
                                .append("FROM STOREMAS_LOC, EP_USER_LOC ")
                                .append("WHERE EP_USER_LOC.USER_ID = '").append(userId).append("' ")
                                .append("AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) ")
                                .append("OR (STORE_ID IN (SELECT STORE_ID ")
                                .append("FROM EP_USER_STORE WHERE USER_ID = '")
                                .append(userId).append("'))) ")
                                .append("AND ((STORE_ID IN ")
                                .append("(SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN ")
                                .append("(SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE ")
                                .append(" ")
                                .append("WHERE MOVE_FLG = 'O' AND INVTRNTYPE_ID = ?))) ")
                                .append("OR EXISTS ")
                                .append("( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? ")
                                .append("AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                                .append("AND CONTROL_FLG = 'N'))");
                            params.add(invtrntypeId);
                            params.add(invtrntypeId);
                        } else {
                            sql.append("ORG_ID = '").append(orgId).append("' AND STATUS_FLG = 'A'  ")
                                .append(" AND STORE_TYPE NOT IN ('W','I') ")
                                .append("AND ((STORE_ID IN ")
                                .append("(SELECT STOREMAS_LOC.STORE_ID ")
                                .append("FROM STOREMAS_LOC, EP_USER_LOC ")
                                .append("WHERE EP_USER_LOC.USER_ID = '").append(userId).append("' ")
                                .append("AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) ")
                                .append("OR (STORE_ID IN (SELECT STORE_ID ")
                                .append("FROM EP_USER_STORE ")
                                .append("WHERE USER_ID = '").append(userId).append("'))) ")
                                .append("AND ((STORE_ID IN ")
                                .append("(SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN ")
                                .append("(SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE ")
                                .append(" ")
                                .append("WHERE MOVE_FLG = 'O' AND INVTRNTYPE_ID = ?))) ")
                                .append("OR EXISTS ")
                                .append("( SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = ? ")
                                .append("AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                                .append("AND CONTROL_FLG = 'N'))");
                            params.add(invtrntypeId);
                            params.add(invtrntypeId);
                        }
                    }
                } else {
                    // No transaction type: params stays at the single store id and only
                    // organisation, status, type and, for non-admins, membership filters apply.
                    if (isAdmin) {
                        if (YES.equals(grossOrgTrnSetting)) {
                            sql.append("(ORG_ID = '").append(orgId)
                                .append("' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')");
                        } else {
                            sql.append("ORG_ID = '").append(orgId)
                                .append("' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')");
                        }
                    } else {
                        // Non-admin branch repeats the membership filter used for destination
                        // stores, with or without the VIEW_BY_OTHERS alternative.
                        if (YES.equals(grossOrgTrnSetting)) {
                            sql.append("(ORG_ID = '").append(orgId)
                                .append("' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A'  AND STORE_TYPE NOT IN ('W','I') ")
                                .append("AND ((STORE_ID IN ")
                                .append("(SELECT STOREMAS_LOC.STORE_ID ")
                                .append("FROM STOREMAS_LOC, EP_USER_LOC ")
                                .append("WHERE EP_USER_LOC.USER_ID = '").append(userId).append("' ")
                                .append("AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) ")
                                .append("OR (STORE_ID IN (SELECT STORE_ID ")
                                .append("FROM EP_USER_STORE WHERE USER_ID = '")
                                .append(userId).append("')))");
                        } else {
                            sql.append("ORG_ID = '").append(orgId)
                                .append("' AND STATUS_FLG = 'A'   AND STORE_TYPE NOT IN ('W','I') ")
                                .append("AND ((STORE_ID IN ")
                                .append("(SELECT STOREMAS_LOC.STORE_ID ")
                                .append("FROM STOREMAS_LOC, EP_USER_LOC ")
                                .append("WHERE EP_USER_LOC.USER_ID = '").append(userId).append("' ")
                                .append("AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) ")
                                .append("OR (STORE_ID IN (SELECT STORE_ID ")
                                .append("FROM EP_USER_STORE ")
                                .append("WHERE USER_ID = '").append(userId).append("')))");
                        }
                    }
                }

            } else {
                // Any other code and field pair, for example INVTRNTN with a field other than
                // storeId1 or storeId2, fails without querying.
                return createBadCaseValidation();
            }

            // Prepending last lets every branch start its condition text without a leading AND;
            // tableName is always assigned on the paths that reach this line.
            sql.insert(0, "SELECT 1 FROM " + tableName + " WHERE STORE_ID = ? AND ");

            // Runs the query with params bound positionally; the rows' contents are ignored and
            // only whether any came back matters.
            final List<Vector> list = EpbApplicationUtility.getResultList(sql.toString(), params);

            // A null or empty result means no store met the conditions, which is reported as an
            // invalid store rather than an exception.
            if (list == null || list.isEmpty()) {
                return createBadCaseValidation();
            } else {
                return null;
            }
        } catch (Throwable ex) {
            // Catching Throwable means reflection, lookup, query and bundle errors all end here
            // instead of propagating to the caller.
            LOG.error("error validating", ex);
            // The exception message, which may be null, becomes the description shown to the user.
            return createExceptionValidation(ex.getMessage());
        }
    }

    /**
     * Nothing is released; the fields set in initialize keep their values after this call.
     */
    @Override
    public void cleanup() {
    }

    /**
     * Creates an exception validation object with given validation message.
     *
     * @param message validation message
     * @return exception validation object
     */
    private Validation createExceptionValidation(String message) {
        final Validation validation = new Validation();
        // Integer.MIN_VALUE keeps exception results distinct from the fixed level 2 used for an
        // invalid store.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }

    /**
     * Creates a bad case validation object with invalid store message.
     *
     * @return bad case validation object
     */
    private Validation createBadCaseValidation() {
        final Validation validation = new Validation();
        // Fixed level 2 for every invalid or unhandled store id, with a localised message from the
        // "epbtls" bundle.
        validation.setResultLevel(2);
        // A missing MESSAGE_INVALID_STORE key makes ResourceBundle throw, which inside validate is
        // caught and reported as an exception validation.
        validation.setResultDescription(bundle.getString("MESSAGE_INVALID_STORE"));
        return validation;
    }
}
