package com.solrolin.epbett.util;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

/**
 * Builds SQL clause fragments that restrict stock, customer and supplier queries to the
 * categories, groups and locations the current user may access.
 */
public class EpbCommonQueryUtility {

    /**
     * Get user stock cat/loc control related sql clause
     */
    private String doGetUserControlCatRefStkClause(ApplicationHomeVariable applicationHomeVariable,
            String asTableName) {
        String userCatContClause = "";
        // The home location wins when it is set and non-empty; otherwise the shared session
        // location is used.
        String locId = (applicationHomeVariable.getHomeLocId() == null
                || applicationHomeVariable.getHomeLocId().length() == 0) ? EpbSharedObjects.getLocId() : applicationHomeVariable.getHomeLocId();
        String userId = EpbSharedObjects.getUserId();
        boolean isAdmin = isAdmin(userId);
        // These app codes mark screens that maintain the items themselves; they are only exempt
        // from the STKLOCCONT filter.
        boolean boolStkmas = ("STKMAS".equals(applicationHomeVariable.getHomeAppCode()) || "NONSTKMAS".equals(applicationHomeVariable.getHomeAppCode())
                || "SALESCHARGE".equals(applicationHomeVariable.getHomeAppCode()) || "PURCHARGE".equals(applicationHomeVariable.getHomeAppCode()));

        // Each setting is read under a different app code, so a copy is changed and the caller's
        // bean keeps its own app code.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);

        // Admins skip every brand and category filter, but not the location filters below.
        if (!isAdmin) {
            modifiedApplicationHomeVariable.setHomeAppCode("STKBRAND");
            String userbrandcontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERBRANDCONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT1");
            String usercat1contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT1CONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT2");
            String usercat2contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT2CONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT3");
            String usercat3contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT3CONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT4");
            String usercat4contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT4CONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT5");
            String usercat5contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT5CONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT6");
            String usercat6contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT6CONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT7");
            String usercat7contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT7CONT");
            modifiedApplicationHomeVariable.setHomeAppCode("STKCAT8");
            String usercat8contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCAT8CONT");

            if ("Y".equals(userbrandcontsetting)) {
                // A brand with no STKBRAND_USER rows stays open to everyone. The CASE turns each
                // assignment into user rows: if X.USER_ID matches a user group, each member of
                // that group counts, otherwise X.USER_ID itself counts as the user. For example, a
                // brand assigned to group G with members A and B is visible to A and B.
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKMAS.BRAND_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.BRAND_ID FROM STKBRAND_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE BRAND_ID = STKMAS.BRAND_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat1contsetting)) {
                // Same rule as the brand filter: an unassigned CAT1 is open, and an assignment to
                // a group covers its members.
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = STKMAS.CAT1_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT1_ID FROM STKCAT1_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT1_ID = STKMAS.CAT1_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat2contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = STKMAS.CAT2_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID FROM STKCAT2_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT2_ID = STKMAS.CAT2_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat3contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = STKMAS.CAT3_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID FROM STKCAT3_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT3_ID = STKMAS.CAT3_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat4contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = STKMAS.CAT4_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID FROM STKCAT4_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT4_ID = STKMAS.CAT4_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat5contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKMAS.CAT5_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID FROM STKCAT5_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT5_ID = STKMAS.CAT5_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat6contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKMAS.CAT6_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID FROM STKCAT6_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT6_ID = STKMAS.CAT6_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat7contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKMAS.CAT7_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID FROM STKCAT7_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT7_ID = STKMAS.CAT7_ID AND USER_ID = '" + userId + "')) ";

            }
            if ("Y".equals(usercat8contsetting)) {
                userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKMAS.CAT8_ID)"
                        + " OR EXISTS (SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID FROM STKCAT8_USER X"
                        + " LEFT JOIN EP_USER_GROUP_DTL Y "
                        + " ON X.USER_ID = Y.USER_GROUP_ID) Z"
                        + " WHERE CAT8_ID = STKMAS.CAT8_ID AND USER_ID = '" + userId + "')) ";

            }
        }

        // These location settings are read outside the admin check, so admins are also limited by
        // location when USERLOCCONT or STKLOCCONT is 'Y'. USERLOCCONT is read under the STKCAT8
        // app code, not STKMAS.
        modifiedApplicationHomeVariable.setHomeAppCode("STKCAT8");
        String loccat8contsetting = getAppSetting(modifiedApplicationHomeVariable, "USERLOCCONT");
        modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
        String settingStkloccont = getAppSetting(modifiedApplicationHomeVariable, "STKLOCCONT");

        if ("Y".equals(loccat8contsetting)) {

            // Unlike the category filters, this one uses asTableName rather than STKMAS, so the
            // caller's table must have a CAT8_ID column. A CAT8 with no STKCAT8_LOC rows is
            // allowed at every location.
            userCatContClause += "AND (NOT EXISTS (SELECT 1 FROM STKCAT8_LOC WHERE CAT8_ID = " + asTableName + ".CAT8_ID)"
                    + " OR EXISTS (SELECT 1 FROM STKCAT8_LOC WHERE CAT8_ID = " + asTableName + ".CAT8_ID AND LOC_ID = '" + locId + "')) ";

        }
        // The stock master and charge applications are exempt, so they can still list items not
        // linked to the current location.
        if (!boolStkmas && "Y".equals(settingStkloccont)) {

            // Unlike CAT8, there is no open default here: an item with no STKMAS_LOC row for locId
            // is excluded.
            userCatContClause += "AND EXISTS (SELECT 1 FROM STKMAS_LOC WHERE STK_ID = " + asTableName + ".STK_ID AND LOC_ID = '" + locId + "') ";
        }

        if (userCatContClause != null && !"".equals(userCatContClause)) {
            // Every fragment built above refers to STKMAS columns, so it only works inside this
            // STKMAS subquery. Only items with LINE_TYPE 'S' or 'N' are filtered; items of any
            // other line type pass whatever the settings are. The result starts with "AND", so the
            // caller appends it to an existing WHERE condition.
            return "AND EXISTS (SELECT 1 FROM STKMAS WHERE STK_ID = " + asTableName + ".STK_ID AND (LINE_TYPE NOT IN ('S', 'N') OR (LINE_TYPE IN ('S', 'N') " + userCatContClause + "))) ";
        }
        // An empty string means no restriction applies, so the caller can append it without
        // checking.
        return "";
    }

    /**
     * Get user customer cat control related sql clause
     */
    private String doGetUserControlCustomerCatClause(ApplicationHomeVariable applicationHomeVariable,
            String asTableName) {
        String userCatContClause = "";
        String userId = EpbSharedObjects.getUserId();

        boolean isAdmin = isAdmin(userId);
        // Admins get no customer restriction at all, and no settings are read for them.
        if (isAdmin) {
            return "";
        }
        // The copy keeps the caller's bean unchanged while the app code is switched for each
        // lookup.
        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
        EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
        modifiedApplicationHomeVariable.setHomeAppCode("CUSTOMERCAT");
        String catusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCATCONT");

        modifiedApplicationHomeVariable.setHomeAppCode("CUSTOMERGROUP");
        String groupusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERGROUPCONT");
        // The fragment refers to asTableName directly, so the caller's table must have
        // CUSTOMERCAT_ID itself. Each fragment begins with " AND" so it can be appended to an
        // existing condition.
        if (catusercontsetting != null && "Y".equals(catusercontsetting)) {
            userCatContClause += " AND EXISTS (SELECT 1 FROM CUSTOMERCAT_USER WHERE CUSTOMERCAT_ID = "
                    + asTableName + ".CUSTOMERCAT_ID AND USER_ID = '" + userId + "') ";
        }

        // Category and group controls add up: when both are 'Y', a row must pass both.
        if (groupusercontsetting != null && "Y".equals(groupusercontsetting)) {
            userCatContClause += " AND EXISTS (SELECT 1 FROM CUSTOMERGROUP_USER WHERE "
                    + "CUSTOMERGROUP_ID = " + asTableName + ".CUSTOMERGROUP_ID "
                    + "AND USER_ID = '" + userId + "') ";
        }

        // The result is empty when neither setting is 'Y'.
        return userCatContClause;
    }

    /**
     * Get user customer cat and cust control related sql clause
     *
     * @param exceptBlockCustomer - also exclude blocked and closed customers
     */
    private String doGetUserControlCustomerCatRefCustomerClause(ApplicationHomeVariable applicationHomeVariable,
            String asTableName, boolean exceptBlockCustomer) {
        String userCatContClause = "";
        String userId = EpbSharedObjects.getUserId();

        boolean isAdmin = isAdmin(userId);
        // An admin still gets the org and blocked/closed filter when exceptBlockCustomer is true.
        // The method returns empty only for an admin who does not ask for it.
        if (!isAdmin || exceptBlockCustomer) {
            if (!isAdmin) {
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
                modifiedApplicationHomeVariable.setHomeAppCode("CUSTOMERCAT");
                String catusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCATCONT");

                modifiedApplicationHomeVariable.setHomeAppCode("CUSTOMERGROUP");
                String groupusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERGROUPCONT");
                if (catusercontsetting != null && "Y".equals(catusercontsetting)) {
                    // These fragments refer to the CUSTOMER alias, not asTableName, because they
                    // only run inside the CUSTOMER subquery built below.
                    userCatContClause += " AND EXISTS (SELECT 1 FROM CUSTOMERCAT_USER WHERE CUSTOMERCAT_ID = CUSTOMER.CUSTOMERCAT_ID AND USER_ID = '" + userId + "') ";
                }

                if (groupusercontsetting != null && "Y".equals(groupusercontsetting)) {
                    userCatContClause += " AND EXISTS (SELECT 1 FROM CUSTOMERGROUP_USER WHERE CUSTOMERGROUP_ID = CUSTOMER.CUSTOMERGROUP_ID AND USER_ID = '" + userId + "') ";
                }

            }
            // Status 'B' and 'C' customers are dropped only when exceptBlockCustomer is true.
            String exceptBlockStatusClause = "AND STATUS_FLG NOT IN ('B', 'C') ";

            String homeOrgId = EpbSharedObjects.getOrgId();
            if (userCatContClause != null && !"".equals(userCatContClause)) {

                // The ORG_ID limit comes only with this wrapper. With no category control and
                // exceptBlockCustomer false, customers from other orgs are not filtered.
                return "AND EXISTS (SELECT 1 FROM CUSTOMER WHERE CUST_ID = " + asTableName + ".CUST_ID AND ORG_ID = '" + homeOrgId + "'"
                        + (exceptBlockCustomer ? exceptBlockStatusClause : "")
                        + userCatContClause + ") ";
            }
            // No category or group filter applies here, so this wraps only the org and status
            // check, or returns nothing.
            return exceptBlockCustomer
                    ? "AND EXISTS (SELECT 1 FROM CUSTOMER WHERE CUST_ID = " + asTableName + ".CUST_ID AND ORG_ID = '"
                    + homeOrgId + "'"
                    + exceptBlockStatusClause
                    + ") " : "";
        }
        return "";

    }

    /**
     * Get user supplier cat control related sql clause
     */
    private String doGetUserControlSupplierCatClause(ApplicationHomeVariable applicationHomeVariable,
            String asTableName) {
        String userCatContClause = "";
        String userId = EpbSharedObjects.getUserId();

        boolean isAdmin = isAdmin(userId);
        if (!isAdmin) {
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("SUPPLIERCAT");
            String catusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCATCONT");
            modifiedApplicationHomeVariable.setHomeAppCode("SUPPLIERGROUP");
            String groupusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERGROUPCONT");
            if (catusercontsetting != null && "Y".equals(catusercontsetting)) {
                // The fragment refers to asTableName directly, so the caller's table must have
                // SUPPLIERCAT_ID. There is no open default: a category with no SUPPLIERCAT_USER
                // row for this user hides the row.
                userCatContClause += " AND EXISTS (SELECT 1 FROM SUPPLIERCAT_USER WHERE SUPPLIERCAT_ID = "
                        + asTableName + ".SUPPLIERCAT_ID AND USER_ID = '" + userId + "') ";
            }

            if (groupusercontsetting != null && "Y".equals(groupusercontsetting)) {
                userCatContClause += " AND EXISTS (SELECT 1 FROM SUPPLIERGROUP_USER WHERE "
                        + "SUPPLIERGROUP_ID = " + asTableName + ".SUPPLIERGROUP_ID "
                        + "AND USER_ID = '" + userId + "') ";
            }
            // No org filter is added here, unlike the supplier-reference variant.
            return userCatContClause;
        }
        return "";
    }

    /**
     * Get user supplier cat and supp control related sql clause
     */
    private String doGetUserControlSupplierCatRefSupplierClause(ApplicationHomeVariable applicationHomeVariable,
            String asTableName) {
        String userCatContClause = "";
        String userId = EpbSharedObjects.getUserId();

        boolean isAdmin = isAdmin(userId);
        if (!isAdmin) {
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            EpbBeansUtility.tryToCopyContent(applicationHomeVariable, modifiedApplicationHomeVariable);
            modifiedApplicationHomeVariable.setHomeAppCode("SUPPLIERCAT");
            String catusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERCATCONT");

            modifiedApplicationHomeVariable.setHomeAppCode("SUPPLIERGROUP");
            String groupusercontsetting = getAppSetting(modifiedApplicationHomeVariable, "USERGROUPCONT");
            if (catusercontsetting != null && "Y".equals(catusercontsetting)) {
                // These fragments refer to the SUPPLIER alias because they are placed inside the
                // SUPPLIER subquery below.
                userCatContClause += " AND EXISTS (SELECT 1 FROM SUPPLIERCAT_USER WHERE SUPPLIERCAT_ID = SUPPLIER.SUPPLIERCAT_ID AND USER_ID = '" + userId + "') ";
            }

            if (groupusercontsetting != null && "Y".equals(groupusercontsetting)) {
                userCatContClause += " AND EXISTS (SELECT 1 FROM SUPPLIERGROUP_USER WHERE SUPPLIERGROUP_ID = SUPPLIER.SUPPLIERGROUP_ID AND USER_ID = '" + userId + "') ";
            }

            String homeOrgId = EpbSharedObjects.getOrgId();
            // The ORG_ID limit is added only when at least one supplier control is active;
            // otherwise nothing is returned and other orgs' suppliers are not filtered.
            if (userCatContClause != null && !"".equals(userCatContClause)) {
                return "AND EXISTS (SELECT 1 FROM SUPPLIER WHERE SUPP_ID = " + asTableName + ".SUPP_ID AND ORG_ID = '" + homeOrgId + "'" + userCatContClause + ") ";
            }
        }
        // Admins always get an empty string here.
        return "";
    }
    
}
