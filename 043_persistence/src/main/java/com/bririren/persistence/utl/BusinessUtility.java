/*
 * Static helpers that answer lookups against the shared database: user, location and organization
 * names, the pack id, layered application and system settings, privilege and visibility checks,
 * currency rates, tax and bin ids, item-number resolution, fiscal periods, and quoted status lists
 * built from settings. Each method that opens a connection borrows it from
 * LocalPersistence.getSharedConnection, runs forward-only, read-only queries in a fixed fallback
 * order, and closes result set, statement and connection in its finally block. Those methods catch
 * any Throwable, log it and return a default such as null, false, BigDecimal.ONE or an input id
 * instead of throwing. Most methods are synchronized on the class, so they run one at a time
 * across threads; getCurrFperiod, getFperiod and canViewApp are not. Methods build on each other:
 * the name and title lookups call getPackId, the status builders call the four-argument
 * getAppSetting, getPluId calls getSetting, and canViewApp calls isAdmin.
 */
package com.bririren.persistence.utl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.LocaleAdapter;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpAppLang;
import com.bririren.pst.entity.EpAppPack;
import com.bririren.pst.entity.EpAppPackLang;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpSysSetting;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.Fperiod;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds only static methods; its only state is the logger and the Y constant, so the class lock is
 * the one thing the synchronized methods share.
 */
public class BusinessUtility {

    private static final Log LOG = LogFactory.getLog(BusinessUtility.class);

    /**
     * Returns the current date at local midnight in the default time zone: year, month and day are
     * kept and the time fields are zeroed, so 14:35:12.250 on a day becomes 00:00:00.000 on that
     * same day.
     */
    public static synchronized Date today() {
        Calendar calendar = Calendar.getInstance();

        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        // The six-argument Calendar.set leaves milliseconds untouched, so they are cleared here;
        // without this, two calls on the same day could return Dates that are not equal.
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    /**
     * True only when the user row exists and ADMIN_FLG is exactly "Y"; a missing user, a null
     * flag, any other value such as "y", or any exception gives false.
     */
    public static synchronized boolean isAdmin(String userId) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT ADMIN_FLG FROM EP_USER WHERE USER_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, userId);
            rs = ps.executeQuery();
            // The && short-circuits, so the column is read only when a row was returned.
            return rs.next() && "Y".equals(rs.getString(1));
        } catch (Throwable th) {
            LOG.error("error checking isAdmin", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
        return false;
    }

    /**
     * Maps the NAME column into EpUser objects through LocalPersistence.getResultList and uses
     * only the first row, so duplicate user rows are ignored. When the list is null or empty the
     * user id itself is returned as the name; a row whose NAME is null returns null.
     */
    public static synchronized String getUserName(String userId) {
        List<Object> li = LocalPersistence.getResultList(EpUser.class,
                "SELECT NAME FROM EP_USER WHERE USER_ID = ?", userId);
        String name;
        if (li != null && !li.isEmpty()) {
            name = ((EpUser) li.get(0)).getName();
            li.clear();
        } else {
            name = userId;
        }
        return name;
    }

    /**
     * Same pattern as getUserName, keyed by both location and organization; the placeholders take
     * locId first and orgId second, matching the WHERE clause order. A location unknown for that
     * organization returns locId itself.
     */
    public static synchronized String getLocName(String orgId, String locId) {
        List<Object> li = LocalPersistence.getResultList(EpLoc.class,
                "SELECT NAME FROM EP_LOC WHERE LOC_ID = ? AND ORG_ID = ?", locId, orgId);
        String name;
        if (li != null && !li.isEmpty()) {
            name = ((EpLoc) li.get(0)).getName();
            li.clear();
        } else {
            name = locId;
        }
        return name;
    }

    /**
     * Same pattern as getUserName for organizations: the first row's NAME is returned, else orgId
     * itself.
     */
    public static synchronized String getOrgName(String orgId) {
        List<Object> li = LocalPersistence.getResultList(EpOrg.class,
                "SELECT NAME FROM EP_ORG WHERE ORG_ID = ?", orgId);
        String name;
        if (li != null && !li.isEmpty()) {
            name = ((EpOrg) li.get(0)).getName();
            li.clear();
        } else {
            name = orgId;
        }
        return name;
    }

    // user, then location, then organization, then system setting, else "standard"
    public static synchronized String getPackId(ApplicationHome applicationHome) {
        List<Object> li;
        String packId;

        li = LocalPersistence.getResultList(EpUser.class,
                "SELECT PACK_ID FROM EP_USER WHERE USER_ID = ? ",
                applicationHome.getUserId());
        if (li != null && !li.isEmpty()) {
            packId = ((EpUser) li.get(0)).getPackId();
            li.clear();
            if (packId != null && !packId.isEmpty()) {
                return packId;
            }
        }

        li = LocalPersistence.getResultList(EpLoc.class,
                "SELECT PACK_ID FROM EP_LOC WHERE LOC_ID = ? ",
                applicationHome.getLocId());
        if (li != null && !li.isEmpty()) {
            packId = ((EpLoc) li.get(0)).getPackId();
            li.clear();
            if (packId != null && !packId.isEmpty()) {
                return packId;
            }
        }

        li = LocalPersistence.getResultList(EpOrg.class,
                "SELECT PACK_ID FROM EP_ORG WHERE ORG_ID = ? ",
                applicationHome.getOrgId());
        if (li != null && !li.isEmpty()) {
            packId = ((EpOrg) li.get(0)).getPackId();
            li.clear();
            if (packId != null && !packId.isEmpty()) {
                return packId;
            }
        }

        // The system-wide level reads the SYS_PACKAGE row of EP_SYS_SETTING, whose SET_STRING is
        // mapped into EpSysSetting.
        li = LocalPersistence.getResultList(EpSysSetting.class,
                "SELECT SET_STRING FROM EP_SYS_SETTING WHERE SET_ID = ? ",
                "SYS_PACKAGE");
        if (li != null && !li.isEmpty()) {
            packId = ((EpSysSetting) li.get(0)).getSetString();
            li.clear();
            if (packId != null && !packId.isEmpty()) {
                return packId;
            }
        }

        // Every earlier return checks for a non-empty value and this literal is the last resort,
        // so a normal return is never null or empty.
        packId = "standard";

        return packId;
    }

    /**
     * Convenience overload that takes the app code, location and organization from applicationHome
     * and runs the layered lookup below.
     */
    public static synchronized String getAppSetting(ApplicationHome applicationHome, String setId) {
        return getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), setId);
    }

    // location setting first, then the organization's (or its setting org's), then the application default
    public static synchronized String getAppSetting(String appCode, String locId, String orgId, String setId) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareCall("SELECT SET_STRING FROM EP_APP_SETTING_LOC WHERE APP_CODE = ? AND LOC_ID = ? AND UPPER(SET_ID) = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, appCode);
            ps.setObject(2, locId);
            ps.setObject(3, setId.toUpperCase());
            rs = ps.executeQuery();

            // A null or empty location value does not end the search; it falls through to the
            // organization level just like a missing row.
            if (rs.next()) {
                String result = rs.getString(1);
                if (result != null && !result.isEmpty()) {
                    return result;
                }
            }

            // Closing the current pair before the variables are reused keeps at most one result
            // set and statement open on the connection; the finally block closes whichever pair is
            // current when the method leaves.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);

            // If the organization row names a SET_ORG_ID, the organization-level settings are read
            // under that id instead of orgId; a missing row or a blank value keeps orgId. For
            // example orgId "B" with SET_ORG_ID "A" reads EP_APP_SETTING_ORG rows for "A" only.
            ps = con.prepareCall("SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, orgId);
            rs = ps.executeQuery();
            String testOrgId;
            if (rs.next()) {
                String result = rs.getString(1);
                if (result != null && !result.isEmpty()) {
                    testOrgId = rs.getString(1);
                } else {
                    testOrgId = orgId;
                }
            } else {
                testOrgId = orgId;
            }

            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);

            ps = con.prepareCall("SELECT SET_STRING FROM EP_APP_SETTING_ORG WHERE APP_CODE = ? AND ORG_ID = ? AND UPPER(SET_ID) = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, appCode);
            ps.setObject(2, testOrgId);
            ps.setObject(3, setId.toUpperCase());
            rs = ps.executeQuery();

            if (rs.next()) {
                String result = rs.getString(1);
                if (result != null && !result.isEmpty()) {
                    return result;
                }
            }

            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            // The application default is the last level; unlike the two levels above, its value is
            // returned as found even when null or empty.
            ps = con.prepareCall("SELECT SET_STRING FROM EP_APP_SETTING WHERE APP_CODE = ? AND UPPER(SET_ID) = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, appCode);
            ps.setObject(2, setId.toUpperCase());
            rs = ps.executeQuery();

            if (rs.next()) {
                return rs.getString(1);
            }
        } catch (Throwable th) {
            LOG.error("error getting app setting", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
        // Reached when no level has a row for the setting, or after an exception was logged.
        return null;
    }

    /**
     * Same three-level search as the four-argument form, but each settings query also filters by
     * SET_NO = setNo; the SET_ORG_ID redirect step through EP_ORG does not use setNo.
     */
    public static synchronized String getAppSetting(String appCode, String locId, String orgId, String setId, Integer setNo) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareCall("SELECT SET_STRING FROM EP_APP_SETTING_LOC WHERE APP_CODE = ? AND LOC_ID = ? AND UPPER(SET_ID) = ? AND SET_NO = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, appCode);
            ps.setObject(2, locId);
            ps.setObject(3, setId.toUpperCase());
            ps.setObject(4, setNo);
            rs = ps.executeQuery();

            if (rs.next()) {
                String result = rs.getString(1);
                if (result != null && !result.isEmpty()) {
                    return result;
                }
            }

            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);

            // Organization redirect, identical to the four-argument form: a blank or missing
            // SET_ORG_ID keeps orgId.
            ps = con.prepareCall("SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, orgId);
            rs = ps.executeQuery();
            String testOrgId;
            if (rs.next()) {
                String result = rs.getString(1);
                if (result != null && !result.isEmpty()) {
                    testOrgId = rs.getString(1);
                } else {
                    testOrgId = orgId;
                }
            } else {
                testOrgId = orgId;
            }

            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);

            ps = con.prepareCall("SELECT SET_STRING FROM EP_APP_SETTING_ORG WHERE APP_CODE = ? AND ORG_ID = ? AND UPPER(SET_ID) = ? AND SET_NO = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, appCode);
            ps.setObject(2, testOrgId);
            ps.setObject(3, setId.toUpperCase());
            ps.setObject(4, setNo);
            rs = ps.executeQuery();

            if (rs.next()) {
                String result = rs.getString(1);
                if (result != null && !result.isEmpty()) {
                    return result;
                }
            }

            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);

            // Application default filtered by setNo; as above, its value is returned even if null
            // or empty.
            ps = con.prepareCall("SELECT SET_STRING FROM EP_APP_SETTING WHERE APP_CODE = ? AND UPPER(SET_ID) = ? AND SET_NO = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, appCode);
            ps.setObject(2, setId.toUpperCase());
            ps.setObject(3, setNo);
            rs = ps.executeQuery();

            if (rs.next()) {
                return rs.getString(1);
            }
        } catch (Throwable th) {
            LOG.error("error getting app setting", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
        return null;
    }

    /**
     * Looks the app up first in the pack chosen by getPackId and falls back to EP_APP when that
     * pack has no row for the app code. At either level, a row in the matching language table for
     * applicationHome's charset overrides the base APP_NAME. If the app code is in neither
     * EP_APP_PACK nor EP_APP, the app code itself is returned.
     */
    public static synchronized String getAppName(ApplicationHome applicationHome) {
        String packId = getPackId(applicationHome);
        String appCode = applicationHome.getAppCode();

        List<Object> li = LocalPersistence.getResultList(EpAppPack.class,
                "SELECT APP_ID, APP_NAME FROM EP_APP_PACK WHERE PACK_ID = ? AND APP_CODE = ?",
                packId, appCode);
        EpAppPack app;
        String name;
        if (li != null && !li.isEmpty()) {
            app = (EpAppPack) li.get(0);
            li.clear();

            String appId = app.getAppId();
            String charset = applicationHome.getCharset();

            // The language row is keyed by the APP_ID taken from the pack row, not by the app
            // code, so the pack and its translation must share that id.
            li = LocalPersistence.getResultList(EpAppPackLang.class,
                    "SELECT APP_NAME FROM EP_APP_PACK_LANG WHERE PACK_ID = ? AND APP_ID = ? AND CHARSET = ?", packId, appId, charset);
            if (li != null && !li.isEmpty()) {
                EpAppPackLang appLang = (EpAppPackLang) li.get(0);
                li.clear();
                name = appLang.getAppName();
            } else {
                name = app.getAppName();
            }
        } else {

            // Only reached when the current pack has no entry for the app code; the base
            // application table is not filtered by pack.
            li = LocalPersistence.getResultList(EpApp.class,
                    "SELECT APP_ID, APP_NAME FROM EP_APP WHERE APP_CODE = ?", appCode);
            if (li != null && !li.isEmpty()) {
                EpApp app1 = (EpApp) li.get(0);
                li.clear();

                String appId = app1.getAppId();
                String charset = applicationHome.getCharset();

                li = LocalPersistence.getResultList(EpAppLang.class,
                        "SELECT APP_NAME FROM EP_APP_LANG WHERE APP_ID = ? AND CHARSET = ?", appId, charset);
                if (li != null && !li.isEmpty()) {
                    EpAppLang appLang = (EpAppLang) li.get(0);
                    li.clear();
                    name = appLang.getAppName();
                } else {
                    name = app1.getAppName();
                }
            } else {
                name = appCode;
            }
        }
        return name;
    }

    /**
     * Resolves the app name exactly as getAppName does, then decorates it with the user, location
     * name, app id and app code. For example app name "Sales", user "u1", location name "Main",
     * app id "A01" and app code "SO" give "Sales [ u1 @ Main ] [ A01.SO ]".
     */
    public static synchronized String getAppTitle(ApplicationHome applicationHome) {
        String packId = getPackId(applicationHome);
        String appCode = applicationHome.getAppCode();
        String charset = applicationHome.getCharset();

        List<Object> li = LocalPersistence.getResultList(EpAppPack.class,
                "SELECT APP_ID, APP_NAME FROM EP_APP_PACK WHERE PACK_ID = ? AND APP_CODE = ?",
                packId, appCode);

        EpAppPack app;
        String appName;
        String appId;
        if (li != null && !li.isEmpty()) {
            app = (EpAppPack) li.get(0);
            li.clear();

            appId = app.getAppId();

            li = LocalPersistence.getResultList(EpAppPackLang.class,
                    "SELECT APP_NAME FROM EP_APP_PACK_LANG WHERE PACK_ID = ? AND APP_ID = ? AND CHARSET = ?",
                    packId, appId, charset);
            if (li != null && !li.isEmpty()) {
                EpAppPackLang appLang = (EpAppPackLang) li.get(0);
                li.clear();
                appName = appLang.getAppName();
            } else {
                appName = app.getAppName();
            }
        } else {
            li = LocalPersistence.getResultList(EpApp.class,
                    "SELECT APP_ID, APP_NAME FROM EP_APP WHERE APP_CODE = ?", appCode);
            if (li != null && !li.isEmpty()) {
                EpApp app1 = (EpApp) li.get(0);
                li.clear();

                appId = app1.getAppId();

                li = LocalPersistence.getResultList(EpAppLang.class,
                        "SELECT APP_NAME FROM EP_APP_LANG WHERE APP_ID = ? AND CHARSET = ?", appId, charset);
                if (li != null && !li.isEmpty()) {
                    EpAppLang appLang = (EpAppLang) li.get(0);
                    li.clear();
                    appName = appLang.getAppName();
                } else {
                    appName = app1.getAppName();
                }
            } else {
                // An app code found in neither table returns the bare code with no user or
                // location decoration, so callers can get either format.
                return appCode;
            }
        }

        String locName;
        // Location name is resolved like getLocName, falling back to the location id when no row
        // matches both location and organization.
        li = LocalPersistence.getResultList(EpLoc.class,
                "SELECT NAME FROM EP_LOC WHERE LOC_ID = ? AND ORG_ID = ?", applicationHome.getLocId(), applicationHome.getOrgId());
        if (li != null && !li.isEmpty()) {
            EpLoc loc = (EpLoc) li.get(0);
            li.clear();
            locName = loc.getName();
        } else {
            locName = applicationHome.getLocId();
        }

        // 128 is only the initial capacity; the builder grows if the parts are longer.
        StringBuilder temp = new StringBuilder(128);
        temp.append(appName);
        temp.append(" [ ");
        temp.append(applicationHome.getUserId());
        temp.append(" @ ");
        temp.append(locName);
        temp.append(" ] [ ");
        temp.append(appId);
        temp.append(".");
        temp.append(applicationHome.getAppCode());
        temp.append(" ]");
        return temp.toString();
    }

    /**
     * Returns SET_STRING from the first EP_SYS_SETTING row whose id matches case-insensitively.
     * Returns null when no row matches, when setId is null (the exception is caught and logged),
     * or on any database error; the stored value itself may also be null.
     */
    public static synchronized String getSetting(String setId) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();

            ps = con.prepareStatement("SELECT SET_STRING FROM EP_SYS_SETTING WHERE UPPER(SET_ID) = ? ",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, setId.toUpperCase());
            rs = ps.executeQuery();

            if (rs.next()) {
                return rs.getString(1);
            }

        } catch (Throwable th) {
            LOG.error("error getting setting", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }

        return null;
    }

    /**
     * Decides in a fixed order: no user row or a null ADMIN_FLG denies, ADMIN_FLG "Y" grants; then
     * the app code is normalized, an app missing from EP_APP denies, INTERNAL "Y" grants, a role
     * the user holds at locId that carries the privilege grants, and last the privilege is granted
     * only if the app does not define it at all. Any exception is logged and denies.
     */
    public static synchronized boolean checkPrivilege(String userId, String locId, String appCode, String priId) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT ADMIN_FLG FROM EP_USER WHERE USER_ID = ? ",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, userId);
            rs = ps.executeQuery();

            String adminFlg = null;
            if (rs.next()) {
                adminFlg = rs.getString(1);
            }

            // A user whose flag is non-null but not "Y" continues to the app and role checks
            // below.
            if (adminFlg == null) {
                return false;
            } else {
                if (Y.equals(adminFlg)) {
                    return true;
                }
            }

            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);

            // app codes ending in "N" share the privileges of the base app code when it exists
            String checkAppCode;
            if (appCode != null && appCode.length() > 1) {

                // PRNN is mapped to PR and POSN stays POSN without a query. Any other code of two
                // or more characters ending in N, for example "SON", is checked as "SO" and uses
                // "SO" only when EP_APP has that row; otherwise "SON" is kept. Null and
                // single-character codes pass through unchanged.
                if (appCode.endsWith("N")) {
                    if (appCode.equals("PRNN")) {
                        checkAppCode = "PR";
                    } else if (appCode.equals("POSN")) {
                        checkAppCode = "POSN";
                    } else {
                        ps = con.prepareCall("SELECT REC_KEY FROM EP_APP WHERE APP_CODE = ? ",
                                ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        ps.setObject(1, appCode.substring(0, appCode.length() - 1));
                        rs = ps.executeQuery();

                        if (rs.next()) {
                            checkAppCode = appCode.substring(0, appCode.length() - 1);
                        } else {
                            checkAppCode = appCode;
                        }

                        LocalPersistence.closeResultSet(rs);
                        LocalPersistence.closeStatement(ps);
                    }
                } else {
                    checkAppCode = appCode;
                }
            } else {
                checkAppCode = appCode;
            }

            // From here on the normalized code is used, so an app like "SON" that maps to "SO"
            // takes its INTERNAL flag and privileges from "SO".
            ps = con.prepareCall("SELECT INTERNAL FROM EP_APP WHERE APP_CODE = ? ",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, checkAppCode);
            rs = ps.executeQuery();

            // A null or non-"Y" INTERNAL value falls through to the role check; only a missing
            // EP_APP row denies at this step.
            if (rs.next()) {
                String internal = rs.getString(1);
                if (internal != null) {
                    if (Y.equals(internal)) {
                        return true;
                    }
                }
            } else {
                return false;
            }

            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);

            // Any matching role row grants; the subquery limits the roles to those assigned to the
            // user at locId, so roles held at other locations do not count.
            ps = con.prepareCall("SELECT REC_KEY FROM EP_ROLE_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ? )",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, checkAppCode);
            ps.setObject(2, priId);
            ps.setObject(3, userId);
            ps.setObject(4, locId);
            rs = ps.executeQuery();

            if (rs.next()) {
                return true;
            }

            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);

            // a privilege not defined for the app is granted
            ps = con.prepareCall("SELECT REC_KEY FROM EP_APP_PRIVILEGE WHERE APP_CODE = ? AND PRI_ID = ? ",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, checkAppCode);
            ps.setObject(2, priId);
            rs = ps.executeQuery();

            // Returns true when EP_APP_PRIVILEGE has no row for the app and privilege, and false
            // when the privilege is defined but none of the user's roles at this location holds
            // it.
            return !rs.next();

        } catch (Throwable th) {
            LOG.error("error checking privilege", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }

        return false;
    }

    /**
     * Builds a value-to-name map for one table and column. Base rows are loaded first, then rows
     * from the language table for the default locale's charset overwrite names for the same
     * values, so a translated name wins and an untranslated value keeps its base name. Returns an
     * empty map when nothing matches and null on any error.
     */
    public static synchronized Map<String, String> getConstants(String tableName, String colName) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            Map<String, String> result = new HashMap<String, String>();
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT VALUE, VALUE_NAME FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, tableName);
            ps.setObject(2, colName);

            rs = ps.executeQuery();
            while (rs.next()) {
                // HashMap keeps no order, and a repeated VALUE among rows keeps the name of the
                // last row read.
                result.put(rs.getString(1), rs.getString(2));
            }
            // The charset comes from the JVM default locale through LocaleAdapter, not from any
            // caller's ApplicationHome, so every caller in the process gets the same language.
            String charset = LocaleAdapter.toCharset(Locale.getDefault());

            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);

            ps = con.prepareStatement("SELECT VALUE, VALUE_NAME FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND CHARSET = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, tableName);
            ps.setObject(2, colName);
            ps.setObject(3, charset);

            rs = ps.executeQuery();
            while (rs.next()) {
                result.put(rs.getString(1), rs.getString(2));
            }

            return result;

        } catch (Throwable th) {
            LOG.error("error getting constants", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
        return null;
    }

    /**
     * Picks the rate with the latest EFT_DATE on or before docDate (today when docDate is null),
     * optionally filtered by currType; if none is found, the rate on EP_CURR is used, and if that
     * is also missing or null, 1.
     */
    public static synchronized BigDecimal getCurrRate(String orgId, String currId, Date docDate, Character currType) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            BigDecimal rate = null;
            SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");
            // The date is compared as a yyyy-MM-dd string with TO_CHAR(EFT_DATE); the fixed-width,
            // zero-padded format makes string order match date order, and the time of day of
            // docDate is ignored.
            String date = yyyyMMdd.format(docDate == null ? new Date() : docDate);

            con = LocalPersistence.getSharedConnection();
            // currType 'P', 'S' or 'R' adds a filter that also accepts rows typed '%'; any other
            // character adds no type filter. For example currType 'S' accepts rows typed 'S' or
            // '%' but not 'P'. A null currType throws on equals, is logged, and the method returns
            // 1.
            ps = con.prepareCall("SELECT CURR_RATE FROM EP_CURR_DTL WHERE ORG_ID = ? AND CURR_ID = ? AND TO_CHAR(EFT_DATE, 'yyyy-MM-dd') <= ? "
                    + (currType.equals(new Character('P')) ? " AND (CURR_TYPE = 'P' OR CURR_TYPE = '%')" : (currType.equals(new Character('S')) ? " AND (CURR_TYPE = 'S' OR CURR_TYPE = '%')" : (currType.equals(new Character('R')) ? " AND (CURR_TYPE = 'R' OR CURR_TYPE = '%')" : "")))
                    + "ORDER BY EFT_DATE DESC",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, orgId);
            ps.setObject(2, currId);
            ps.setObject(3, date);

            rs = ps.executeQuery();
            // Rows come in descending EFT_DATE order, so only the latest qualifying rate is read;
            // a null CURR_RATE there counts as no dated rate.
            if (rs.next()) {
                rate = rs.getBigDecimal(1);
            }

            if (rate == null) {
                // Fallback to the undated rate kept on the currency itself for this organization.
                ps = con.prepareCall("SELECT CURR_RATE FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?",
                        ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, currId);
                ps.setObject(2, orgId);
                rs = ps.executeQuery();
                if (rs.next()) {
                    rate = rs.getBigDecimal(1);
                }
            }

            // A currency with no rate anywhere returns 1 rather than null.
            if (rate == null) {
                rate = BigDecimal.ONE;
            }

            return rate;

        } catch (Throwable th) {
            LOG.error("error getting curr rate", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }

        return BigDecimal.ONE;
    }

    /**
     * Reads the undated rate from EP_CURR for the currency and organization; a missing row, a null
     * rate or any error returns BigDecimal.ONE, never null.
     */
    public static synchronized BigDecimal getCurrRate(String orgId, String currId) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareCall("SELECT CURR_RATE FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, currId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            if (rs.next()) {
                BigDecimal rate = rs.getBigDecimal(1);
                if (rate != null) {
                    return rate;
                }
            }
        } catch (Throwable th) {
            LOG.error("error getting curr rate", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
        return BigDecimal.ONE;
    }

    /**
     * Uses the STKMAS_ORG row with the highest REC_KEY for the item and organization. type 'S'
     * returns OUTPUT_TAX_ID and 'P' returns INPUT_TAX_ID; any other type, or no row, returns null.
     */
    public static synchronized String getTaxId(String orgId, String stkId, Character type) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {

            con = LocalPersistence.getSharedConnection();
            ps = con.prepareCall("SELECT OUTPUT_TAX_ID, INPUT_TAX_ID FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ? ORDER BY REC_KEY DESC",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            if (rs.next()) {
                // type + "" turns the Character into a string; a null type becomes "null", which
                // matches neither branch, so null is returned instead of an exception.
                return "S".equals(type + "") ? rs.getString(1) : ("P".equals(type + "") ? rs.getString(2) : null);
            } else {
                return null;
            }

        } catch (Throwable th) {
            LOG.error("error getting tax id", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
        return null;
    }

    /**
     * Returns only the DEF_BIN_ID that comes first in ascending order among the item's rows for
     * the organization. If that first value is null or only whitespace, null is returned even when
     * a later row holds a real bin.
     */
    public static synchronized String getStkDefBin(String orgId, String stkId) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {

            con = LocalPersistence.getSharedConnection();
            ps = con.prepareCall("SELECT DEF_BIN_ID FROM STKMAS_WH WHERE STK_ID = ? AND ORG_ID = ? ORDER BY DEF_BIN_ID ASC",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            if (rs.next()) {
                String binId = rs.getString(1);
                if (binId != null && binId.trim().length() != 0) {
                    return binId;
                } else {
                    return null;
                }
            } else {
                return null;
            }

        } catch (Throwable th) {
            LOG.error("error getting stk def bin id", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
        return null;
    }

    /**
     * Resolves an item number for a stock id and up to five attributes in three stages: matching
     * PLUMAS rows, then the bar codes on STKMAS, then an id built from the stock id, the
     * attributes and a separator setting. A null or empty stkId returns the empty string; any
     * exception is logged and stkId is returned.
     */
    public static synchronized String getPluId(
            String orgId,
            String stkId,
            String stkattr1,
            String stkattr2,
            String stkattr3,
            String stkattr4,
            String stkattr5,
            String oriPluId) {

        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            if (stkId == null || stkId.length() == 0) {
                return "";
            }

            List<Object> params = new ArrayList<Object>();
            String sql = "SELECT PLU_ID FROM PLUMAS WHERE ";

            sql += " STK_ID = ? ";
            params.add(stkId);

            sql += " AND ";
            // An attribute that is null, empty or "*" is treated as unset and requires the column
            // to be empty or null; it does not act as a wildcard. A set attribute adds one
            // placeholder and one parameter in the same step, which keeps placeholder positions
            // aligned with params.
            if (stkattr1 != null && stkattr1.length() != 0 && !stkattr1.equals("*")) {
                sql += " STKATTR1 = ? ";
                params.add(stkattr1);
            } else {
                sql += " (STKATTR1= '' OR STKATTR1 IS NULL) ";
            }

            sql += " AND ";
            if (stkattr2 != null && stkattr2.length() != 0 && !stkattr2.equals("*")) {
                sql += " STKATTR2 = ? ";
                params.add(stkattr2);
            } else {
                sql += " (STKATTR2= '' OR STKATTR2 IS NULL) ";
            }

            sql += " AND ";
            if (stkattr3 != null && stkattr3.length() != 0 && !stkattr3.equals("*")) {
                sql += " STKATTR3 = ? ";
                params.add(stkattr3);
            } else {
                sql += " (STKATTR3= '' OR STKATTR3 IS NULL) ";
            }

            sql += " AND ";
            if (stkattr4 != null && stkattr4.length() != 0 && !stkattr4.equals("*")) {
                sql += " STKATTR4 = ? ";
                params.add(stkattr4);
            } else {
                sql += " (STKATTR4= '' OR STKATTR4 IS NULL) ";
            }

            sql += " AND ";
            if (stkattr5 != null && stkattr5.length() != 0 && !stkattr5.equals("*")) {
                sql += " STKATTR5 = ? ";
                params.add(stkattr5);
            } else {
                sql += " (STKATTR5= '' OR STKATTR5 IS NULL) ";
            }

            // Rows with no organization, the given organization, or its MAS_ORG_ID match; orgId is
            // added twice, once for each of the two placeholders.
            sql += " AND (ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? ";
            params.add(orgId);
            sql += " OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?)) ORDER BY PLU_ID ASC";
            params.add(orgId);

            con = LocalPersistence.getSharedConnection();
            ps = con.prepareCall(sql,
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // JDBC parameters are 1-based, so list index 0 binds to placeholder 1.
            for (int index = 0; index < params.size(); index++) {
                ps.setObject(index + 1, params.get(index));
            }
            rs = ps.executeQuery();

            List<String> pluIds = new ArrayList<String>();

            while (rs.next()) {
                pluIds.add(rs.getString(1));
            }

            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);

            if (pluIds != null && pluIds.size() > 0) {
                // A caller-supplied oriPluId that is among the candidates is returned unchanged,
                // ahead of any other preference.
                if (oriPluId != null && !oriPluId.equals("")) {
                    for (String currPluId : pluIds) {
                        if ((oriPluId == null ? "" : oriPluId).equals(currPluId)) {
                            return currPluId;
                        }
                    }
                }

                // with several candidates, prefer one assigned to the organization
                if (pluIds.size() >= 2) {
                    // Candidates are tried in ascending PLU_ID order and the first with a
                    // PLUMAS_ORG row for orgId is returned; if none has one, the lowest PLU_ID is
                    // used below.
                    for (String currPluId : pluIds) {
                        ps = con.prepareCall("SELECT PLU_ID FROM PLUMAS_ORG WHERE PLU_ID = ? AND ORG_ID = ?",
                                ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

                        ps.setObject(1, currPluId);
                        ps.setObject(2, orgId);
                        rs = ps.executeQuery();
                        if (rs.next()) {
                            return rs.getString(1);
                        }

                        LocalPersistence.closeResultSet(rs);
                        LocalPersistence.closeStatement(ps);
                    }
                }

                return pluIds.get(0);
            }

            // No PLUMAS match: the first non-empty of BAR_CODE1 and BAR_CODE2 on the stock item is
            // used, under the same organization filter as above.
            ps = con.prepareCall("SELECT BAR_CODE1, BAR_CODE2 FROM STKMAS WHERE STK_ID = ? "
                    + " AND (ORG_ID = '' OR ORG_ID IS NULL OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkId);
            ps.setObject(2, orgId);
            ps.setObject(3, orgId);
            rs = ps.executeQuery();
            if (rs.next()) {
                String barCode1 = rs.getString(1);
                String barCode2 = rs.getString(2);

                if (barCode1 != null && barCode1.length() > 0) {
                    return barCode1;
                }

                if (barCode2 != null && barCode2.length() > 0) {
                    return barCode2;
                }
            }

            // Last stage: a missing attrsepFormat setting, or attrValidate equal to "Y", returns
            // the plain stkId without attributes.
            String sysSettingAttrsepFormatValue = getSetting("attrsepFormat");
            String sysSettingAttrValidateValue = getSetting("attrValidate");

            if (sysSettingAttrsepFormatValue == null || Y.equals(sysSettingAttrValidateValue)) {
                return stkId;
            }

            // i is the separator length, or 1 for an empty separator, and sets how far from the
            // end the trailing check looks.
            int i = sysSettingAttrsepFormatValue.length() == 0 ? 1 : sysSettingAttrsepFormatValue.length();
            Boolean goBool = true;
            // Set attributes are appended each after the separator and unset ones add nothing. For
            // example stkId "ST1", separator "-", attributes "RED", "*" and "L" give "ST1-RED-L".
            String tmpPluId = stkId
                    + ((stkattr1 != null && !"".equals(stkattr1) && !"*".equals(stkattr1)) ? sysSettingAttrsepFormatValue + stkattr1 : "")
                    + ((stkattr2 != null && !"".equals(stkattr2) && !"*".equals(stkattr2)) ? sysSettingAttrsepFormatValue + stkattr2 : "")
                    + ((stkattr3 != null && !"".equals(stkattr3) && !"*".equals(stkattr3)) ? sysSettingAttrsepFormatValue + stkattr3 : "")
                    + ((stkattr4 != null && !"".equals(stkattr4) && !"*".equals(stkattr4)) ? sysSettingAttrsepFormatValue + stkattr4 : "")
                    + ((stkattr5 != null && !"".equals(stkattr5) && !"*".equals(stkattr5)) ? sysSettingAttrsepFormatValue + stkattr5 : "");

            // strip trailing separators
            while (goBool) {
                // With a one-character separator this removes separators from the end one at a
                // time; for example attribute 3 "L-" gives "ST1-RED-L-", which becomes
                // "ST1-RED-L".
                String s=Character.toString(tmpPluId.charAt(tmpPluId.length() - i));

                if (s.equals(sysSettingAttrsepFormatValue)) {
                    tmpPluId = tmpPluId.subSequence(0, tmpPluId.length() - i).toString();
                } else {
                    goBool = false;
                }
            }

            return tmpPluId;
        } catch (Throwable th) {
            LOG.error("error getting plu id", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
        return stkId;
    }

    /**
     * Finds the period covering today's date at midnight for the organization, via getFperiod.
     */
    public static Fperiod getCurrFperiod(String orgId) {
        Date today = today();
        return getFperiod(orgId, today);
    }

    /**
     * Returns the first FPERIOD row for orgId whose START_DATE and END_DATE both include date
     * (both bounds inclusive), copying FYEAR, FPERIOD and the two dates into a new Fperiod.
     * Returns null when no row covers the date, when date is null (the exception is caught and
     * logged), or on any error.
     */
    public static Fperiod getFperiod(String orgId, Date date) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // Wrapping the millisecond value in java.sql.Date makes setObject bind an SQL DATE for
            // the range comparison.
            Date currDate = new java.sql.Date(date.getTime());
            con = LocalPersistence.getSharedConnection();

            ps = con.prepareStatement("SELECT FYEAR, FPERIOD,START_DATE,END_DATE FROM FPERIOD WHERE ORG_ID = ? AND START_DATE <= ? AND END_DATE >= ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, orgId);
            ps.setObject(2, currDate);
            ps.setObject(3, currDate);
            rs = ps.executeQuery();

            if (rs.next()) {
                Fperiod fperiod = new Fperiod();

                fperiod.setFyear(rs.getShort(1));
                fperiod.setFperiod(rs.getShort(2));
                fperiod.setStartDate(rs.getDate(3));
                fperiod.setEndDate(rs.getDate(4));

                return fperiod;
            }

        } catch (Throwable th) {
            LOG.error("error getting fperiod", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
        return null;
    }

    /**
     * Denies when the app code is missing from EP_APP or its INTERNAL value is null. Otherwise
     * admins see the app, any app whose INTERNAL is not "N" is visible to everyone, and an app
     * with INTERNAL "N" is visible only when a role the user holds at locId is linked to it in
     * EP_ROLE_APP. Errors are logged and deny.
     */
    public static boolean canViewApp(String locId, String userId, String appCode) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();

            ps = con.prepareStatement("SELECT INTERNAL FROM EP_APP WHERE APP_CODE = ? ",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, appCode);
            rs = ps.executeQuery();

            String internal = null;
            if (rs.next()) {
                internal = rs.getString(1);
            }

            if (internal == null) {
                return false;
            }

            // isAdmin is synchronized and borrows its own connection from LocalPersistence while
            // this method still holds one.
            boolean isAdmin = BusinessUtility.isAdmin(userId);

            if (isAdmin) {
                return true;
            }

            if (!"N".equals(internal)) {
                return true;
            }

            ps = con.prepareStatement("SELECT APP_CODE FROM EP_ROLE_APP WHERE APP_CODE = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ?)",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, appCode);
            ps.setObject(2, userId);
            ps.setObject(3, locId);

            rs = ps.executeQuery();
            if (!rs.next()) {
                return false;
            } else {
                return true;
            }
        } catch (Throwable th) {
            LOG.error("error getting view app privilege", th);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
        return false;
    }

    /**
     * Reads the STKMAS settings SALEA, SALEI, SALEP and SALER through the layered getAppSetting
     * and joins quoted letters for those not set to "N", in the fixed order A, I, P, R. A missing
     * setting counts as enabled and only an exact "N" disables. For example SALEI "N" with the
     * rest unset gives "'A','P','R'"; all four "N" returns null rather than an empty string.
     */
    public static synchronized String getSaleItemStatus(ApplicationHome applicationHome) {
        StringBuilder saleItemStatus = new StringBuilder();

        String saleaSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "SALEA");
        saleaSetId = saleaSetId == null ? "Y" : saleaSetId;

        String saleiSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "SALEI");
        saleiSetId = saleiSetId == null ? "Y" : saleiSetId;

        String salepSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "SALEP");
        salepSetId = salepSetId == null ? "Y" : salepSetId;

        String salerSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "SALER");
        salerSetId = salerSetId == null ? "Y" : salerSetId;

        if (saleaSetId.equals("N") && saleiSetId.equals("N") && salepSetId.equals("N") && salerSetId.equals("N")) {
            return null;
        }

        if (!saleaSetId.equals("N")) {
            saleItemStatus.append("'A'");
        }

        if (!saleiSetId.equals("N")) {
            // The first letter added has no leading comma, so the result is a valid
            // comma-separated list whichever letters are enabled.
            if (saleItemStatus.length() == 0) {
                saleItemStatus.append("'I'");
            } else {
                saleItemStatus.append(",'I'");
            }
        }

        if (!salepSetId.equals("N")) {
            if (saleItemStatus.length() == 0) {
                saleItemStatus.append("'P'");
            } else {
                saleItemStatus.append(",'P'");
            }
        }

        if (!salerSetId.equals("N")) {
            if (saleItemStatus.length() == 0) {
                saleItemStatus.append("'R'");
            } else {
                saleItemStatus.append(",'R'");
            }
        }

        return saleItemStatus.toString();
    }

    /**
     * Same scheme as the sale list, using the STKMAS settings PURA, PURI, PURP and PURR. For
     * example only PURA set to "N" gives "'I','P','R'"; all four "N" returns null.
     */
    public static synchronized String getPurItemStatus(ApplicationHome applicationHome) {
        StringBuilder purItemStatus = new StringBuilder();

        String puraSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURA");
        puraSetId = puraSetId == null ? "Y" : puraSetId;

        String puriSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURI");
        puriSetId = puriSetId == null ? "Y" : puriSetId;

        String purpSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURP");
        purpSetId = purpSetId == null ? "Y" : purpSetId;

        String purrSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURR");
        purrSetId = purrSetId == null ? "Y" : purrSetId;

        if (puraSetId.equals("N") && puriSetId.equals("N") && purpSetId.equals("N") && purrSetId.equals("N")) {
            return null;
        }

        if (!puraSetId.equals("N")) {
            purItemStatus.append("'A'");
        }

        if (!puriSetId.equals("N")) {
            if (purItemStatus.length() == 0) {
                purItemStatus.append("'I'");
            } else {
                purItemStatus.append(",'I'");
            }
        }

        if (!purpSetId.equals("N")) {
            if (purItemStatus.length() == 0) {
                purItemStatus.append("'P'");
            } else {
                purItemStatus.append(",'P'");
            }
        }

        if (!purrSetId.equals("N")) {
            if (purItemStatus.length() == 0) {
                purItemStatus.append("'R'");
            } else {
                purItemStatus.append(",'R'");
            }
        }

        return purItemStatus.toString();
    }

    /**
     * Same scheme as the sale list, using the STKMAS settings INVA, INVI, INVP and INVR; with none
     * of them set the result is "'A','I','P','R'", and all four "N" returns null.
     */
    public static synchronized String getInvItemStatus(ApplicationHome applicationHome) {
        StringBuilder invItemStatus = new StringBuilder();

        String invaSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVA");
        invaSetId = invaSetId == null ? "Y" : invaSetId;

        String inviSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVI");
        inviSetId = inviSetId == null ? "Y" : inviSetId;

        String invpSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVP");
        invpSetId = invpSetId == null ? "Y" : invpSetId;

        String invrSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVR");
        invrSetId = invrSetId == null ? "Y" : invrSetId;

        if (invaSetId.equals("N") && inviSetId.equals("N") && invpSetId.equals("N") && invrSetId.equals("N")) {
            return null;
        }

        if (!invaSetId.equals("N")) {
            invItemStatus.append("'A'");
        }

        if (!inviSetId.equals("N")) {
            if (invItemStatus.length() == 0) {
                invItemStatus.append("'I'");
            } else {
                invItemStatus.append(",'I'");
            }
        }

        if (!invpSetId.equals("N")) {
            if (invItemStatus.length() == 0) {
                invItemStatus.append("'P'");
            } else {
                invItemStatus.append(",'P'");
            }
        }

        if (!invrSetId.equals("N")) {
            if (invItemStatus.length() == 0) {
                invItemStatus.append("'R'");
            } else {
                invItemStatus.append(",'R'");
            }
        }

        return invItemStatus.toString();
    }

    /**
     * Same scheme with three ACCMAS settings, STATUSA, STATUSB and STATUSC, giving letters A, B
     * and C. For example STATUSA and STATUSC set to "N" give "'B'"; a lowercase "n" does not match
     * "N" and counts as enabled.
     */
    public static synchronized String getAccmasStatus(ApplicationHome applicationHome) {
        StringBuilder accmasStatus = new StringBuilder();

        String statusASetting = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        statusASetting = statusASetting == null ? "Y" : statusASetting;

        String statusBSetting = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
        statusBSetting = statusBSetting == null ? "Y" : statusBSetting;

        String statusCSetting = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
        statusCSetting = statusCSetting == null ? "Y" : statusCSetting;

        if (statusASetting.equals("N") && statusBSetting.equals("N") && statusCSetting.equals("N")) {
            return null;
        }

        if (!statusASetting.equals("N")) {
            accmasStatus.append("'A'");
        }

        if (!statusBSetting.equals("N")) {
            if (accmasStatus.length() == 0) {
                accmasStatus.append("'B'");
            } else {
                accmasStatus.append(",'B'");
            }
        }

        if (!statusCSetting.equals("N")) {
            if (accmasStatus.length() == 0) {
                accmasStatus.append("'C'");
            } else {
                accmasStatus.append(",'C'");
            }
        }

        return accmasStatus.toString();
    }
    /**
     * Flag value compared with equals in checkPrivilege and getPluId; as a static constant it is
     * usable by the methods above even though it is declared last.
     */
    private static final String Y = "Y";

}
