/*
 * Builds SQL condition fragments that limit the rows a query returns to what the current user may
 * see. Every builder takes the user id from ApplicationHome, asks BusinessUtility whether that
 * user is an admin, and for other users reads per location and organisation app settings; each
 * setting equal to "Y" adds an EXISTS test against a user mapping table, joined with AND. Most
 * builders come in pairs: the short overload passes a null list, so the user id is written into
 * the SQL as a quoted literal, while a non-null list gets "?" placeholders and one user id added
 * per placeholder, in the order they appear in the text, so the caller binds the list in order. An
 * empty string means no restriction, and the caller must then add no AND. All methods are static
 * synchronized, so calls on every thread are serialised on the class lock.
 */
package com.bririren.persistence.utl;

import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

public class UserAccessControl  {

    /**
     * Passes a null list, which selects the form with the user id as a quoted literal.
     */
    public static synchronized String getCustomerCatRefCustomerClause(ApplicationHome applicationHome, 
            String asTableName, boolean exceptBlockCustomer) {
        return getCustomerCatRefCustomerClause(applicationHome, asTableName, exceptBlockCustomer,null);
    }
    /**
     * Returns an EXISTS over CUSTOMER joined to asTableName.CUST_ID, with an optional status
     * filter, then the category and group checks. Example: a non-admin user, both settings "Y",
     * exceptBlockCustomer false and a non-null list gives "EXISTS (SELECT 1 FROM CUSTOMER WHERE
     * CUST_ID = T.CUST_ID  AND EXISTS (…CUSTOMERCAT_USER… ?) AND EXISTS (…CUSTOMERGROUP_USER… ?)
     * )", and the list gains the user id twice.
     */
    public static synchronized String getCustomerCatRefCustomerClause(ApplicationHome applicationHome, 
            String asTableName, boolean exceptBlockCustomer,List<Object>feedBackParameters) {
        String userId = applicationHome.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);
        // An admin who needs no blocked-customer filter gets no restriction. An admin with
        // exceptBlockCustomer true still gets the STATUS_FLG test, because the isAdmin check below
        // skips only the category and group checks.
        if (isAdmin && !exceptBlockCustomer) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (!isAdmin) {
            String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCATCONT");
            if ("Y".equals(usercontSetting)) {
                if (feedBackParameters==null) {
                    // The subquery refers to CUSTOMER.CUSTOMERCAT_ID, the outer CUSTOMER row that
                    // the return statement creates, not to asTableName. The fragment is valid only
                    // inside that wrapper.
                    stringBuilder.append("EXISTS (SELECT 1 FROM CUSTOMERCAT_USER ")
                        .append("WHERE CUSTOMERCAT_ID = CUSTOMER.CUSTOMERCAT_ID AND USER_ID = '")
                        .append(userId)
                        .append("')");
                }else{
                    stringBuilder.append("EXISTS (SELECT 1 FROM CUSTOMERCAT_USER ")
                        .append("WHERE CUSTOMERCAT_ID = CUSTOMER.CUSTOMERCAT_ID AND USER_ID = ?")
                        .append(")");
                    // One list entry per placeholder keeps the list in step with the "?" order in
                    // the final text.
                    feedBackParameters.add(userId);
                }
            }
            String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERGROUPCONT");
            if ("Y".equals(groupusercontSetting)) {
                // " AND " goes in only when the category test is already present, so the text
                // never starts with a dangling AND.
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                if (feedBackParameters==null) {
                    stringBuilder.append("EXISTS (SELECT 1 FROM CUSTOMERGROUP_USER ")
                        .append("WHERE CUSTOMERGROUP_ID = CUSTOMER.CUSTOMERGROUP_ID AND USER_ID = '")
                        .append(userId)
                        .append("')");
                }else{
                    stringBuilder.append("EXISTS (SELECT 1 FROM CUSTOMERGROUP_USER ")
                        .append("WHERE CUSTOMERGROUP_ID = CUSTOMER.CUSTOMERGROUP_ID AND USER_ID = ?")
                        .append(")");
                    feedBackParameters.add(userId);
                }
            }
        }
        // Neither a category or group test nor a status filter applies, so there is nothing to
        // restrict.
        if (stringBuilder.length() == 0 && !exceptBlockCustomer) {
            return "";
        }
        if (stringBuilder.length() != 0) {
            // The tests follow "CUST_ID = T.CUST_ID" or the status filter inside the same WHERE,
            // so they need a leading AND. Example: "EXISTS (…)" becomes " AND EXISTS (…)".
            stringBuilder.insert(0, " AND ");
        }
        // With exceptBlockCustomer true and no category or group tests, the result filters only on
        // CUST_ID and a STATUS_FLG that is not 'B' or 'C'.
        return "EXISTS (SELECT 1 FROM CUSTOMER WHERE CUST_ID = " + 
            asTableName + ".CUST_ID " + (exceptBlockCustomer ? " AND STATUS_FLG NOT IN ('B', 'C') " : "") + 
            stringBuilder.toString() + " )";
    }
    
    /**
     * Passes a null list, so the user id goes into the SQL as a literal.
     */
    public static synchronized String getCustomerCatClause(ApplicationHome applicationHome, String asTableName) {
        return getCustomerCatClause(applicationHome, asTableName,null);
    }
    /**
     * Unlike the CUST_ID form, this one joins straight to asTableName.CUSTOMERCAT_ID and
     * asTableName.CUSTOMERGROUP_ID. The alias must therefore name a table that has those columns.
     * The result has no leading AND and no wrapper.
     */
    public static synchronized String getCustomerCatClause(ApplicationHome applicationHome, 
            String asTableName,List<Object>feedBackParameters) {
        StringBuilder stringBuilder = new StringBuilder();
        String userId = applicationHome.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);
        if (!isAdmin) {
            String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCATCONT");
            if ("Y".equals(usercontSetting)) {
                if (feedBackParameters==null) {
                    stringBuilder.append("EXISTS (SELECT 1 FROM CUSTOMERCAT_USER ")
                        .append("WHERE CUSTOMERCAT_ID = ").append(asTableName).append(".CUSTOMERCAT_ID AND USER_ID = '")
                        .append(userId)
                        .append("')");
                }else{
                    stringBuilder.append("EXISTS (SELECT 1 FROM CUSTOMERCAT_USER ")
                        .append("WHERE CUSTOMERCAT_ID = ").append(asTableName).append(".CUSTOMERCAT_ID AND USER_ID = ?")
                        .append(")");
                    feedBackParameters.add(userId);
                }
            }
            String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERGROUPCONT");
            if ("Y".equals(groupusercontSetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                if (feedBackParameters==null) {
                    stringBuilder.append("EXISTS (SELECT 1 FROM CUSTOMERGROUP_USER ")
                        .append("WHERE CUSTOMERGROUP_ID = ").append(asTableName).append(".CUSTOMERGROUP_ID AND USER_ID = '")
                        .append(userId)
                        .append("')");
                }else{
                    stringBuilder.append("EXISTS (SELECT 1 FROM CUSTOMERGROUP_USER ")
                        .append("WHERE CUSTOMERGROUP_ID = ").append(asTableName).append(".CUSTOMERGROUP_ID AND USER_ID = ?")
                        .append(")");
                    feedBackParameters.add(userId);
                }
            }
        }
        // The result is empty for admins or when neither setting is "Y". Callers must check for
        // this before joining it with AND.
        return stringBuilder.toString();
    }
    
    /**
     * Passes a null list, so the user id is written inline.
     */
    public static synchronized String getSupplierCatRefSupplierClause(ApplicationHome applicationHome, 
            String asTableName) {
        return getSupplierCatRefSupplierClause(applicationHome, asTableName,null);
    }
    /**
     * Each supplier test has its own EXISTS over SUPPLIER, joined by SUPP_ID to asTableName, with
     * the category or group mapping test nested inside it. The two tests do not share one SUPPLIER
     * wrapper the way the customer clause does.
     */
    public static synchronized String getSupplierCatRefSupplierClause(ApplicationHome applicationHome, 
            String asTableName,List<Object>feedBackParameters) {
        StringBuilder stringBuilder = new StringBuilder();
        String userId = applicationHome.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);
        if (!isAdmin) {
            String usercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCATCONT");
            if ("Y".equals(usercontSetting)) {
                if (feedBackParameters==null) {
                    stringBuilder.append("EXISTS (SELECT 1 FROM SUPPLIER ")
                        .append("WHERE SUPP_ID = ").append(asTableName).append(".SUPP_ID AND EXISTS (SELECT 1 FROM SUPPLIERCAT_USER ")
                        .append("WHERE SUPPLIERCAT_ID = SUPPLIER.SUPPLIERCAT_ID AND USER_ID = '").append(userId)
                        .append("'))");
                }else{
                    // The trailing "?))" closes both the inner mapping subquery and the outer
                    // SUPPLIER subquery.
                    stringBuilder.append("EXISTS (SELECT 1 FROM SUPPLIER ")
                        .append("WHERE SUPP_ID = ").append(asTableName).append(".SUPP_ID AND EXISTS (SELECT 1 FROM SUPPLIERCAT_USER ")
                        .append("WHERE SUPPLIERCAT_ID = SUPPLIER.SUPPLIERCAT_ID AND USER_ID = ")
                        .append("?))");
                    feedBackParameters.add(userId);
                }
            }
            String groupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERGROUPCONT");
            if ("Y".equals(groupusercontSetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                if (feedBackParameters==null) {
                    stringBuilder.append("EXISTS (SELECT 1 FROM SUPPLIER ")
                        .append("WHERE SUPP_ID = ").append(asTableName).append(".SUPP_ID AND EXISTS (SELECT 1 FROM SUPPLIERGROUP_USER ")
                        .append("WHERE SUPPLIERGROUP_ID = SUPPLIER.SUPPLIERGROUP_ID AND USER_ID = '")
                        .append(userId)
                        .append("'))");
                }else{
                    stringBuilder.append("EXISTS (SELECT 1 FROM SUPPLIER ")
                        .append("WHERE SUPP_ID = ").append(asTableName).append(".SUPP_ID AND EXISTS (SELECT 1 FROM SUPPLIERGROUP_USER ")
                        .append("WHERE SUPPLIERGROUP_ID = SUPPLIER.SUPPLIERGROUP_ID AND USER_ID = ")
                        .append("?))");
                    // When both settings are "Y", the list gets the user id twice: first for the
                    // category test, then for the group test.
                    feedBackParameters.add(userId);
                }
            }
        }
        return stringBuilder.toString();
    }
    
    /**
     * Passes a null list, so the user id is written inline.
     */
    public static synchronized String getSupplierCatClause(ApplicationHome applicationHome, String asTableName) {
        return getSupplierCatClause(applicationHome, asTableName,null);
    }
    /**
     * Joins the mapping tables straight to asTableName.SUPPLIERCAT_ID and
     * asTableName.SUPPLIERGROUP_ID. The alias must therefore have those columns, as opposed to the
     * SUPP_ID route above.
     */
    public static synchronized String getSupplierCatClause(ApplicationHome applicationHome, 
            String asTableName, List<Object>feedBackParameters) {
        StringBuilder stringBuilder = new StringBuilder();
        String userId = applicationHome.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);
        if (!isAdmin) {
            String usercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCATCONT");
            if ("Y".equals(usercontSetting)) {
                if (feedBackParameters==null) {
                    stringBuilder.append("EXISTS (SELECT 1 FROM SUPPLIERCAT_USER ")
                        .append("WHERE SUPPLIERCAT_ID = ").append(asTableName).append(".SUPPLIERCAT_ID AND USER_ID = '")
                        .append(userId)
                        .append("')");
                }else{
                    stringBuilder.append("EXISTS (SELECT 1 FROM SUPPLIERCAT_USER ")
                        .append("WHERE SUPPLIERCAT_ID = ").append(asTableName).append(".SUPPLIERCAT_ID AND USER_ID = ?")
                        .append(")");
                    feedBackParameters.add(userId);
                }
            }
            String groupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERGROUPCONT");
            if ("Y".equals(groupusercontSetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                if (feedBackParameters==null) {
                    stringBuilder.append("EXISTS (SELECT 1 FROM SUPPLIERGROUP_USER ")
                        .append("WHERE SUPPLIERGROUP_ID = ").append(asTableName).append(".SUPPLIERGROUP_ID AND USER_ID = '")
                        .append(userId)
                        .append("')");
                }else{
                    stringBuilder.append("EXISTS (SELECT 1 FROM SUPPLIERGROUP_USER ")
                        .append("WHERE SUPPLIERGROUP_ID = ").append(asTableName).append(".SUPPLIERGROUP_ID AND USER_ID = ?")
                        .append(")");
                    feedBackParameters.add(userId);
                }
            }
        }
        return stringBuilder.toString();
    }
    
    /**
     * Passes a null list, so the user id is written inline.
     */
    public static synchronized String getCatClause(ApplicationHome applicationHome, String asTableName) {
        return getCatClause(applicationHome, asTableName,null);
    }
    /**
     * Builds item-level checks for the brand and categories 1 to 8. Each setting that is "Y" adds
     * "(NOT EXISTS mapping for the row's value OR EXISTS mapping for this user)". A brand or
     * category with no mapping rows is therefore open to everyone, while one that has any mapping
     * is visible only to the users mapped to it. All checks are joined with AND, so a row must
     * pass every enabled one.
     */
    public static synchronized String getCatClause(ApplicationHome applicationHome, 
            String asTableName,List<Object>feedBackParameters) {
        StringBuilder stringBuilder = new StringBuilder();
        String userId = applicationHome.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);
        if (!isAdmin) {
            // All nine settings are read before any is tested. The tests then run in a fixed
            // order, brand first and category 8 last, and that order is also the order of the
            // placeholders and list entries.
            String userbrandcontsetting = BusinessUtility.getAppSetting("STKBRAND", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERBRANDCONT");
            String usercat1contsetting = BusinessUtility.getAppSetting("STKCAT1", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT1CONT");
            String usercat2contsetting = BusinessUtility.getAppSetting("STKCAT2", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT2CONT");
            String usercat3contsetting = BusinessUtility.getAppSetting("STKCAT3", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT3CONT");
            String usercat4contsetting = BusinessUtility.getAppSetting("STKCAT4", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT4CONT");
            String usercat5contsetting = BusinessUtility.getAppSetting("STKCAT5", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT5CONT");
            String usercat6contsetting = BusinessUtility.getAppSetting("STKCAT6", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT6CONT");
            String usercat7contsetting = BusinessUtility.getAppSetting("STKCAT7", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT7CONT");
            String usercat8contsetting = BusinessUtility.getAppSetting("STKCAT8", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT8CONT");
            if ("Y".equals(userbrandcontsetting)) {
                // At this point the builder is always empty, but each block uses the same length
                // test, so " AND " appears only between tests.
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                if (feedBackParameters==null) {
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKBRAND_USER ")
                        .append("WHERE BRAND_ID = ").append(asTableName).append(".BRAND_ID) OR EXISTS (SELECT 1 FROM STKBRAND_USER ")
                        .append("WHERE BRAND_ID = ").append(asTableName).append(".BRAND_ID AND USER_ID = '")
                        .append(userId)
                        .append("'))");
                }else{
                    // "?)" closes the user EXISTS and the extra ")" closes the OR group, so both
                    // the literal branch and the placeholder branch produce balanced text.
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKBRAND_USER ")
                        .append("WHERE BRAND_ID = ").append(asTableName).append(".BRAND_ID) OR EXISTS (SELECT 1 FROM STKBRAND_USER ")
                        .append("WHERE BRAND_ID = ").append(asTableName).append(".BRAND_ID AND USER_ID = ")
                        .append("?)")
                        .append(")");
                    // Example: with only brand and category 3 set to "Y", the list gains the user
                    // id twice, for the brand placeholder and then for the category 3 placeholder.
                    feedBackParameters.add(userId);
                }
            }
            if ("Y".equals(usercat1contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                if (feedBackParameters==null) {
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT1_USER ")
                        .append("WHERE CAT1_ID = ").append(asTableName).append(".CAT1_ID) OR EXISTS (SELECT 1 FROM STKCAT1_USER ")
                        .append("WHERE CAT1_ID = ").append(asTableName).append(".CAT1_ID AND USER_ID = '")
                        .append(userId)
                        .append("'))");
                }else{
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT1_USER ")
                        .append("WHERE CAT1_ID = ").append(asTableName).append(".CAT1_ID) OR EXISTS (SELECT 1 FROM STKCAT1_USER ")
                        .append("WHERE CAT1_ID = ").append(asTableName).append(".CAT1_ID AND USER_ID = ")
                        .append("?)")
                        .append(")");
                    feedBackParameters.add(userId);
                }
            }
            if ("Y".equals(usercat2contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                if (feedBackParameters==null) {
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT2_USER ")
                        .append("WHERE CAT2_ID = ").append(asTableName).append(".CAT2_ID) OR EXISTS (SELECT 1 FROM STKCAT2_USER ")
                        .append("WHERE CAT2_ID = ").append(asTableName).append(".CAT2_ID AND USER_ID = '")
                        .append(userId)
                        .append("'))");
                }else{
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT2_USER ")
                        .append("WHERE CAT2_ID = ").append(asTableName).append(".CAT2_ID) OR EXISTS (SELECT 1 FROM STKCAT2_USER ")
                        .append("WHERE CAT2_ID = ").append(asTableName).append(".CAT2_ID AND USER_ID = ")
                        .append("?)")
                        .append(")");
                    feedBackParameters.add(userId);
                }
            }
            if ("Y".equals(usercat3contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                if (feedBackParameters==null) {
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT3_USER ")
                        .append("WHERE CAT3_ID = ").append(asTableName).append(".CAT3_ID) OR EXISTS (SELECT 1 FROM STKCAT3_USER ")
                        .append("WHERE CAT3_ID = ").append(asTableName).append(".CAT3_ID AND USER_ID = '")
                        .append(userId)
                        .append("'))");
                }else{
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT3_USER ")
                        .append("WHERE CAT3_ID = ").append(asTableName).append(".CAT3_ID) OR EXISTS (SELECT 1 FROM STKCAT3_USER ")
                        .append("WHERE CAT3_ID = ").append(asTableName).append(".CAT3_ID AND USER_ID = ")
                        .append("?)")
                        .append(")");
                    feedBackParameters.add(userId);
                }
            }
            if ("Y".equals(usercat4contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                if (feedBackParameters==null) {
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT4_USER ")
                        .append("WHERE CAT4_ID = ").append(asTableName).append(".CAT4_ID) OR EXISTS (SELECT 1 FROM STKCAT4_USER ")
                        .append("WHERE CAT4_ID = ").append(asTableName).append(".CAT4_ID AND USER_ID = '")
                        .append(userId)
                        .append("'))");
                }else{
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT4_USER ")
                        .append("WHERE CAT4_ID = ").append(asTableName).append(".CAT4_ID) OR EXISTS (SELECT 1 FROM STKCAT4_USER ")
                        .append("WHERE CAT4_ID = ").append(asTableName).append(".CAT4_ID AND USER_ID = ")
                        .append("?)")
                        .append(")");
                    feedBackParameters.add(userId);
                }
            }
            if ("Y".equals(usercat5contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                if (feedBackParameters==null) {
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT5_USER ")
                        .append("WHERE CAT5_ID = ").append(asTableName).append(".CAT5_ID) OR EXISTS (SELECT 1 FROM STKCAT5_USER ")
                        .append("WHERE CAT5_ID = ").append(asTableName).append(".CAT5_ID AND USER_ID = '")
                        .append(userId)
                        .append("'))");
                }else{
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT5_USER ")
                        .append("WHERE CAT5_ID = ").append(asTableName).append(".CAT5_ID) OR EXISTS (SELECT 1 FROM STKCAT5_USER ")
                        .append("WHERE CAT5_ID = ").append(asTableName).append(".CAT5_ID AND USER_ID = ")
                        .append("?)")
                        .append(")");
                    feedBackParameters.add(userId);
                }
            }
            if ("Y".equals(usercat6contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                if (feedBackParameters==null) {
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT6_USER ")
                        .append("WHERE CAT6_ID = ").append(asTableName).append(".CAT6_ID) OR EXISTS (SELECT 1 FROM STKCAT6_USER ")
                        .append("WHERE CAT6_ID = ").append(asTableName).append(".CAT6_ID AND USER_ID = '")
                        .append(userId)
                        .append("'))");
                }else{
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT6_USER ")
                        .append("WHERE CAT6_ID = ").append(asTableName).append(".CAT6_ID) OR EXISTS (SELECT 1 FROM STKCAT6_USER ")
                        .append("WHERE CAT6_ID = ").append(asTableName).append(".CAT6_ID AND USER_ID = ")
                        .append("?)")
                        .append(")");
                    feedBackParameters.add(userId);
                }
            }
            if ("Y".equals(usercat7contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                if (feedBackParameters==null) {
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT7_USER ")
                        .append("WHERE CAT7_ID = ").append(asTableName).append(".CAT7_ID) OR EXISTS (SELECT 1 FROM STKCAT7_USER ")
                        .append("WHERE CAT7_ID = ").append(asTableName).append(".CAT7_ID AND USER_ID = '")
                        .append(userId)
                        .append("'))");
                }else{
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT7_USER ")
                        .append("WHERE CAT7_ID = ").append(asTableName).append(".CAT7_ID) OR EXISTS (SELECT 1 FROM STKCAT7_USER ")
                        .append("WHERE CAT7_ID = ").append(asTableName).append(".CAT7_ID AND USER_ID = ")
                        .append("?)")
                        .append(")");
                    feedBackParameters.add(userId);
                }
            }
            if ("Y".equals(usercat8contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                if (feedBackParameters==null) {
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT8_USER ")
                        .append("WHERE CAT8_ID = ").append(asTableName).append(".CAT8_ID) OR EXISTS (SELECT 1 FROM STKCAT8_USER ")
                        .append("WHERE CAT8_ID = ").append(asTableName).append(".CAT8_ID AND USER_ID = '")
                        .append(userId)
                        .append("'))");
                }else{
                    stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT8_USER ")
                        .append("WHERE CAT8_ID = ").append(asTableName).append(".CAT8_ID) OR EXISTS (SELECT 1 FROM STKCAT8_USER ")
                        .append("WHERE CAT8_ID = ").append(asTableName).append(".CAT8_ID AND USER_ID = ")
                        .append("?)")
                        .append(")");
                    feedBackParameters.add(userId);
                }
            }
        }
        // No enabled setting, or an admin user, means no item restriction at all.
        if (stringBuilder.length() == 0) {
            return "";
        }
        // LINE_TYPE is unqualified, so it resolves against whatever table the caller's query has
        // in scope. Rows whose LINE_TYPE is not 'S' or 'N' pass without checks. Example: brand
        // only gives "(LINE_TYPE NOT IN ('S', 'N') OR (LINE_TYPE IN ('S', 'N') AND (NOT EXISTS …
        // OR EXISTS …)))".
        return "(LINE_TYPE NOT IN ('S', 'N') OR (LINE_TYPE IN ('S', 'N') AND " + stringBuilder.toString() + "))";
    }

    
    /**
     * This is the single form with no parameter list, so the user id is always written inline. The
     * brand and category subqueries join to STKMAS columns, not to asTableName. asTableName is
     * used only to link STK_ID in the wrapper at the end, so these tests are valid only inside
     * that STKMAS subquery.
     */
    public static synchronized String getStkRefCatClause(ApplicationHome applicationHome, String asTableName) {
        StringBuilder stringBuilder = new StringBuilder();
        String userId = applicationHome.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);
        if (!isAdmin) {
            String userbrandcontsetting = BusinessUtility.getAppSetting("STKBRAND", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERBRANDCONT");
            String usercat1contsetting = BusinessUtility.getAppSetting("STKCAT1", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT1CONT");
            String usercat2contsetting = BusinessUtility.getAppSetting("STKCAT2", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT2CONT");
            String usercat3contsetting = BusinessUtility.getAppSetting("STKCAT3", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT3CONT");
            String usercat4contsetting = BusinessUtility.getAppSetting("STKCAT4", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT4CONT");
            String usercat5contsetting = BusinessUtility.getAppSetting("STKCAT5", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT5CONT");
            String usercat6contsetting = BusinessUtility.getAppSetting("STKCAT6", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT6CONT");
            String usercat7contsetting = BusinessUtility.getAppSetting("STKCAT7", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT7CONT");
            String usercat8contsetting = BusinessUtility.getAppSetting("STKCAT8", applicationHome.getLocId(), 
                    applicationHome.getOrgId(), "USERCAT8CONT");
            // The checks match getCatClause one for one, except that the alias is fixed to STKMAS.
            if ("Y".equals(userbrandcontsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKBRAND_USER ")
                    .append("WHERE BRAND_ID = STKMAS.BRAND_ID) OR EXISTS (SELECT 1 FROM STKBRAND_USER ")
                    .append("WHERE BRAND_ID = STKMAS.BRAND_ID AND USER_ID = '")
                    .append(userId)
                    .append("'))");
            }
            if ("Y".equals(usercat1contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT1_USER ")
                    .append("WHERE CAT1_ID = STKMAS.CAT1_ID) OR EXISTS (SELECT 1 FROM STKCAT1_USER ")
                    .append("WHERE CAT1_ID = STKMAS.CAT1_ID AND USER_ID = '")
                    .append(userId)
                    .append("'))");
            }
            if ("Y".equals(usercat2contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT2_USER ")
                    .append("WHERE CAT2_ID = STKMAS.CAT2_ID) OR EXISTS (SELECT 1 FROM STKCAT2_USER ")
                    .append("WHERE CAT2_ID = STKMAS.CAT2_ID AND USER_ID = '")
                    .append(userId)
                    .append("'))");
            }
            if ("Y".equals(usercat3contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT3_USER ")
                    .append("WHERE CAT3_ID = STKMAS.CAT3_ID) OR EXISTS (SELECT 1 FROM STKCAT3_USER ")
                    .append("WHERE CAT3_ID = STKMAS.CAT3_ID AND USER_ID = '")
                    .append(userId)
                    .append("'))");
            }
            if ("Y".equals(usercat4contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT4_USER ")
                    .append("WHERE CAT4_ID = STKMAS.CAT4_ID) OR EXISTS (SELECT 1 FROM STKCAT4_USER ")
                    .append("WHERE CAT4_ID = STKMAS.CAT4_ID AND USER_ID = '")
                    .append(userId)
                    .append("'))");
            }
            if ("Y".equals(usercat5contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT5_USER ")
                    .append("WHERE CAT5_ID = STKMAS.CAT5_ID) OR EXISTS (SELECT 1 FROM STKCAT5_USER ")
                    .append("WHERE CAT5_ID = STKMAS.CAT5_ID AND USER_ID = '")
                    .append(userId)
                    .append("'))");
            }
            if ("Y".equals(usercat6contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT6_USER ")
                    .append("WHERE CAT6_ID = STKMAS.CAT6_ID) OR EXISTS (SELECT 1 FROM STKCAT6_USER ")
                    .append("WHERE CAT6_ID = STKMAS.CAT6_ID AND USER_ID = '")
                    .append(userId)
                    .append("'))");
            }
            if ("Y".equals(usercat7contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT7_USER ")
                    .append("WHERE CAT7_ID = STKMAS.CAT7_ID) OR EXISTS (SELECT 1 FROM STKCAT7_USER ")
                    .append("WHERE CAT7_ID = STKMAS.CAT7_ID AND USER_ID = '")
                    .append(userId)
                    .append("'))");
            }
            if ("Y".equals(usercat8contsetting)) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(" AND ");
                }
                stringBuilder.append("(NOT EXISTS (SELECT 1 FROM STKCAT8_USER ")
                    .append("WHERE CAT8_ID = STKMAS.CAT8_ID) OR EXISTS (SELECT 1 FROM STKCAT8_USER ")
                    .append("WHERE CAT8_ID = STKMAS.CAT8_ID AND USER_ID = '")
                    .append(userId)
                    .append("'))");
            }
        }
        // Without any enabled setting there is no wrapper either, so rows are not tested against
        // STKMAS at all.
        if (stringBuilder.length() == 0) {
            return "";
        }
        // A row with a null STK_ID passes. Otherwise a STKMAS row with that STK_ID must exist and
        // either have LINE_TYPE outside 'S' and 'N' or meet every enabled check. A non-null STK_ID
        // with no STKMAS row fails the EXISTS.
        return "(" + asTableName + ".STK_ID IS NULL OR (EXISTS (SELECT 1 FROM STKMAS WHERE STK_ID = " +
            asTableName + ".STK_ID AND (LINE_TYPE NOT IN ('S', 'N') OR (" +
            stringBuilder.toString() + ")))))";
    }

    
    /**
     * Builds a row-ownership clause for the current user. It returns empty for admins, when the
     * USERCONT setting is not "Y", or when the user holds the view privilege for the current
     * application. Otherwise it limits rows to the user, the user's employee record, and employees
     * in departments reached from that employee. Any failure returns a clause that matches
     * nothing.
     */
    public static synchronized String getUserAccessControlClause(ApplicationHome applicationHome) {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            boolean isAdmin = BusinessUtility.isAdmin(userId);
            if (isAdmin) {
                return "";
            }
            // This uses the getAppSetting overload that takes the ApplicationHome itself, unlike
            // the builders above, which pass location and organisation ids separately.
            String appSetting = BusinessUtility.getAppSetting(applicationHome, "USERCONT");
            if (!"Y".equals(appSetting)) {
                return "";
            }
            String locId = applicationHome.getLocId();
            String appCode = applicationHome.getAppCode();
            String priId;
            // CRM opportunity and lead application codes are checked against the VIEWALL
            // privilege, and every other code against VIEWOTHER. A null appCode throws here, and
            // the catch below turns that into the match-nothing clause.
            if (appCode.equals("CRMOPP") || appCode.equals("CRMOPPN") 
                    || appCode.equals("CRMLEAD") || appCode.equals("CRMLEAD") ||
                    appCode.equals("CRMLEADMSG") || appCode.equals("CRMLEADMSG")) {
                priId = "VIEWALL";
            } else {
                priId = "VIEWOTHER";
            }
            boolean privilegeCheck = BusinessUtility.checkPrivilege(userId, locId, appCode, 
                    priId);
            // A user holding the privilege sees all rows, so no database lookup is made.
            if (privilegeCheck) {
                return "";
            }
            String empId = null;
            connection = LocalPersistence.getSharedConnection();

            // A read-only, forward-only cursor is enough because only the first matching row is
            // read.
            ps = connection.prepareStatement(
                    "SELECT * FROM EP_EMP WHERE USER_ID = ? AND ORG_ID = ? ",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, userId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            if (rs.next()) {
                // Only the first column of the first matching row is kept. If no employee row
                // matches, empId stays null.
                empId = rs.getString(1);
            }
            // The clause matches the user's own USER_ID, the user's own EMP_ID when one was found,
            // or any employee of the organisation whose department belongs to the hierarchy. The
            // hierarchy starts at departments whose EMP_ID is empId and walks down to child
            // departments through REF_DEPT_ID = PRIOR DEPT_ID, which is Oracle CONNECT BY syntax.
            // Example: user U1, employee E7, org O1 gives "(USER_ID = 'U1' OR EMP_ID = 'E7' OR
            // EMP_ID IN (SELECT EMP_ID FROM EP_EMP WHERE ORG_ID = 'O1' AND DEPT_ID IN (…START WITH
            // EMP_ID = 'E7'…)))".
            return 
                "(USER_ID = '" + userId + "'" +
                (empId != null && !"".equals(empId) ? 
                    (" OR EMP_ID = '" + empId + "'") : "") +
                " OR EMP_ID IN (" +
                    "SELECT EMP_ID FROM EP_EMP WHERE ORG_ID = '" + orgId + "' " +
                    "AND DEPT_ID IN (" +
                        "SELECT DEPT_ID FROM EP_DEPT WHERE ORG_ID = '" + orgId + "' " +
                        "START WITH EMP_ID = '" + empId + "' " +
                        "CONNECT BY REF_DEPT_ID = PRIOR DEPT_ID" +
                    ")" +
                ")) " ;
        } catch (Throwable th) {
            // Catching Throwable covers SQL errors and runtime exceptions alike. "(1 = 0)" is
            // always false, so a failed lookup gives the caller no rows rather than all rows.
            return "(1 = 0)";
        } finally {
            // The finally block runs on every return path, including the early returns before the
            // connection is opened, when rs, ps and connection are all still null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    
}
