/*
 * Checks that a store id entered in one field of a form object names a store the current user may
 * pick for an inventory transaction. It runs a one-row SQL lookup whose WHERE clause depends on
 * the application code and field name, the CROSSORGTRN setting, whether the user is an admin, and
 * the object's optional transaction type id. `initialize` must run before `validate`, because it
 * caches the setting and the organisation, location and user ids that `validate` splices into the
 * SQL. `validate` returns null when the store is accepted. It returns a level 2 validation when
 * the store is not found or the app/field pair is unsupported. It returns an `Integer.MIN_VALUE`
 * validation when anything throws.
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
import com.bririren.pst.entity.Storemas;

import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The instance keeps per-session state in its mutable fields, so each `initialize` overwrites the
 * values used by later `validate` calls.
 */
public final class CustomizeStoreIdValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(CustomizeStoreIdValidator.class);
    /**
     * Loaded once per instance through the application's bundle control; only the
     * `MESSAGE_INVALID_STORE` key is read, in `createBadCaseValidation`.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());
    /**
     * Together with `storeIdFieldName`, this picks one of five query branches in `validate`; any
     * other pairing is rejected without a query.
     */
    private final String appCode;
    /**
     * Besides choosing the branch, this is the bean property read from the validated object, for
     * example "storeId1" or "storeId2".
     */
    private final String storeIdFieldName;
    /**
     * Read by reflection from the same object; a null or empty value means no transaction type
     * filter is added.
     */
    private static final String PROPERTIES_INVTRNTYPE_ID = "invtrntypeId";
    private static final String EMPTY = "";
    private static final String YES = "Y";
    /**
     * Value of the CROSSORGTRN setting; "Y" or "S" widens the organisation test to `(ORG_ID = org
     * OR VIEW_BY_OTHERS = 'Y')`, and any other value, null included, keeps `ORG_ID = org`.
     */
    private String grossOrgTrnSetting;
    /**
     * `orgId`, `locId` and `userId` stay null until `initialize` runs; until then a null would be
     * appended as the text "null" in the SQL.
     */
    private String orgId;
    private String locId;
    private String userId;

    /**
     * Constructor.
     * 
     * @param applicationCode application code
     * @param fieldName field name
     */
    public CustomizeStoreIdValidator(String applicationCode, String fieldName) {
        this.appCode = applicationCode;
        this.storeIdFieldName = fieldName;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        // Only the configured store field is reported, even though `validate` also reads the
        // transaction type property.
        return new String[]{storeIdFieldName};
    }

    @Override
    public String getDescription() {
        return EMPTY;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        // Always true, whatever the outcome; the caller decides what it does with this flag.
        return true;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // The application home comes from the value contexts passed in; its org, location and user
        // ids scope every query.
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        this.grossOrgTrnSetting = BusinessUtility.getSetting("CROSSORGTRN");
        this.orgId = applicationHome.getOrgId();
        this.locId = applicationHome.getLocId();
        this.userId = applicationHome.getUserId();
    }

    @Override
    public Validation validate(Object object, ValueContext[] valueContexts) {
        try {
            // Looked up on every call, using the user id cached by `initialize`; it only affects
            // the three `STOREMAS` branches that distinguish admins.
            boolean isAdmin = BusinessUtility.isAdmin(this.userId);
            // `PropertyUtils.getProperty` throws when the object has no readable `invtrntypeId`
            // property, and the cast throws for a non-String value; both end in the catch block.
            String invtrntypeId = (String) PropertyUtils.getProperty(object, PROPERTIES_INVTRNTYPE_ID);
            if (invtrntypeId != null) {
                // the value is put into SQL literals below, so quotes are escaped
                invtrntypeId = invtrntypeId.replace("'", "''");
            }
            String storeId = (String) PropertyUtils.getProperty(object, this.storeIdFieldName);
            // A null or zero-length store id passes without a query; a value of spaces is not
            // trimmed and is looked up as is.
            if (storeId == null || storeId.length() == 0) {
                return null;
            } else {
                // The builder holds only the condition after WHERE; the SELECT prefix is inserted
                // at position 0 once `fromTable` is known.
                final StringBuilder sb = new StringBuilder();
                String fromTable;
                // INVTRNRN INVTRNIN INVTRNPN STOREID2
                if (("INVTRNRN".equals(appCode) && "storeId2".equals(storeIdFieldName))
                        || ("INVTRNIN".equals(appCode) && "storeId2".equals(storeIdFieldName))
                        || ("INVTRNPN".equals(appCode) && "storeId2".equals(storeIdFieldName))) {
                    // For the destination store of these apps, candidates come from `STOREMAS`,
                    // and transaction type rules use `MOVE_FLG = 'I'`.
                    fromTable = "STOREMAS";
                    if (invtrntypeId == null || EMPTY.equals(invtrntypeId)) {
                        // Admins skip the user access test; non-admins must reach the store
                        // through a location in `EP_USER_LOC` mapped in `STOREMAS_LOC`, or
                        // directly through `EP_USER_STORE`.
                        if (isAdmin) {
                            if (YES.equals(grossOrgTrnSetting) || "S".equals(grossOrgTrnSetting)) {
                                sb.append("(ORG_ID = '").append(orgId).append("' OR VIEW_BY_OTHERS = 'Y')").append(" AND STATUS_FLG = 'A' ").
                                        append("AND STORE_TYPE NOT IN ('W','I') ");
                            } else {
                                sb.append("ORG_ID = '").append(orgId).append("' AND STATUS_FLG = 'A' ").
                                        append("AND STORE_TYPE NOT IN ('W','I') ");
                            }

                        } else {
                            if (YES.equals(grossOrgTrnSetting) || "S".equals(grossOrgTrnSetting)) {
                                sb.append("(ORG_ID = '").append(orgId).append("' OR VIEW_BY_OTHERS = 'Y')").
                                        append(" AND STATUS_FLG = 'A' ").
                                        append("AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC ").
                                        append("WHERE EP_USER_LOC.USER_ID = '").append(userId).append("' AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN ").
                                        append("(SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = '").append(userId).append("')))");
                            } else {
                                sb.append("ORG_ID = '").append(orgId).append("' AND STATUS_FLG = 'A' ").
                                        append("AND STORE_TYPE NOT IN ('W','I') ").
                                        append("AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC ").
                                        append("WHERE EP_USER_LOC.USER_ID = '").append(userId).append("' AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) ").
                                        append("OR (STORE_ID IN (SELECT STORE_ID FROM EP_USER_STORE ").
                                        append("WHERE USER_ID = '").append(userId).append("')))");
                            }

                        }
                    } else {
                        // With a transaction type, the store also passes when its store type is
                        // linked to that type with `MOVE_FLG = 'I'`, or when the type has
                        // `CONTROL_FLG = 'N'` and an org that is null, empty or the current one,
                        // which lifts the store type test.
                        if (isAdmin) {
                            if (YES.equals(grossOrgTrnSetting) || "S".equals(grossOrgTrnSetting)) {
                                sb.append("(ORG_ID = '").append(orgId).append("' OR VIEW_BY_OTHERS = 'Y')").append(" AND STATUS_FLG = 'A' ").
                                        append("AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS ").
                                        append("WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE ").
                                        append("WHERE INVTRNTYPE_ID =  '").append(invtrntypeId).append("' AND MOVE_FLG = 'I'))) ").
                                        append("OR EXISTS ( ").
                                        append("SELECT 1 FROM INVTRNTYPE ").
                                        append("WHERE INVTRNTYPE_ID = '").append(invtrntypeId).
                                        append("' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID =  '").append(orgId).
                                        append("') AND CONTROL_FLG = 'N'))");
                            } else {
                                sb.append("ORG_ID = '").append(orgId).append("' AND STATUS_FLG = 'A' ").
                                        append("AND STORE_TYPE NOT IN ('W','I') ").
                                        append("AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN ").
                                        append("(SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  ").
                                        append("WHERE INVTRNTYPE_ID = '").append(invtrntypeId).append("' AND MOVE_FLG = 'I'))) ").
                                        append("OR EXISTS ( ").
                                        append("SELECT 1 FROM INVTRNTYPE ").
                                        append("WHERE INVTRNTYPE_ID = '").append(invtrntypeId).
                                        append("' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).
                                        append("') AND CONTROL_FLG = 'N'))");

                            }

                        } else {
                            // The non-admin form joins the user access test and the transaction
                            // type test with AND, so both must hold.
                            if (YES.equals(grossOrgTrnSetting) || "S".equals(grossOrgTrnSetting)) {
                                sb.append("(ORG_ID = '").append(orgId).append("' OR VIEW_BY_OTHERS = 'Y')").
                                        append(" AND STATUS_FLG = 'A' ").
                                        append("AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC ").
                                        append("WHERE EP_USER_LOC.USER_ID = '").append(userId).append("' AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN ").
                                        append("(SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = '").append(userId).append("'))) ").
                                        append("AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE ").
                                        append("WHERE MOVE_FLG = 'I' AND INVTRNTYPE_ID = '").append(invtrntypeId).append("'))) OR EXISTS ( ").
                                        append("SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = '").append(invtrntypeId).
                                        append("' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).
                                        append("') AND CONTROL_FLG = 'N'))");
                            } else {
                                sb.append("ORG_ID = '").append(orgId).append("' AND STATUS_FLG = 'A' ").
                                        append("AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID ").
                                        append("FROM STOREMAS_LOC, EP_USER_LOC ").
                                        append("WHERE EP_USER_LOC.USER_ID = '").append(userId).
                                        append("' AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN ").
                                        append("(SELECT STORE_ID FROM EP_USER_STORE ").
                                        append("WHERE USER_ID = '").append(userId).append("'))) ").
                                        append("AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE ").
                                        append("WHERE MOVE_FLG = 'I' AND INVTRNTYPE_ID = '").append(invtrntypeId).append("'))) ").
                                        append("OR EXISTS ( ").
                                        append("SELECT 1 FROM INVTRNTYPE ").
                                        append("WHERE INVTRNTYPE_ID = '").append(invtrntypeId).
                                        append("' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).
                                        append("') AND CONTROL_FLG = 'N'))");
                            }

                        }
                    }
                    // Only this branch logs its condition, and it logs the WHERE fragment before
                    // the SELECT prefix is added.
                    LOG.info("CustomizeStoreIdValidator SQL:" + sb.toString());
                    // INVTRNRN STOREID1
                } else if ("INVTRNRN".equals(appCode) && "storeId1".equals(storeIdFieldName)) {
                    // The source store for INVTRNRN has no admin distinction; access depends only
                    // on organisation, status and store type, plus the outbound type rule below.
                    fromTable = "STOREMAS";
                    if (YES.equals(grossOrgTrnSetting) || "S".equals(grossOrgTrnSetting)) {
                        sb.append("(ORG_ID = '").append(orgId).append("' OR VIEW_BY_OTHERS = 'Y')").
                                append(" AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')");
                    } else {
                        sb.append("ORG_ID = '").append(orgId).append("' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')");
                    }
                    // The `appCode` test always holds inside this branch, so the effective
                    // condition is a non-blank type id; unlike the other branches, a
                    // whitespace-only id also counts as blank.
                    if ("INVTRNRN".equals(appCode) && invtrntypeId != null && invtrntypeId.trim().length() != 0) {
                        // Outbound rule: the store type must be linked to the transaction type
                        // with `MOVE_FLG = 'O'`, unless the type is uncontrolled for this org.
                        sb.append("AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE ").
                                append("WHERE INVTRNTYPE_ID = '").append(invtrntypeId).append("' AND MOVE_FLG = 'O'))) OR EXISTS ( ").
                                append("SELECT 1 FROM INVTRNTYPE ").
                                append("WHERE INVTRNTYPE_ID = '").append(invtrntypeId).
                                append("' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).
                                append("') AND CONTROL_FLG = 'N'))");
                    }
                    // INVTRNN/INVTRNIN STOREID1
                } else if (("INVTRNN".equals(appCode) && "storeId1".equals(storeIdFieldName)) || ("INVTRNIN".equals(appCode) && "storeId1".equals(storeIdFieldName))) {
                    // These branches query the location view, restricted to the user's current
                    // location id rather than the organisation's store list or user access tables.
                    fromTable = "STOREMAS_LOC_VIEW";
                    if (invtrntypeId == null || EMPTY.equals(invtrntypeId)) {
                        sb.append("LOC_ID = '").append(locId).append("' AND ").
                                append("EXISTS (SELECT 1 FROM STOREMAS WHERE ORG_ID = '").append(orgId).append("' AND STATUS_FLG = 'A' ").
                                append("AND STORE_ID = STOREMAS_LOC_VIEW.STORE_ID)");
                    } else {
                        // With a type, the `STOREMAS` subquery checks active status and outbound
                        // linkage but not `ORG_ID`; the org appears only in the uncontrolled-type
                        // `EXISTS` test.
                        sb.append("LOC_ID = '").append(locId).append("' AND ").
                                append("((STORE_ID IN (SELECT STORE_ID FROM STOREMAS ").
                                append("WHERE STATUS_FLG = 'A' AND STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE ").
                                append("WHERE MOVE_FLG = 'O' AND INVTRNTYPE_ID = '").append(invtrntypeId).append("'))) OR EXISTS ( ").
                                append("SELECT 1 FROM INVTRNTYPE ").
                                append("WHERE INVTRNTYPE_ID = '").append(invtrntypeId).
                                append("' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).
                                append("') AND CONTROL_FLG = 'N'))");
                    }
                    // INVTRNN INVTRNTN STOREID2
                } else if (("INVTRNN".equals(appCode) && "storeId2".equals(storeIdFieldName)) || ("INVTRNTN".equals(appCode) && "storeId2".equals(storeIdFieldName))) {
                    fromTable = "STOREMAS_LOC_VIEW";
                    if (invtrntypeId == null || EMPTY.equals(invtrntypeId)) {
                        sb.append("LOC_ID = '").append(locId).append("' AND ").
                                append("EXISTS (SELECT 1 FROM STOREMAS WHERE ORG_ID = '").append(orgId).append("' AND STATUS_FLG = 'A' ").
                                append("AND STORE_ID = STOREMAS_LOC_VIEW.STORE_ID)");
                    } else {
                        // The same shape as the source-side location branch, except that the
                        // linkage uses `MOVE_FLG = 'I'`.
                        sb.append("LOC_ID = '").append(locId).append("' AND ").
                                append("((STORE_ID IN (SELECT STORE_ID FROM STOREMAS ").
                                append("WHERE STATUS_FLG = 'A' AND STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE ").
                                append("WHERE MOVE_FLG = 'I' AND INVTRNTYPE_ID = '").append(invtrntypeId).append("'))) OR EXISTS ( ").
                                append("SELECT 1 FROM INVTRNTYPE ").
                                append("WHERE INVTRNTYPE_ID = '").append(invtrntypeId).
                                append("' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).
                                append("') AND CONTROL_FLG = 'N'))");
                    }
                } // INVTRNPN INVTRNTN STOREID1
                else if (("INVTRNPN".equals(appCode) && "storeId1".equals(storeIdFieldName)) || ("INVTRNTN".equals(appCode) && "storeId1".equals(storeIdFieldName))) {
                    // Mirrors the first branch clause by clause, but the transaction type linkage
                    // uses `MOVE_FLG = 'O'` instead of `'I'`.
                    fromTable = "STOREMAS";
                    if (invtrntypeId == null || EMPTY.equals(invtrntypeId)) {
                        // With no type, admins get the plain organisation filter, while non-admins
                        // must also reach the store through their locations or direct store
                        // grants.
                        if (isAdmin) {
                            if (YES.equals(grossOrgTrnSetting) || "S".equals(grossOrgTrnSetting)) {
                                sb.append("(ORG_ID = '").append(orgId).append("' OR VIEW_BY_OTHERS = 'Y')").append(" AND STATUS_FLG = 'A' ").
                                        append("AND STORE_TYPE NOT IN ('W','I')");
                            } else {
                                sb.append("ORG_ID = '").append(orgId).append("' AND STATUS_FLG = 'A' ").
                                        append("AND STORE_TYPE NOT IN ('W','I')");
                            }
                        } else {
                            if (YES.equals(grossOrgTrnSetting) || "S".equals(grossOrgTrnSetting)) {
                                sb.append("(ORG_ID = '").append(orgId).append("' OR VIEW_BY_OTHERS = 'Y')").
                                        append(" AND STATUS_FLG = 'A' ").
                                        append(" AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC ").
                                        append("WHERE EP_USER_LOC.USER_ID = '").append(userId).append("' AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN ").
                                        append("(SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = '").append(userId).append("')))");
                            } else {
                                sb.append("ORG_ID = '").append(orgId).append("' AND STATUS_FLG = 'A'  ").
                                        append(" AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC ").
                                        append("WHERE EP_USER_LOC.USER_ID = '").append(userId).append("' AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN (SELECT STORE_ID FROM ").
                                        append("EP_USER_STORE WHERE USER_ID = '").append(userId).append("')))");
                            }

                        }
                    } else {
                        // With a type, admins need the org filter plus the outbound type rule;
                        // non-admins below need the user access test as well.
                        if (isAdmin) {
                            if (YES.equals(grossOrgTrnSetting) || "S".equals(grossOrgTrnSetting)) {
                                sb.append("(ORG_ID = '").append(orgId).append("' OR VIEW_BY_OTHERS = 'Y')").append(" AND STATUS_FLG = 'A'  ").
                                        append("AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS ").
                                        append("WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE ").
                                        append(" WHERE INVTRNTYPE_ID = '").append(invtrntypeId).append("' AND MOVE_FLG = 'O'))) ").
                                        append("OR EXISTS ( ").
                                        append("SELECT 1 FROM INVTRNTYPE ").
                                        append("WHERE INVTRNTYPE_ID = '").append(invtrntypeId).
                                        append("' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).
                                        append("') AND CONTROL_FLG = 'N'))");
                            } else {
                                sb.append("ORG_ID = '").append(orgId).append("' AND STATUS_FLG = 'A'").
                                        append(" AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS ").
                                        append("WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  ").
                                        append("WHERE INVTRNTYPE_ID = '").append(invtrntypeId).append("' AND MOVE_FLG = 'O'))) ").
                                        append("OR EXISTS ( ").
                                        append("SELECT 1 FROM INVTRNTYPE ").
                                        append("WHERE INVTRNTYPE_ID = '").append(invtrntypeId).
                                        append("' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).
                                        append("') AND CONTROL_FLG = 'N'))");
                            }
                        } else {
                            if (YES.equals(grossOrgTrnSetting) || "S".equals(grossOrgTrnSetting)) {
                                sb.append("(ORG_ID = '").append(orgId).append("' OR VIEW_BY_OTHERS = 'Y')").
                                        append(" AND STATUS_FLG = 'A' ").
                                        append(" AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC ").
                                        append("WHERE EP_USER_LOC.USER_ID = '").append(userId).append("' AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN ").
                                        append("(SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = '").append(userId).append("'))) ").
                                        append("AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  ").
                                        append("WHERE MOVE_FLG = 'O' AND INVTRNTYPE_ID = '").append(invtrntypeId).append("'))) OR EXISTS ( ").
                                        append("SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = '").append(invtrntypeId).
                                        append("' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).
                                        append("') AND CONTROL_FLG = 'N'))");
                            } else {
                                sb.append("ORG_ID = '").append(orgId).append("' AND STATUS_FLG = 'A'  ").
                                        append(" AND STORE_TYPE NOT IN ('W','I') AND ((STORE_ID IN (SELECT STOREMAS_LOC.STORE_ID FROM STOREMAS_LOC, EP_USER_LOC ").
                                        append("WHERE EP_USER_LOC.USER_ID = '").append(userId).append("' AND STOREMAS_LOC.LOC_ID = EP_USER_LOC.LOC_ID)) OR (STORE_ID IN ").
                                        append("(SELECT STORE_ID FROM EP_USER_STORE WHERE USER_ID = '").append(userId).append("'))) ").
                                        append("AND ((STORE_ID IN (SELECT STORE_ID FROM STOREMAS WHERE STORETYPE_ID IN (SELECT STORETYPE_ID FROM INVTRNTYPE_STORETYPE  ").
                                        append("WHERE MOVE_FLG = 'O' AND INVTRNTYPE_ID = '").append(invtrntypeId).append("'))) OR EXISTS ( ").
                                        append("SELECT 1 FROM INVTRNTYPE WHERE INVTRNTYPE_ID = '").append(invtrntypeId).
                                        append("' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).
                                        append("') AND CONTROL_FLG = 'N'))");
                            }
                        }
                    }
                } else {
                    // For example, appCode INVTRNRN with field "storeId3", or any unlisted app
                    // code, fails immediately with the invalid store message.
                    return this.createBadCaseValidation();
                }
                // For example, with `fromTable` `STOREMAS_LOC_VIEW`, the final text starts "SELECT
                // 1 FROM STOREMAS_LOC_VIEW WHERE STORE_ID = ? AND LOC_ID = ..."; only the store id
                // is bound as a parameter, and all other values are already inside the string.
                sb.insert(0, "SELECT 1 FROM " + fromTable + " WHERE STORE_ID = ? AND ");
                // Any returned row means the store satisfies every condition; the row content is
                // never read.
                List<Object> rlst = LocalPersistence.getResultList(Storemas.class, sb.toString(), new Object[]{storeId});
                if (!rlst.isEmpty()) {
                    return null;
                } else {
                    // No row covers a store that does not exist, is inactive, belongs to another
                    // org, or is outside the user's access or the type's linkage, all with the
                    // same message.
                    return this.createBadCaseValidation();
                }
            }
        } catch (Throwable ex) {
            // `Throwable` also catches reflection, cast and database failures, and errors thrown
            // while building the bad-case result, such as a missing bundle key.
            LOG.error("error validating", ex);
            // The message can be null, for example from an exception created without one, and it
            // is stored unchanged.
            return this.createExceptionValidation(ex.getMessage());
        }
    }

    @Override
    public void cleanup() {
        // DO nothing
    }

    /**
     * create Exception validation
     * 
     * @param message error message
     * @return exception validation 
     */
    private Validation createExceptionValidation(String message) {
        Validation validation = new Validation();
        // `Integer.MIN_VALUE` keeps exception results apart from the level 2 used for an invalid
        // store.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }

    /**
     * create validation for bad case
     * 
     * @return validation for bad case
     */
    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        // Level 2 is shared by both rejection paths, the unsupported app/field pair and the empty
        // query result.
        validation.setResultLevel(2);
        // `ResourceBundle.getString` throws when the key is absent; since this runs inside
        // `validate`'s try block, that surfaces as an exception validation.
        validation.setResultDescription(bundle.getString("MESSAGE_INVALID_STORE"));
        return validation;
    }
}
