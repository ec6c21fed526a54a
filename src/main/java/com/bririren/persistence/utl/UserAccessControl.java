/*
 * Builds SQL condition fragments that limit which customers, suppliers, stock lines, records and
 * assets the current user may see. Each builder reads the user, location, organisation and app
 * code from ApplicationHome, skips the user filters for admins, and turns on a filter only when
 * its app setting equals "Y". With a null params list, values are inlined as quoted literals
 * through escapeLiteral. With a list, a "?" is written instead and the value is appended in
 * placeholder order, so the caller must bind params in list order. An empty string means no
 * restriction. Every public method is synchronized static, so all calls run one at a time on the
 * class.
 */
package com.bririren.persistence.utl;

import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAccessControl {
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String EMPTY = "";
    /**
     * Carries its own spaces on both sides, so it can join two conditions directly.
     */
    private static final String AND = " AND ";

    /**
     * An STKLOCCONT value that the two getCatClause-style builders map to "Y" or "N" depending on
     * their validateStkloccont flag.
     */
    private static final String SETTING_STKLOCCONT_VALIDATE = "B";

    /**
     * Doubles every single quote so the value can sit inside a '...' literal; null is returned as
     * null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Passes null params, so the user id is written into the SQL as a literal.
     */
    public synchronized static String getCustomerCatRefCustomerClause(ApplicationHome home, String tableAlias, boolean excludeBlock) {
        return getCustomerCatRefCustomerClause(home, tableAlias, excludeBlock, null);
    }

    /**
     * Returns a full EXISTS over CUSTOMER keyed on the given alias's CUST_ID. When excludeBlock is
     * true, customers with STATUS_FLG 'B' or 'C' are dropped. For non-admins, the customer must
     * also belong to a category and/or group linked to the user, as the settings require.
     */
    public synchronized static String getCustomerCatRefCustomerClause(ApplicationHome home, String tableAlias, boolean excludeBlock, List<Object> params) {
        String userId = home.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);

        // An admin who does not need blocked customers excluded has nothing to filter, so no
        // EXISTS is built at all.
        if (isAdmin && !excludeBlock) {
            return EMPTY;
        }

        StringBuilder clause = new StringBuilder();

        // An admin with excludeBlock skips this block; clause stays empty and only the status
        // filter is returned.
        if (!isAdmin) {

            String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", home.getLocId(), home.getOrgId(), "USERCATCONT");
            if (YES.equals(usercontSetting)) {

                // Each piece begins with AND, because it is appended after the CUST_ID condition
                // inside the outer EXISTS, not joined to other pieces.
                clause.append(AND);

                // These subqueries name CUSTOMER directly instead of tableAlias, so they bind to
                // the CUSTOMER row of the EXISTS built at the end.
                if (params == null) {
                    clause.append("EXISTS (                                                                                                                              " +
                            "SELECT 1 FROM CUSTOMERCAT_USER " +
                            "WHERE CUSTOMERCAT_ID = CUSTOMER.CUSTOMERCAT_ID " +
                            "AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    clause.append("')");

                } else {

                    clause.append("EXISTS (" +
                            "SELECT 1 FROM CUSTOMERCAT_USER " +
                            "WHERE CUSTOMERCAT_ID = CUSTOMER.CUSTOMERCAT_ID " +
                            "AND USER_ID = ?)");

                    // One user id per placeholder, added in the order the placeholders appear.
                    params.add(userId);
                }
            }

            String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", home.getLocId(), home.getOrgId(), "USERGROUPCONT");
            if (YES.equals(groupusercontSetting)) {

                // When both settings are "Y", the two EXISTS are both required: the user must be
                // linked to the customer's category and to its group.
                clause.append(AND);

                if (params == null) {
                    clause.append("EXISTS (" +
                            "SELECT 1 FROM CUSTOMERGROUP_USER " +
                            "WHERE CUSTOMERGROUP_ID = CUSTOMER.CUSTOMERGROUP_ID " +
                            "AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    clause.append("')");

                } else {

                    clause.append("EXISTS (" +
                            "SELECT 1 FROM CUSTOMERGROUP_USER " +
                            "WHERE CUSTOMERGROUP_ID = CUSTOMER.CUSTOMERGROUP_ID " +
                            "AND USER_ID = ?)");

                    params.add(userId);
                }
            }
        }

        // With no user filters and no status filter, a caller gets "" and must not add an AND of
        // its own.
        if (clause.length() == 0 && !excludeBlock) {
            return EMPTY;

        } else {
            // For alias "T" with excludeBlock and no settings, this gives "EXISTS (SELECT 1 FROM
            // CUSTOMER WHERE CUST_ID = T.CUST_ID  AND STATUS_FLG NOT IN ('B', 'C')  )". tableAlias
            // is concatenated as given.
            return "EXISTS (SELECT 1 FROM CUSTOMER WHERE CUST_ID = " + tableAlias + ".CUST_ID " + (excludeBlock ? " AND STATUS_FLG NOT IN ('B', 'C') " : "") + clause.toString() + " )";
        }
    }

    /**
     * Passes null params, so values are written as literals.
     */
    public synchronized static String getCustomerCatClause(ApplicationHome home, String tableAlias) {
        return getCustomerCatClause(home, tableAlias, null);
    }

    /**
     * Unlike getCustomerCatRefCustomerClause, this tests CUSTOMERCAT_ID and CUSTOMERGROUP_ID on
     * tableAlias itself, so the alias must be a table carrying both columns. The result has no
     * leading AND and is "" for admins or when neither setting is "Y".
     */
    public synchronized static String getCustomerCatClause(ApplicationHome home, String tableAlias, List<Object> params) {

        StringBuilder clause = new StringBuilder();
        String userId = home.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);

        if (!isAdmin) {

            String usercontSetting = BusinessUtility.getAppSetting("CUSTOMERCAT", home.getLocId(), home.getOrgId(), "USERCATCONT");
            if (YES.equals(usercontSetting)) {

                if (params == null) {
                    clause.append("EXISTS (" +
                            "SELECT 1 FROM CUSTOMERCAT_USER " +
                            "WHERE CUSTOMERCAT_ID = ").append(tableAlias).append(".CUSTOMERCAT_ID " +
                            "AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    clause.append("')");

                } else {

                    clause.append("EXISTS (" +
                            "SELECT 1 FROM CUSTOMERCAT_USER " +
                            "WHERE CUSTOMERCAT_ID = ").append(tableAlias).append(".CUSTOMERCAT_ID " +
                            "AND USER_ID = ?)");

                    params.add(userId);
                }
            }

            String groupusercontSetting = BusinessUtility.getAppSetting("CUSTOMERGROUP", home.getLocId(), home.getOrgId(), "USERGROUPCONT");
            if (YES.equals(groupusercontSetting)) {

                // AND is written only between pieces, so a single enabled filter comes back bare.
                if (clause.length() != 0) {
                    clause.append(AND);
                }

                if (params == null) {
                    clause.append("EXISTS (" +
                            "SELECT 1 FROM CUSTOMERGROUP_USER " +
                            "WHERE CUSTOMERGROUP_ID = ").append(tableAlias).append(".CUSTOMERGROUP_ID " +
                            "AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    clause.append("')");

                } else {

                    clause.append("EXISTS (" +
                            "SELECT 1 FROM CUSTOMERGROUP_USER " +
                            "WHERE CUSTOMERGROUP_ID = ").append(tableAlias).append(".CUSTOMERGROUP_ID " +
                            "AND USER_ID = ?)");

                    params.add(userId);
                }
            }
        }

        // The caller adds its own AND, and must check for "".
        return clause.toString();
    }

    /**
     * Passes null params, so values are inlined.
     */
    public synchronized static String getSupplierCatRefSupplierClause(ApplicationHome home, String tableAlias) {
        return getSupplierCatRefSupplierClause(home, tableAlias, null);
    }

    /**
     * Reaches the supplier through tableAlias.SUPP_ID, so it suits rows that carry only a supplier
     * id. Each enabled setting adds its own EXISTS over SUPPLIER, and the category and group tests
     * are combined with AND.
     */
    public synchronized static String getSupplierCatRefSupplierClause(ApplicationHome home, String tableAlias, List<Object> params) {
        StringBuilder clause = new StringBuilder();
        String userId = home.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);

        if (!isAdmin) {

            String usercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", home.getLocId(), home.getOrgId(), "USERCATCONT");
            if (YES.equals(usercontSetting)) {

                if (params == null) {
                    clause.append("EXISTS (" +
                            "SELECT 1 FROM SUPPLIER " +
                            "WHERE SUPP_ID = ").append(tableAlias).append(".SUPP_ID " +
                            "AND EXISTS (" +
                            "SELECT 1 FROM SUPPLIERCAT_USER " +
                            "WHERE SUPPLIERCAT_ID = SUPPLIER.SUPPLIERCAT_ID " +
                            "AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    // Two closing parentheses: one for the inner EXISTS over SUPPLIERCAT_USER, one
                    // for the outer EXISTS over SUPPLIER.
                    clause.append("'))");

                } else {
                    clause.append("EXISTS (" +
                            "SELECT 1 FROM SUPPLIER " +
                            "WHERE SUPP_ID = ").append(tableAlias).append(".SUPP_ID " +
                            "AND EXISTS (" +
                            "SELECT 1 FROM SUPPLIERCAT_USER " +
                            "WHERE SUPPLIERCAT_ID = SUPPLIER.SUPPLIERCAT_ID " +
                            "AND USER_ID = ?))");
                    params.add(userId);
                }
            }

            // Looked up for non-admins whether or not the category setting is "Y"; the two
            // settings are independent.
            String groupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", home.getLocId(), home.getOrgId(), "USERGROUPCONT");
            if (YES.equals(groupusercontSetting)){

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                if(params == null) {
                    clause.append("EXISTS (" +
                            "SELECT 1 FROM SUPPLIER " +
                            "WHERE SUPP_ID = ").append(tableAlias).append(".SUPP_ID " +
                            "AND EXISTS (" +
                            "SELECT 1 FROM SUPPLIERGROUP_USER " +
                            "WHERE SUPPLIERGROUP_ID = SUPPLIER.SUPPLIERGROUP_ID " +
                            "AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    clause.append("'))");

                } else {
                    clause.append("EXISTS (" +
                            "SELECT 1 FROM SUPPLIER " +
                            "WHERE SUPP_ID = ").append(tableAlias).append(".SUPP_ID " +
                            "AND EXISTS (" +
                            "SELECT 1 FROM SUPPLIERGROUP_USER " +
                            "WHERE SUPPLIERGROUP_ID = SUPPLIER.SUPPLIERGROUP_ID " +
                            "AND USER_ID = ?))");
                    params.add(userId);
                }
            }
        }

        return clause.toString();
    }

    /**
     * Passes null params, so values are inlined.
     */
    public synchronized static String getSupplierCatClause(ApplicationHome home, String tableAlias) {
        return getSupplierCatClause(home, tableAlias, null);
    }

    /**
     * Tests SUPPLIERCAT_ID and SUPPLIERGROUP_ID on tableAlias directly, so the alias must be the
     * supplier table or carry those columns. Admins and unset settings give "".
     */
    public synchronized static String getSupplierCatClause(ApplicationHome home, String tableAlias, List<Object> params) {
        StringBuilder clause = new StringBuilder();
        String userId = home.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);

        if (!isAdmin) {

            String usercontSetting = BusinessUtility.getAppSetting("SUPPLIERCAT", home.getLocId(), home.getOrgId(), "USERCATCONT");
            if (YES.equals(usercontSetting)) {

                if(params==null){
                    clause.append("EXISTS (" +
                            "SELECT 1 FROM SUPPLIERCAT_USER " +
                            "WHERE SUPPLIERCAT_ID = ").append(tableAlias).append(".SUPPLIERCAT_ID " +
                            "AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    clause.append("')");
                } else{

                    clause.append("EXISTS (" +
                            "SELECT 1 FROM SUPPLIERCAT_USER " +
                            "WHERE SUPPLIERCAT_ID = ").append(tableAlias).append(".SUPPLIERCAT_ID " +
                            "AND USER_ID = ?)");

                    params.add(userId);
                }
            }

            String groupusercontSetting = BusinessUtility.getAppSetting("SUPPLIERGROUP", home.getLocId(), home.getOrgId(), "USERGROUPCONT");
            if (YES.equals(groupusercontSetting)){

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                if (params == null) {
                    clause.append("EXISTS (" +
                            "SELECT 1 FROM SUPPLIERGROUP_USER " +
                            "WHERE SUPPLIERGROUP_ID = ").append(tableAlias).append(".SUPPLIERGROUP_ID " +
                            "AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    clause.append("')");

                } else{

                    clause.append("EXISTS (" +
                            "SELECT 1 FROM SUPPLIERGROUP_USER " +
                            "WHERE SUPPLIERGROUP_ID = ").append(tableAlias).append(".SUPPLIERGROUP_ID " +
                            "AND USER_ID = ?)");

                    params.add(userId);
                }
            }
        }

        return clause.toString();
    }

    /**
     * Every getCatClause overload ends in the five-argument form; leaving out validateStkloccont
     * means false, and leaving out params means literals.
     */
    public synchronized static String getCatClause(ApplicationHome home, String tableAlias) {
        return getCatClause(home, tableAlias, null);
    }

    public synchronized static String getCatClause(boolean validateStkloccont
            , ApplicationHome home, String tableAlias) {
        return getCatClause(validateStkloccont, home, tableAlias, null);
    }

    public synchronized static String getCatClause(ApplicationHome home, String tableAlias
            , List<Object> params) {
        // An empty map makes every setting fall through to BusinessUtility.getAppSetting.
        Map<String, String> appSettings = new HashMap<String, String>();
        return getCatClause(home, tableAlias, params, appSettings);
    }

    public synchronized static String getCatClause(boolean validateStkloccont
            , ApplicationHome home, String tableAlias, List<Object> params) {
        Map<String, String> appSettings = new HashMap<String, String>();
        return getCatClause(validateStkloccont, home, tableAlias, params, appSettings);
    }

    public synchronized static String getCatClause(ApplicationHome home, String tableAlias
            , List<Object> params, Map<String, String> appSettings) {
        // validateStkloccont defaults to false, so an STKLOCCONT of "B" turns the stock-location
        // filter off.
        return getCatClause(false, home, tableAlias, params, appSettings);
    }
    /**
     * Builds a filter for document lines that is applied only to lines whose LINE_TYPE is 'S' or
     * 'N'. The brand and category filters depend on the user. The location filters depend on
     * home's location and apply to admins too. appSettings lets a caller supply setting values by
     * setting id (for example "USERCAT3CONT" or "STKLOCCONT") and so skip the lookups.
     */
    public synchronized static String getCatClause(boolean validateStkloccont
            , ApplicationHome home, String tableAlias, List<Object> params, Map<String, String> appSettings) {

        StringBuilder clause = new StringBuilder();
        String locId = home.getLocId();
        String userId = home.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);
        // For these app codes the STKMAS_LOC filter below is never added, whatever STKLOCCONT
        // says.
        boolean boolStkmas = "STKMAS".equals(home.getAppCode()) ||
                "NONSTKMAS".equals(home.getAppCode()) ||
                "SALESCHARGE".equals(home.getAppCode()) ||
                "PURCHARGE".equals(home.getAppCode());

        // Admins skip only the brand and category filters; the CAT8-location and stock-location
        // filters further down still apply.
        if (!isAdmin) {

            String userbrandcontsetting, usercat1contsetting, usercat2contsetting, usercat3contsetting
                    , usercat4contsetting, usercat5contsetting, usercat6contsetting, usercat7contsetting
                    , usercat8contsetting;

            String settingIdUserbrandcont = "USERBRANDCONT";
            String settingIdUsercat1cont = "USERCAT1CONT";
            String settingIdUsercat2cont = "USERCAT2CONT";
            String settingIdUsercat3cont = "USERCAT3CONT";
            String settingIdUsercat4cont = "USERCAT4CONT";
            String settingIdUsercat5cont = "USERCAT5CONT";
            String settingIdUsercat6cont = "USERCAT6CONT";
            String settingIdUsercat7cont = "USERCAT7CONT";
            String settingIdUsercat8cont = "USERCAT8CONT";

            // containsKey, not a null check, decides the source, so a key mapped to null counts as
            // supplied and reads as not "Y".
            if (appSettings != null && appSettings.containsKey(settingIdUserbrandcont)) {
                userbrandcontsetting = appSettings.get(settingIdUserbrandcont);

            } else {
                userbrandcontsetting = BusinessUtility.getAppSetting("STKBRAND", home.getLocId(), home.getOrgId(), "USERBRANDCONT");
            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat1cont)) {
                usercat1contsetting = appSettings.get(settingIdUsercat1cont);

            } else {
                usercat1contsetting = BusinessUtility.getAppSetting("STKCAT1", home.getLocId(), home.getOrgId(), "USERCAT1CONT");
            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat2cont)) {
                usercat2contsetting = appSettings.get(settingIdUsercat2cont);

            } else {
                usercat2contsetting = BusinessUtility.getAppSetting("STKCAT2", home.getLocId(), home.getOrgId(), "USERCAT2CONT");
            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat3cont)) {
                usercat3contsetting = appSettings.get(settingIdUsercat3cont);

            } else {
                usercat3contsetting = BusinessUtility.getAppSetting("STKCAT3", home.getLocId(), home.getOrgId(), "USERCAT3CONT");
            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat4cont)) {
                usercat4contsetting = appSettings.get(settingIdUsercat4cont);

            } else {
                usercat4contsetting = BusinessUtility.getAppSetting("STKCAT4", home.getLocId(), home.getOrgId(), "USERCAT4CONT");
            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat5cont)) {
                usercat5contsetting = appSettings.get(settingIdUsercat5cont);

            } else {
                usercat5contsetting = BusinessUtility.getAppSetting("STKCAT5", home.getLocId(), home.getOrgId(), "USERCAT5CONT");

            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat6cont)) {
                usercat6contsetting = appSettings.get(settingIdUsercat6cont);

            } else {
                usercat6contsetting = BusinessUtility.getAppSetting("STKCAT6", home.getLocId(), home.getOrgId(), "USERCAT6CONT");
            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat7cont)) {
                usercat7contsetting = appSettings.get(settingIdUsercat7cont);

            } else {
                usercat7contsetting = BusinessUtility.getAppSetting("STKCAT7", home.getLocId(), home.getOrgId(), "USERCAT7CONT");
            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat8cont)) {
                usercat8contsetting = appSettings.get(settingIdUsercat8cont);

            } else {
                usercat8contsetting = BusinessUtility.getAppSetting("STKCAT8", home.getLocId(), home.getOrgId(), "USERCAT8CONT");
            }

            // A line passes if its brand has no STKBRAND_USER rows at all, or if the user is among
            // them. The Z subquery turns an entry naming a user group into one row per member
            // through EP_USER_GROUP_DTL, and keeps X.USER_ID when no group matches. So a user
            // listed directly, or through a group, both pass.
            if (YES.equals(userbrandcontsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                // In literal mode only the user id is quoted; tableAlias is placed into the text
                // unquoted.
                if ( params == null ){
                    clause.append(
                            "(" +
                                    "NOT EXISTS (" +
                                    "SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = ").append(tableAlias).append(".BRAND_ID) " +
                                    "OR " +
                                    "EXISTS (" +
                                    "SELECT 1 FROM (" +
                                    "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.BRAND_ID " +
                                    "FROM STKBRAND_USER X " +
                                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                    "WHERE BRAND_ID = ").append(tableAlias).append(".BRAND_ID AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    clause.append("')" +
                            ")"
                    );
                } else {


                    clause.append(
                            "(" +
                                    "NOT EXISTS (" +
                                    "SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = ").append(tableAlias).append(".BRAND_ID) " +
                                    "OR " +
                                    "EXISTS (" +
                                    "SELECT 1 FROM (" +
                                    "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.BRAND_ID " +
                                    "FROM STKBRAND_USER X " +
                                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                    "WHERE BRAND_ID = ").append(tableAlias).append(".BRAND_ID AND USER_ID = ?)" +
                                    ")"
                    );

                    // Exactly one parameter per enabled filter, in the same order as the "?" marks
                    // are written.
                    params.add(userId);
                }
            }

            // CAT1 through CAT8 repeat the brand pattern on their own _USER table and CATn_ID
            // column; each enabled one is joined with AND, so all of them must pass.
            if (YES.equals(usercat1contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                if(params == null) {
                    clause.append("(" +
                            "NOT EXISTS (" +
                            "SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = ").append(tableAlias).append(".CAT1_ID) " +
                            "OR " +
                            "EXISTS (" +
                            "SELECT 1 FROM (" +
                            "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT1_ID " +
                            "FROM STKCAT1_USER X " +
                            "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                            "WHERE CAT1_ID = ").append(tableAlias).append(".CAT1_ID " +
                            "AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    clause.append("')" +
                            ")"
                    );

                } else {
                    clause.append(
                            "(" +
                                    "NOT EXISTS (" +
                                    "SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = ").append(tableAlias).append(".CAT1_ID) " +
                                    "OR " +
                                    "EXISTS (" +
                                    "SELECT 1 FROM (" +
                                    "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT1_ID " +
                                    "FROM STKCAT1_USER X " +
                                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                    "WHERE CAT1_ID = ").append(tableAlias).append(".CAT1_ID " +
                                    "AND USER_ID = ?)" +
                                    ")"
                    );

                    params.add(userId);
                }
            }

            if (YES.equals(usercat2contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                if(params == null) {
                    clause.append("(" +
                            "NOT EXISTS (" +
                            "SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = ").append(tableAlias).append(".CAT2_ID) " +
                            "OR " +
                            "EXISTS (" +
                            "SELECT 1 FROM (" +
                            "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID " +
                            "FROM STKCAT2_USER X " +
                            "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                            "WHERE CAT2_ID = ").append(tableAlias).append(".CAT2_ID " +
                            "AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    clause.append("')" +
                            ")"
                    );
                } else {

                    clause.append(
                            "(" +
                                    "NOT EXISTS (" +
                                    "SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = ").append(tableAlias).append(".CAT2_ID) " +
                                    "OR " +
                                    "EXISTS (" +
                                    "SELECT 1 FROM (" +
                                    "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID " +
                                    "FROM STKCAT2_USER X " +
                                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                    "WHERE CAT2_ID = ").append(tableAlias).append(".CAT2_ID " +
                                    "AND USER_ID = ?)" +
                                    ")"
                    );

                    params.add(userId);
                }
            }

            if (YES.equals(usercat3contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                if(params == null) {
                    clause.append("(" +
                            "NOT EXISTS (" +
                            "SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = ").append(tableAlias).append(".CAT3_ID) " +
                            "OR " +
                            "EXISTS (" +
                            "SELECT 1 FROM (" +
                            "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID " +
                            "FROM STKCAT3_USER X " +
                            "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                            "WHERE CAT3_ID = ").append(tableAlias).append(".CAT3_ID AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    clause.append("')" +
                            ")"
                    );
                } else {
                    clause.append(
                            "(" +
                                    "NOT EXISTS (" +
                                    "SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = ").append(tableAlias).append(".CAT3_ID) " +
                                    "OR " +
                                    "EXISTS (" +
                                    "SELECT 1 FROM (" +
                                    "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID " +
                                    "FROM STKCAT3_USER X " +
                                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                    "WHERE CAT3_ID = ").append(tableAlias).append(".CAT3_ID AND USER_ID = ?)" +
                                    ")"
                    );

                    params.add(userId);
                }
            }

            if (YES.equals(usercat4contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                if(params == null) {
                    clause.append("(" +
                            "NOT EXISTS (" +
                            "SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = ").append(tableAlias).append(".CAT4_ID) " +
                            "OR " +
                            "EXISTS (" +
                            "SELECT 1 FROM (" +
                            "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID " +
                            "FROM STKCAT4_USER X " +
                            "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                            "WHERE CAT4_ID = ").append(tableAlias).append(".CAT4_ID AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    clause.append("')" +
                            ")"
                    );
                } else {
                    clause.append(
                            "(" +
                                    "NOT EXISTS (" +
                                    "SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = ").append(tableAlias).append(".CAT4_ID) " +
                                    "OR " +
                                    "EXISTS (" +
                                    "SELECT 1 FROM (" +
                                    "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID " +
                                    "FROM STKCAT4_USER X " +
                                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                    "WHERE CAT4_ID = ").append(tableAlias).append(".CAT4_ID AND USER_ID = ?)" +
                                    ")"
                    );

                    params.add(userId);
                }
            }

            if (YES.equals(usercat5contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                if(params == null) {
                    clause.append("(" +
                            "NOT EXISTS (" +
                            "SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = ").append(tableAlias).append(".CAT5_ID) " +
                            "OR " +
                            "EXISTS (" +
                            "SELECT 1 FROM (" +
                            "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID " +
                            "FROM STKCAT5_USER X " +
                            "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                            "WHERE CAT5_ID = ").append(tableAlias).append(".CAT5_ID AND USER_ID = '");

                    clause.append(escapeLiteral(userId));
                    clause.append("')" +
                            ")"
                    );
                } else {
                    clause.append(
                            "(" +
                                    "NOT EXISTS (" +
                                    "SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = ").append(tableAlias).append(".CAT5_ID) " +
                                    "OR " +
                                    "EXISTS (" +
                                    "SELECT 1 FROM (" +
                                    "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID " +
                                    "FROM STKCAT5_USER X " +
                                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                    "WHERE CAT5_ID = ").append(tableAlias).append(".CAT5_ID AND USER_ID = ?)" +
                                    ")"
                    );

                    params.add(userId);
                }
            }

            if (YES.equals(usercat6contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                if(params == null) {
                    clause.append("(" +
                            "NOT EXISTS (" +
                            "SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = ").append(tableAlias).append(".CAT6_ID) " +
                            "OR " +
                            "EXISTS (" +
                            "SELECT 1 FROM (" +
                            "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID " +
                            "FROM STKCAT6_USER X " +
                            "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                            "WHERE CAT6_ID = ").append(tableAlias).append(".CAT6_ID AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    clause.append("')" +
                            ")"
                    );
                } else {
                    clause.append(
                            "(" +
                                    "NOT EXISTS (" +
                                    "SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = ").append(tableAlias).append(".CAT6_ID) " +
                                    "OR " +
                                    "EXISTS (" +
                                    "SELECT 1 FROM (" +
                                    "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID " +
                                    "FROM STKCAT6_USER X " +
                                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                    "WHERE CAT6_ID = ").append(tableAlias).append(".CAT6_ID AND USER_ID = ?)" +
                                    ")"
                    );

                    params.add(userId);
                }
            }

            if (YES.equals(usercat7contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                if(params == null) {
                    clause.append("(" +
                            "NOT EXISTS (" +
                            "SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = ").append(tableAlias).append(".CAT7_ID) " +
                            "OR " +
                            "EXISTS (" +
                            "SELECT 1 FROM (" +
                            "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID " +
                            "FROM STKCAT7_USER X " +
                            "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                            "WHERE CAT7_ID = ").append(tableAlias).append(".CAT7_ID AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    clause.append("')" +
                            ")"
                    );
                } else {
                    clause.append(
                            "(" +
                                    "NOT EXISTS (" +
                                    "SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = ").append(tableAlias).append(".CAT7_ID) " +
                                    "OR " +
                                    "EXISTS (" +
                                    "SELECT 1 FROM (" +
                                    "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID " +
                                    "FROM STKCAT7_USER X " +
                                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                    "WHERE CAT7_ID = ").append(tableAlias).append(".CAT7_ID " +
                                    "AND USER_ID = ?)" +
                                    ")"
                    );

                    params.add(userId);
                }
            }

            if (YES.equals(usercat8contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                if( params == null ) {
                    clause.append(
                            "(" +
                                    "NOT EXISTS (" +
                                    "SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = ").append(tableAlias).append(".CAT8_ID) " +
                                    "OR " +
                                    "EXISTS (" +
                                    "SELECT 1 FROM (" +
                                    "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID " +
                                    "FROM STKCAT8_USER X " +
                                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                    "WHERE CAT8_ID = ").append(tableAlias).append(".CAT8_ID AND USER_ID = '");
                    clause.append(escapeLiteral(userId));
                    clause.append("')" +
                            ")"
                    );
                } else {
                    clause.append(
                            "(" +
                                    "NOT EXISTS (" +
                                    "SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = ").append(tableAlias).append(".CAT8_ID) " +
                                    "OR " +
                                    "EXISTS (" +
                                    "SELECT 1 FROM (" +
                                    "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID " +
                                    "FROM STKCAT8_USER X " +
                                    "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                    "WHERE CAT8_ID = ").append(tableAlias).append(".CAT8_ID AND USER_ID = ?)" +
                                    ")"
                    );

                    params.add(userId);

                }
            }
        }

        // Read even for admins, since the location filters are outside the admin check.
        String loccat8contsetting, stkloccontsetting;

        String settingUserloccont = "USERLOCCONT";
        String settingStkloccont = "STKLOCCONT";

        // The map keys are the setting ids USERLOCCONT and STKLOCCONT, although the lookups use
        // the STKCAT8 and STKMAS codes.
        if (appSettings != null && appSettings.containsKey(settingUserloccont)) {
            loccat8contsetting = appSettings.get(settingUserloccont);

        } else {
            loccat8contsetting = BusinessUtility.getAppSetting("STKCAT8", home.getLocId(), home.getOrgId(), "USERLOCCONT");
        }

        if (appSettings != null && appSettings.containsKey(settingStkloccont)) {
            stkloccontsetting = appSettings.get(settingStkloccont);

        } else {
            stkloccontsetting = BusinessUtility.getAppSetting("STKMAS", home.getLocId(), home.getOrgId(), "STKLOCCONT");
        }

        // "B": the stock location control applies only when validating
        if (SETTING_STKLOCCONT_VALIDATE.equals(stkloccontsetting)) {
            // For example, with "B" stored, a plain listing passes false and gets no STKMAS_LOC
            // filter, while a call with validateStkloccont true gets it.
            if( ! validateStkloccont ) {
                stkloccontsetting = NO;
            } else {
                stkloccontsetting = YES;
            }
        }

        // A line passes when its CAT8 has no STKCAT8_LOC rows, or when one of them is home's
        // location.
        if (YES.equals(loccat8contsetting)) {

            if (clause.length() != 0) {
                clause.append(AND);
            }

            if(params == null) {
                clause.append(
                        "(" +
                                "NOT EXISTS (" +
                                "SELECT 1 FROM STKCAT8_LOC WHERE CAT8_ID = ").append(tableAlias).append(".CAT8_ID) "+
                                "OR " +
                                "EXISTS (" +
                                "SELECT 1 FROM  STKCAT8_LOC WHERE CAT8_ID = ").append(tableAlias).append(".CAT8_ID AND LOC_ID = '");
                clause.append(escapeLiteral(locId));
                clause.append("')" +
                        ")"
                );
            } else {
                clause.append(
                        "(" +
                                "NOT EXISTS (" +
                                "SELECT 1 FROM STKCAT8_LOC WHERE CAT8_ID = ").append(tableAlias).append(".CAT8_ID) "+
                                "OR " +
                                "EXISTS (" +
                                "SELECT 1 FROM STKCAT8_LOC WHERE CAT8_ID = ").append(tableAlias).append(".CAT8_ID AND LOC_ID = ?)" +
                                ")"
                );

                // The location id, not the user id, fills this placeholder.
                params.add(locId);
            }
        }

        // Requires the stock item to be listed in STKMAS_LOC for the current location; there is no
        // "not listed anywhere" escape here, unlike the CAT8 test.
        if( !boolStkmas && YES.equals(stkloccontsetting) ){
            if (clause.length() != 0) {
                clause.append(AND);
            }

            if( params == null ) {
                clause.append(
                        "EXISTS (" +
                                "SELECT 1 FROM STKMAS_LOC WHERE STK_ID = ").append(tableAlias).append(".STK_ID " +
                                "AND LOC_ID = '");
                clause.append(escapeLiteral(locId));
                clause.append("')");
            } else {
                clause.append(
                        "EXISTS (" +
                                "SELECT 1 FROM STKMAS_LOC WHERE STK_ID = ").append(tableAlias).append(".STK_ID " +
                                "AND LOC_ID = ?)");

                params.add(locId);
            }
        }

        // LINE_TYPE is written without the alias, so the surrounding query must resolve it
        // unambiguously. A line of type 'X' passes untouched, while an 'S' line must meet every
        // enabled filter.
        if( clause.length() == 0 ){
            return EMPTY;
        } else {
            return "(LINE_TYPE NOT IN ('S', 'N') OR (LINE_TYPE IN ('S', 'N') AND " + clause.toString() + "))";
        }
    }

    /**
     * All overloads end in the five-argument form; leaving out a flag means false, and leaving out
     * appSettings means every setting is looked up.
     */
    public synchronized static String getStkRefCatClause(ApplicationHome home, String tableAlias) {
        return getStkRefCatClause(home, tableAlias, false, null);
    }
    public synchronized static String getStkRefCatClause(boolean validateStkloccont, ApplicationHome home, String tableAlias) {
        return getStkRefCatClause(validateStkloccont, home, tableAlias, false, null);
    }

    public synchronized static String getStkRefCatClause(boolean validateStkloccont, ApplicationHome home, String tableAlias, boolean checkLineType) {
        return getStkRefCatClause(validateStkloccont, home, tableAlias, checkLineType, null);
    }

    public synchronized static String getStkRefCatClause(ApplicationHome home, String tableAlias, boolean checkLineType) {
        return getStkRefCatClause(home, tableAlias, checkLineType, null);
    }

    public synchronized static String getStkRefCatClause(ApplicationHome home, String tableAlias, Map<String, String> appSettings) {
        return getStkRefCatClause(home, tableAlias, false, appSettings);
    }

    public synchronized static String getStkRefCatClause(ApplicationHome home, String tableAlias, boolean checkLineType, Map<String, String> appSettings) {
        return getStkRefCatClause(false, home, tableAlias, checkLineType, appSettings);
    }

    /**
     * Builds the same filters as getCatClause, but always as literals (no params), with columns
     * qualified by STKMAS. This is because the clause is placed inside an EXISTS over STKMAS
     * matched on tableAlias.STK_ID. It suits rows that carry only a stock id.
     */
    public synchronized static String getStkRefCatClause(boolean validateStkloccont, ApplicationHome home, String tableAlias, boolean checkLineType, Map<String, String> appSettings) {

        StringBuilder clause = new StringBuilder();
        String locId = home.getLocId();
        String userId = home.getUserId();
        boolean isAdmin = BusinessUtility.isAdmin(userId);

        boolean boolStkmas = "STKMAS".equals(home.getAppCode()) ||
                "NONSTKMAS".equals(home.getAppCode()) ||
                "SALESCHARGE".equals(home.getAppCode()) ||
                "PURCHARGE".equals(home.getAppCode());

        // As in getCatClause, admins skip only the brand and category filters.
        if (!isAdmin) {
            String userbrandcontsetting, usercat1contsetting, usercat2contsetting, usercat3contsetting
                    , usercat4contsetting, usercat5contsetting, usercat6contsetting, usercat7contsetting
                    , usercat8contsetting;

            String settingIdUserbrandcont = "USERBRANDCONT";
            String settingIdUsercat1cont = "USERCAT1CONT";
            String settingIdUsercat2cont = "USERCAT2CONT";
            String settingIdUsercat3cont = "USERCAT3CONT";
            String settingIdUsercat4cont = "USERCAT4CONT";
            String settingIdUsercat5cont = "USERCAT5CONT";
            String settingIdUsercat6cont = "USERCAT6CONT";
            String settingIdUsercat7cont = "USERCAT7CONT";
            String settingIdUsercat8cont = "USERCAT8CONT";

            // A map entry takes precedence over a lookup even when its value is null.
            if (appSettings != null && appSettings.containsKey(settingIdUserbrandcont)) {
                userbrandcontsetting = appSettings.get(settingIdUserbrandcont);

            } else {
                userbrandcontsetting = BusinessUtility.getAppSetting("STKBRAND", home.getLocId(), home.getOrgId(), "USERBRANDCONT");
            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat1cont)) {
                usercat1contsetting = appSettings.get(settingIdUsercat1cont);

            } else {
                usercat1contsetting = BusinessUtility.getAppSetting("STKCAT1", home.getLocId(), home.getOrgId(), "USERCAT1CONT");
            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat2cont)) {
                usercat2contsetting = appSettings.get(settingIdUsercat2cont);

            } else {
                usercat2contsetting = BusinessUtility.getAppSetting("STKCAT2", home.getLocId(), home.getOrgId(), "USERCAT2CONT");
            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat3cont)) {
                usercat3contsetting = appSettings.get(settingIdUsercat3cont);

            } else {
                usercat3contsetting = BusinessUtility.getAppSetting("STKCAT3", home.getLocId(), home.getOrgId(), "USERCAT3CONT");
            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat4cont)) {
                usercat4contsetting = appSettings.get(settingIdUsercat4cont);

            } else {
                usercat4contsetting = BusinessUtility.getAppSetting("STKCAT4", home.getLocId(), home.getOrgId(), "USERCAT4CONT");
            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat5cont)) {
                usercat5contsetting = appSettings.get(settingIdUsercat5cont);

            } else {
                usercat5contsetting = BusinessUtility.getAppSetting("STKCAT5", home.getLocId(), home.getOrgId(), "USERCAT5CONT");

            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat6cont)) {
                usercat6contsetting = appSettings.get(settingIdUsercat6cont);

            } else {
                usercat6contsetting = BusinessUtility.getAppSetting("STKCAT6", home.getLocId(), home.getOrgId(), "USERCAT6CONT");
            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat7cont)) {
                usercat7contsetting = appSettings.get(settingIdUsercat7cont);

            } else {
                usercat7contsetting = BusinessUtility.getAppSetting("STKCAT7", home.getLocId(), home.getOrgId(), "USERCAT7CONT");
            }

            if (appSettings != null && appSettings.containsKey(settingIdUsercat8cont)) {
                usercat8contsetting = appSettings.get(settingIdUsercat8cont);

            } else {
                usercat8contsetting = BusinessUtility.getAppSetting("STKCAT8", home.getLocId(), home.getOrgId(), "USERCAT8CONT");
            }

            // Same brand rule as getCatClause, tested on STKMAS.BRAND_ID instead of an alias
            // column.
            if (YES.equals(userbrandcontsetting)) {
                if (clause.length() != 0) {
                    clause.append(AND);
                }

                clause.append(
                        "(" +
                                "NOT EXISTS (" +
                                "SELECT 1 FROM STKBRAND_USER WHERE BRAND_ID = STKMAS.BRAND_ID) " +
                                "OR " +
                                "EXISTS (" +
                                "SELECT 1 FROM (SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.BRAND_ID " +
                                "FROM STKBRAND_USER X " +
                                "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                "WHERE BRAND_ID = STKMAS.BRAND_ID AND USER_ID = '");
                clause.append(escapeLiteral(userId));
                clause.append("')" +
                        ")"
                );
            }

            // CAT1 through CAT8 follow the brand pattern, each on STKMAS.CATn_ID, and all enabled
            // ones must pass.
            if (YES.equals(usercat1contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                clause.append(
                        "(" +
                                "NOT EXISTS (" +
                                "SELECT 1 FROM STKCAT1_USER WHERE CAT1_ID = STKMAS.CAT1_ID) " +
                                "OR " +
                                "EXISTS (" +
                                "SELECT 1 FROM (" +
                                "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT1_ID " +
                                "FROM STKCAT1_USER X " +
                                "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                "WHERE CAT1_ID = STKMAS.CAT1_ID " +
                                "AND USER_ID = '");
                clause.append(escapeLiteral(userId));
                clause.append("')" +
                        ")"
                );
            }

            if (YES.equals(usercat2contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                clause.append(
                        "(" +
                                "NOT EXISTS (" +
                                "SELECT 1 FROM STKCAT2_USER WHERE CAT2_ID = STKMAS.CAT2_ID) " +
                                "OR " +
                                "EXISTS (" +
                                "SELECT 1 FROM (" +
                                "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT2_ID " +
                                "FROM STKCAT2_USER X " +
                                "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                "WHERE CAT2_ID = STKMAS.CAT2_ID " +
                                "AND USER_ID = '");
                clause.append(escapeLiteral(userId));
                clause.append("')" +
                        ")"
                );
            }

            if (YES.equals(usercat3contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                clause.append(
                        "(" +
                                "NOT EXISTS (" +
                                "SELECT 1 FROM STKCAT3_USER WHERE CAT3_ID = STKMAS.CAT3_ID) " +
                                "OR " +
                                "EXISTS (" +
                                "SELECT 1 FROM (" +
                                "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT3_ID " +
                                "FROM STKCAT3_USER X " +
                                "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                "WHERE CAT3_ID = STKMAS.CAT3_ID " +
                                "AND USER_ID = '");
                clause.append(escapeLiteral(userId));
                clause.append("')" +
                        ")"
                );
            }

            if (YES.equals(usercat4contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                clause.append(
                        "(" +
                                "NOT EXISTS (" +
                                "SELECT 1 FROM STKCAT4_USER WHERE CAT4_ID = STKMAS.CAT4_ID) " +
                                "OR " +
                                "EXISTS (" +
                                "SELECT 1 FROM (" +
                                "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT4_ID " +
                                "FROM STKCAT4_USER X " +
                                "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                "WHERE CAT4_ID = STKMAS.CAT4_ID " +
                                "AND USER_ID = '");
                clause.append(escapeLiteral(userId));
                clause.append("')" +
                        ")"
                );
            }

            if (YES.equals(usercat5contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                clause.append(
                        "(" +
                                "NOT EXISTS (" +
                                "SELECT 1 FROM STKCAT5_USER WHERE CAT5_ID = STKMAS.CAT5_ID) " +
                                "OR " +
                                "EXISTS (" +
                                "SELECT 1 FROM (" +
                                "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT5_ID " +
                                "FROM STKCAT5_USER X " +
                                "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                "WHERE CAT5_ID = STKMAS.CAT5_ID " +
                                "AND USER_ID = '");
                clause.append(escapeLiteral(userId));
                clause.append("')" +
                        ")"
                );
            }

            if (YES.equals(usercat6contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                clause.append(
                        "(" +
                                "NOT EXISTS (" +
                                "SELECT 1 FROM STKCAT6_USER WHERE CAT6_ID = STKMAS.CAT6_ID) " +
                                "OR " +
                                "EXISTS (" +
                                "SELECT 1 FROM (" +
                                "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT6_ID " +
                                "FROM STKCAT6_USER X " +
                                "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                "WHERE CAT6_ID = STKMAS.CAT6_ID " +
                                "AND USER_ID = '");
                clause.append(escapeLiteral(userId));
                clause.append("')" +
                        ")"
                );
            }

            if (YES.equals(usercat7contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                clause.append(
                        "(" +
                                "NOT EXISTS (" +
                                "SELECT 1 FROM STKCAT7_USER WHERE CAT7_ID = STKMAS.CAT7_ID) " +
                                "OR " +
                                "EXISTS (" +
                                "SELECT 1 FROM (" +
                                "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT7_ID " +
                                "FROM STKCAT7_USER X " +
                                "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                "WHERE CAT7_ID = STKMAS.CAT7_ID " +
                                "AND USER_ID = '");
                clause.append(escapeLiteral(userId));
                clause.append("')" +
                        ")"
                );
            }

            if (YES.equals(usercat8contsetting)) {

                if (clause.length() != 0) {
                    clause.append(AND);
                }

                clause.append(
                        "(" +
                                "NOT EXISTS (" +
                                "SELECT 1 FROM STKCAT8_USER WHERE CAT8_ID = STKMAS.CAT8_ID) " +
                                "OR " +
                                "EXISTS (" +
                                "SELECT 1 FROM (" +
                                "SELECT (CASE WHEN Y.USER_ID IS NULL THEN X.USER_ID ELSE Y.USER_ID END) USER_ID, X.CAT8_ID " +
                                "FROM STKCAT8_USER X " +
                                "LEFT JOIN EP_USER_GROUP_DTL Y  ON X.USER_ID = Y.USER_GROUP_ID) Z " +
                                "WHERE CAT8_ID = STKMAS.CAT8_ID " +
                                "AND USER_ID = '");
                clause.append(escapeLiteral(userId));
                clause.append("')" +
                        ")"
                );
            }
        }

        // These settings are read even for admins.
        String loccat8contsetting, stkloccontsetting;

        String settingUserloccont = "USERLOCCONT";
        String settingStkloccont = "STKLOCCONT";

        if (appSettings != null && appSettings.containsKey(settingUserloccont)) {
            loccat8contsetting = appSettings.get(settingUserloccont);

        } else {
            loccat8contsetting = BusinessUtility.getAppSetting("STKCAT8", home.getLocId(), home.getOrgId(), "USERLOCCONT");
        }

        if (appSettings != null && appSettings.containsKey(settingStkloccont)) {
            stkloccontsetting = appSettings.get(settingStkloccont);

        } else {
            stkloccontsetting = BusinessUtility.getAppSetting("STKMAS", home.getLocId(), home.getOrgId(), "STKLOCCONT");
        }

        // "B": the stock location control applies only when validating
        if (SETTING_STKLOCCONT_VALIDATE.equals(stkloccontsetting)) {
            // "B" becomes "Y" only when the caller asks for validation.
            if( ! validateStkloccont ) {
                stkloccontsetting = NO;
            } else {
                stkloccontsetting = YES;
            }
        }

        // Passes when the stock item's CAT8 has no location rows, or has one for home's location.
        if (YES.equals(loccat8contsetting)) {

            if (clause.length() != 0) {
                clause.append(AND);
            }

            clause.append(
                    "(" +
                            "NOT EXISTS (" +
                            "SELECT 1 FROM STKCAT8_LOC WHERE CAT8_ID = STKMAS.CAT8_ID) " +
                            "OR " +
                            "EXISTS (" +
                            "SELECT 1 FROM STKCAT8_LOC WHERE CAT8_ID = STKMAS.CAT8_ID AND LOC_ID = '");
            clause.append(escapeLiteral(locId));
            clause.append("')" +
                    ")"
            );
        }

        // Skipped for the master app codes in boolStkmas.
        if( !boolStkmas && YES.equals(stkloccontsetting) ) {
            if (clause.length() != 0) {
                clause.append(AND);
            }

            clause.append("EXISTS (" +
                    "SELECT 1 FROM STKMAS_LOC WHERE STK_ID = STKMAS.STK_ID " +
                    "AND LOC_ID = '");
            clause.append(escapeLiteral(locId));
            clause.append("')");
        }

        // When no filter is enabled, "" is returned and the line's STK_ID and LINE_TYPE are not
        // tested at all.
        if( clause.length() == 0 )
            return EMPTY;
        else
            if (checkLineType) {
                // With checkLineType, a row whose own LINE_TYPE is not 'S' or 'N' passes without
                // looking at STKMAS. Rows with no STK_ID pass too.
                return
                        "(" +
                                tableAlias + ".STK_ID IS NULL OR " + tableAlias + ".LINE_TYPE NOT IN ('S', 'N') OR " +
                                "(EXISTS (SELECT 1 FROM STKMAS WHERE STK_ID = " + tableAlias + ".STK_ID AND (LINE_TYPE NOT IN ('S', 'N') OR (" + clause.toString() + ")))))";
            } else {
                // Rows with no STK_ID pass. Otherwise the stock item must exist in STKMAS and
                // either have a LINE_TYPE other than 'S'/'N' or meet the filters; a STK_ID missing
                // from STKMAS fails.
                return
                        "(" +
                                tableAlias + ".STK_ID IS NULL OR " +
                                "(EXISTS (SELECT 1 FROM STKMAS WHERE STK_ID = " + tableAlias + ".STK_ID AND (LINE_TYPE NOT IN ('S', 'N') OR (" + clause.toString() + ")))))";
            }
    }

    /**
     * Limits records to the user's own rows, the user's employee's rows, and rows of employees in
     * the departments the employee heads and those below them. "" is returned for admins, when
     * USERCONT is not "Y", for holders of the view privilege, and on any failure. The result is
     * always literal SQL with no params, and it ends with a space.
     */
    public synchronized static String getUserAccessControlClause(ApplicationHome home) {

        Connection con = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;

        try {
            String orgId = home.getOrgId();
            String userId = home.getUserId();
            boolean isAdmin = BusinessUtility.isAdmin(userId);

            if (isAdmin) return "";

            String usercontSetting = BusinessUtility.getAppSetting(home, "USERCONT");
            if (!YES.equals(usercontSetting)) return "";

            String locId = home.getLocId();
            String appCode = home.getAppCode();
            // The privilege that lets a user see other users' records; a few CRM app codes check
            // VIEWALL instead.
            String viewPriId = "VIEWOTHER";

            // appCode is dereferenced here; if it is null, the exception reaches the catch below
            // and yields "".
            if (appCode.equals("CRMOPP") || appCode.equals("CRMOPPN")
                    || appCode.equals("CRMLEAD") || appCode.equals("CRMLEAD")
                    || appCode.equals("CRMLEADMSG") || appCode.equals("CRMLEADMSG")) {

                viewPriId = "VIEWALL";
            }

            // A user holding the view privilege for this app and location gets no restriction.
            boolean privChecked = BusinessUtility.checkPrivilege(userId, locId, appCode, viewPriId);
            if (privChecked) return "";

            String empId = null;
            // Opened only after every early return, so those paths never touch the database; the
            // finally block still runs for them with nulls.
            con = LocalPersistence.getSharedConnection();

            pstmt = con.prepareStatement("SELECT * FROM EP_EMP WHERE USER_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pstmt.setObject(1, userId);
            pstmt.setObject(2, orgId);
            rs = pstmt.executeQuery();

            if (rs.next()) {
                // Only the first matching row is read, and its first column is taken as the
                // employee id.
                empId = rs.getString(1);
            }

            StringBuilder clause = new StringBuilder();
            clause.append("(USER_ID = '").append(escapeLiteral(userId)).append("'");
            // The EMP_ID test is added only when an employee id was found.
            clause.append((empId == null || "".equals(empId)) ? "" : " OR EMP_ID = '" + escapeLiteral(empId) + "'");
            clause.append(" OR EMP_ID IN (");
            clause.append("SELECT EMP_ID FROM EP_EMP WHERE ORG_ID = '").append(escapeLiteral(orgId)).append("' AND DEPT_ID IN (");
            // Starts from EP_DEPT rows whose EMP_ID is the employee and walks down through
            // REF_DEPT_ID = PRIOR DEPT_ID, collecting those departments and all their
            // sub-departments. CONNECT BY is hierarchical-query syntax, so this needs a database
            // that supports it.
            clause.append("SELECT DEPT_ID FROM EP_DEPT WHERE ORG_ID = '").append(escapeLiteral(orgId)).append("' START WITH EMP_ID = '").append(escapeLiteral(empId)).append("' CONNECT BY REF_DEPT_ID = PRIOR DEPT_ID))");
            clause.append(") ");

            return clause.toString();

        } catch (Throwable ex) {
            // Any Throwable, including a failed query, ends in the same "" that means no
            // restriction.
            return "";

        } finally {
            // Closed in reverse order of opening: result set, statement, connection.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pstmt);
            LocalPersistence.closeConnection(con);
        }
    }

    /**
     * Limits assets by department and/or category for non-admins, depending on the ASSETMAS
     * settings DEPTCONT and CATCONT. The result is literal SQL with no params, and "" for admins
     * or when neither setting is "Y".
     */
    public synchronized static String getUserAccessAssetControlClause(ApplicationHome home) {

        String userId = home.getUserId();
        String orgId = home.getOrgId();

        if (!BusinessUtility.isAdmin(userId)) {

            String deptContSetting = BusinessUtility.getAppSetting("ASSETMAS", home.getLocId(), home.getOrgId(), "DEPTCONT");
            String catContSetting = BusinessUtility.getAppSetting("ASSETMAS", home.getLocId(), home.getOrgId(), "CATCONT");

            String clause = "";
            String userIdLiteral = escapeLiteral(userId);
            String orgIdLiteral = escapeLiteral(orgId);

            // With both settings on, one ASSET_ID IN subquery must satisfy both tests. An asset
            // passes the department test when its DEPT_ID is null, empty, or the department of the
            // user's EP_EMP row. It passes the category test when its CAT_ID is null, empty, has
            // no ASSET_CAT_USER rows, or lists the user.
            if ("Y".equals(deptContSetting) && "Y".equals(catContSetting)) {

                clause = new StringBuilder()
                        .append("ASSET_ID IN (SELECT ASSET_ID FROM ASSETMAS WHERE ORG_ID = '").append(orgIdLiteral)
                        .append("' AND (DEPT_ID IS NULL OR DEPT_ID = '' OR DEPT_ID IN (SELECT DEPT_ID FROM EP_EMP WHERE ORG_ID = '").append(orgIdLiteral).append("' AND USER_ID = '").append(userIdLiteral).append("')) ")
                        .append("AND (ASSETMAS.CAT_ID IS NULL OR ASSETMAS.CAT_ID = '' OR NOT EXISTS (SELECT 1 FROM ASSET_CAT_USER WHERE CAT_ID = ASSETMAS.CAT_ID AND ORG_ID = ASSETMAS.ORG_ID) ").append("OR EXISTS (SELECT 1 FROM ASSET_CAT_USER WHERE CAT_ID = ASSETMAS.CAT_ID AND ORG_ID = ASSETMAS.ORG_ID AND USER_ID = '").append(userIdLiteral).append("')))").toString();
            } else if ("Y".equals(deptContSetting)) {
                // Department test alone, with the same null-or-empty escape as above.
                clause = "ASSET_ID IN (SELECT ASSET_ID FROM ASSETMAS WHERE ORG_ID = '"
                        + orgIdLiteral + "' AND (DEPT_ID IS NULL OR DEPT_ID = '' OR DEPT_ID IN (SELECT DEPT_ID FROM EP_EMP WHERE ORG_ID = '" + orgIdLiteral + "' AND USER_ID = '" + userIdLiteral + "')))";
            } else if ("Y".equals(catContSetting)) {
                // Category test alone: an unassigned or unrestricted category passes, as does one
                // that lists the user in ASSET_CAT_USER for the asset's organisation.
                clause = "ASSET_ID IN (SELECT ASSET_ID FROM ASSETMAS WHERE ORG_ID = '"
                        + orgIdLiteral + "' AND (ASSETMAS.CAT_ID IS NULL OR ASSETMAS.CAT_ID = '' OR NOT EXISTS (SELECT 1 FROM ASSET_CAT_USER WHERE CAT_ID = ASSETMAS.CAT_ID AND ORG_ID = ASSETMAS.ORG_ID) OR EXISTS (SELECT 1 FROM ASSET_CAT_USER WHERE CAT_ID = ASSETMAS.CAT_ID AND ORG_ID = ASSETMAS.ORG_ID AND USER_ID = '" + userIdLiteral + "')))";
            }

            // Still "" here when neither setting is "Y", so the caller must check for an empty
            // result before adding AND.
            return clause;
        }

        return "";
    }
}
