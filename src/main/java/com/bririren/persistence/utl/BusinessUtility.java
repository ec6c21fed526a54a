/*
 * Static helpers that read settings, master data and rates from the database and build SQL
 * fragments for lookups, document access checks and search criteria. The JDBC-based methods take
 * LocalPersistence's shared connection and close the result set, statement and connection in
 * finally. Most of them turn any error into a logged default such as null, false, 1 or the input
 * id instead of throwing. getAppSetting resolves a setting through location, organization and
 * application levels, and the status-list and lookup-clause builders are layered on it. Many
 * methods are synchronized static, so calls to them from different threads run one at a time on
 * the class lock.
 */
package com.bririren.persistence.utl;
import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpApp;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.EpOrg;
import com.bririren.pst.entity.EpSysSetting;
import com.bririren.pst.entity.EpUser;
import com.bririren.pst.entity.EpVersion;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import com.bririren.framework.LocaleAdapter;
import com.bririren.pst.entity.EpAppLang;
import com.bririren.pst.entity.EpAppPack;
import com.bririren.pst.entity.EpAppPackLang;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import com.bririren.pst.entity.EpRoleApp;
import com.bririren.pst.entity.Fperiod;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import java.util.HashSet;
import java.util.Set;
import javax.sql.RowSet;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.util.Arrays;
import java.util.Vector;
import com.bririren.epbutl.string.EpbStringUtil;
import com.bririren.framework.Block;
import com.bririren.framework.CriteriaItem;
import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;
import com.bririren.framework.LOVBean;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Formatting;
import com.bririren.persistence.StyleConvertor;
import java.math.BigInteger;
import java.util.ResourceBundle;

public class BusinessUtility {

    private static final Log LOG = LogFactory.getLog(BusinessUtility.class);

    /**
     * Midnight of the current day in the JVM default time zone. The milliseconds are cleared
     * separately, because the six-argument set leaves them as they were.
     */
    public static synchronized Date today() {
        Calendar cal = Calendar.getInstance();
        cal.set(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DATE),
                0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Same truncation as today() for a given instant, in the default time zone. currDatetime must
     * not be null.
     */
    public static synchronized Date getTruncDate(final Date currDatetime) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(currDatetime);
        cal.set(cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DATE),
                0, 0, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * True only when the stored flag is exactly "Y". An unknown user, a null flag or a query error
     * all give false, and the error is logged rather than thrown.
     */
    public static synchronized boolean isAdmin(final String userId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                    "SELECT ADMIN_FLG FROM EP_USER WHERE USER_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, userId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                final String adminFlg = resultSet.getString(1);
                return "Y".equals(adminFlg);
            }
        } catch (Throwable t) {
            LOG.error("error checking isAdmin", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
        return false;
    }

    /**
     * The flag is bound as a Character 'Y'. Any EP_VERSION row marked online makes this true.
     */
    public static synchronized boolean online() {
        final List<Object> epVersionList = LocalPersistence.getResultList(EpVersion.class, "SELECT REC_KEY FROM EP_VERSION WHERE ONLINE_FLG = ?", new Object[]{'Y'});
        return ((epVersionList != null) && (!epVersionList.isEmpty()));
    }

    /**
     * Returns "" rather than null when the location is unknown; the first matching row wins.
     */
    public static synchronized String getOrgIdOfLocId(final String locId) {
        String orgId = "";
        final List<Object> epLocList = LocalPersistence.getResultList(EpLoc.class, "SELECT ORG_ID FROM EP_LOC WHERE LOC_ID = ?", new Object[]{locId});
        if ((epLocList != null) && (!epLocList.isEmpty())) {
            final EpLoc epLoc = (EpLoc) epLocList.get(0);
            // getOrgId can itself be null when the location row has no ORG_ID, so the "" default
            // covers only the case where no location row exists.
            orgId = epLoc.getOrgId();
            epLocList.clear();
        }
        return orgId;
    }

    /**
     * tableName and columnName are placed into the SQL text as given; only recKey is bound.
     * Returns null when no row matches or when the query fails.
     */
    public static synchronized Object findValueWithRecKey(String tableName, String columnName, BigDecimal recKey) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            final StringBuilder sb = new StringBuilder();
            // For example, findValueWithRecKey("EP_USER", "NAME", key) runs SELECT NAME FROM
            // EP_USER WHERE REC_KEY = ? with key bound to the single placeholder.
            sb.append("SELECT ").append(columnName).append(" FROM ").append(tableName).append(" WHERE REC_KEY = ?");
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(sb.toString(),
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, recKey);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                // getObject returns whatever Java type the driver maps the column to, so callers
                // cast the result to the type they expect for that column.
                final Object value = resultSet.getObject(1);
                return value;
            }
        } catch (Throwable t) {
            LOG.error("error findValueWithRecKey", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
        return null;
    }

    /**
     * Falls back to the userId itself when no user row exists, so callers always get something
     * displayable.
     */
    public static synchronized String getUserName(final String userId) {
        String userName = null;
        final List<Object> epUserList = LocalPersistence.getResultList(EpUser.class, "SELECT NAME FROM EP_USER WHERE USER_ID = ?", new Object[]{userId});
        if ((epUserList != null) && (!epUserList.isEmpty())) {
            final EpUser epUser = (EpUser) epUserList.get(0);
            // A user row whose NAME is null returns null here, not the userId; the userId fallback
            // applies only when no row exists at all.
            userName = epUser.getName();
            epUserList.clear();
        } else {
            userName = userId;
        }
        return userName;
    }

    /**
     * Falls back to locId when no row matches both locId and orgId.
     */
    public static synchronized String getLocName(final String orgId, final String locId) {
        String locName = null;
        // Bind order matters: locId fills the first placeholder and orgId the second, the reverse
        // of the parameter order in the method signature.
        final List<Object> epLocList = LocalPersistence.getResultList(EpLoc.class, "SELECT NAME FROM EP_LOC WHERE LOC_ID = ? AND ORG_ID = ?", new Object[]{locId, orgId});
        if ((epLocList != null) && (!epLocList.isEmpty())) {
            final EpLoc epLoc = (EpLoc) epLocList.get(0);
            // As in getUserName, a matching row with a null NAME returns null rather than falling
            // back to locId.
            locName = epLoc.getName();
            epLocList.clear();
        } else {
            locName = locId;
        }
        return locName;
    }

    /**
     * Returns "" when the location is unknown, but the stored STORE_ID may still be null.
     */
    public static synchronized String getLocStore(final String locId) {
        String locStoreId = "";
        final List<Object> epLocList = LocalPersistence.getResultList(EpLoc.class, "SELECT STORE_ID FROM EP_LOC WHERE LOC_ID = ?", new Object[]{locId});
        if ((epLocList != null) && (!epLocList.isEmpty())) {
            final EpLoc epLoc = (EpLoc) epLocList.get(0);
            locStoreId = epLoc.getStoreId();
            epLocList.clear();
        }
        return locStoreId;
    }

    /**
     * Falls back to orgId when the organization is unknown.
     */
    public static synchronized String getOrgName(final String orgId) {
        String orgName = null;
        final List<Object> epOrgList = LocalPersistence.getResultList(EpOrg.class, "SELECT NAME FROM EP_ORG WHERE ORG_ID = ?", new Object[]{orgId});
        if ((epOrgList != null) && (!epOrgList.isEmpty())) {
            final EpOrg epOrg = (EpOrg) epOrgList.get(0);
            // A matching organization row with a null NAME returns null; only a missing row falls
            // back to orgId.
            orgName = epOrg.getName();
            epOrgList.clear();
        } else {
            orgName = orgId;
        }
        return orgName;
    }

    // Looks up the package in the order user, location, organization, system setting, then falls back to the standard package
    public static synchronized String getPackId(final ApplicationHome applicationHome) {
        String packId = null;
        // Each level counts only when its PACK_ID is non-empty. A row with a null or empty value
        // falls through to the next level, just as a missing row does.
        List<Object> list = LocalPersistence.getResultList(EpUser.class, "SELECT PACK_ID FROM EP_USER WHERE USER_ID = ? ", new Object[]{applicationHome.getUserId()});
        if ((list != null) && (!list.isEmpty())) {
            final EpUser epUser = (EpUser) list.get(0);
            packId = epUser.getPackId();
            list.clear();
            if ((packId != null) && (!packId.isEmpty())) {
                return packId;
            }
        }
        // The location level is keyed by LOC_ID alone and does not also check that the location
        // belongs to the session's organization.
        list = LocalPersistence.getResultList(EpLoc.class, "SELECT PACK_ID FROM EP_LOC WHERE LOC_ID = ? ", new Object[]{applicationHome.getLocId()});
        if ((list != null) && (!list.isEmpty())) {
            final EpLoc epLoc = (EpLoc) list.get(0);
            packId = epLoc.getPackId();
            list.clear();
            if ((packId != null) && (!packId.isEmpty())) {
                return packId;
            }
        }
        list = LocalPersistence.getResultList(EpOrg.class, "SELECT PACK_ID FROM EP_ORG WHERE ORG_ID = ? ", new Object[]{applicationHome.getOrgId()});
        if ((list != null) && (!list.isEmpty())) {
            final EpOrg epOrg = (EpOrg) list.get(0);
            packId = epOrg.getPackId();
            list.clear();
            if ((packId != null) && (!packId.isEmpty())) {
                return packId;
            }
        }
        // The system-wide default is the SET_STRING of the SYS_PACKAGE row in EP_SYS_SETTING, the
        // last stored level before the built-in default.
        list = LocalPersistence.getResultList(EpSysSetting.class, "SELECT SET_STRING FROM EP_SYS_SETTING WHERE SET_ID = ? ", new Object[]{"SYS_PACKAGE"});
        if ((list != null) && (!list.isEmpty())) {
            final EpSysSetting epSysSetting = (EpSysSetting) list.get(0);
            packId = epSysSetting.getSetString();
            list.clear();
            if ((packId != null) && (!packId.isEmpty())) {
                return packId;
            }
        }
        // When all four levels are missing or blank the literal "standard" is returned, so callers
        // such as getAppName and getAppTitle always receive a package id.
        packId = "standard";
        return packId;
    }

    /**
     * Takes the app code, location and organization from the session's ApplicationHome and
     * delegates to the four-argument lookup below.
     */
    public static synchronized String getAppSetting(final ApplicationHome applicationHome, final String settingId) {
        return getAppSetting(applicationHome.getAppCode(), applicationHome.getLocId(), applicationHome.getOrgId(), settingId);
    }

    // Looks up the setting per location, then per (substitute) organization, then the application default
    public static synchronized String getAppSetting(final String appCode, final String locId, final String orgId, final String settingId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        String setting = null;
        try {
            // Settings are stored under the resolved setting code, not the caller's code, so "INV"
            // may be read as "INVN" (see getSettingAppCode).
            final String settingAppCode = getSettingAppCode(appCode);
            // All four queries share this one connection, which is closed only in finally, after
            // whichever query produced the result.
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                    "SELECT SET_STRING FROM EP_APP_SETTING_LOC WHERE APP_CODE = ? AND LOC_ID = ? AND UPPER(SET_ID) = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, settingAppCode);
            preparedStatement.setObject(2, locId);
            // SET_ID is compared upper-cased on both sides, so "defCurr" and "DEFCURR" find the
            // same row.
            preparedStatement.setObject(3, settingId.toUpperCase());
            resultSet = preparedStatement.executeQuery();
            // Only the first matching row is used. A null or empty location value does not count
            // as set, so the lookup falls through to the organization level.
            if (resultSet.next()) {
                setting = resultSet.getString(1);
                if ((setting != null) && (!setting.isEmpty())) {
                    return setting;
                }
            }
            // The result set and statement are closed here because the same variables are reused
            // for the next query; the finally block closes only the last ones.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            preparedStatement = connection.prepareStatement(
                    "SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, orgId);
            resultSet = preparedStatement.executeQuery();
            String setOrgId;
            // A location's organization may point through SET_ORG_ID to another organization whose
            // settings it shares. A missing row or a null or empty SET_ORG_ID keeps the caller's
            // orgId.
            if (resultSet.next()) {
                setOrgId = resultSet.getString(1);
                if ((setOrgId != null) && (!setOrgId.isEmpty())) {
                    setOrgId = resultSet.getString(1);
                } else {
                    setOrgId = orgId;
                }
            } else {
                setOrgId = orgId;
            }
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            preparedStatement = connection.prepareStatement(
                    "SELECT SET_STRING FROM EP_APP_SETTING_ORG WHERE APP_CODE = ? AND ORG_ID = ? AND UPPER(SET_ID) = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, settingAppCode);
            // Binding setOrgId here rather than orgId lets the organization level read another
            // organization's rows. The location level above always used the caller's own locId.
            preparedStatement.setObject(2, setOrgId);
            preparedStatement.setObject(3, settingId.toUpperCase());
            resultSet = preparedStatement.executeQuery();
            // Example: if the location row's SET_STRING is "" and the organization row holds "Y",
            // the result is "Y". If neither level has a row and the application row's value is
            // null, null is returned from the application level below.
            if (resultSet.next()) {
                setting = resultSet.getString(1);
                if ((setting != null) && (!setting.isEmpty())) {
                    return setting;
                }
            }
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            preparedStatement = connection.prepareStatement(
                    "SELECT SET_STRING FROM EP_APP_SETTING WHERE APP_CODE = ? AND UPPER(SET_ID) = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            // The application level has no location or organization key, so every location and
            // organization shares this default.
            preparedStatement.setObject(1, settingAppCode);
            preparedStatement.setObject(2, settingId.toUpperCase());
            resultSet = preparedStatement.executeQuery();
            // Unlike the location and organization levels, the application default is returned
            // even when it is null or empty. Null is returned only when no level has a row or a
            // query fails, and the failure is logged.
            if (resultSet.next()) {
                setting = resultSet.getString(1);
                return setting;
            }
        } catch (Throwable t) {
            LOG.error("error getting app setting", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
        return null;
    }

    /**
     * Same three-level lookup as the four-argument form, with SET_NO as an extra key at every
     * setting level. The setting app code, the upper-cased SET_ID match, the empty-means-unset
     * rule at location and organization level, and the statement cleanup all follow that form.
     */
    public static synchronized String getAppSetting(final String appCode, final String locId, final String orgId, final String settingId, Integer setNo) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        String setting = null;
        try {
            final String settingAppCode = getSettingAppCode(appCode);
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                    "SELECT SET_STRING FROM EP_APP_SETTING_LOC WHERE APP_CODE = ? AND LOC_ID = ? AND UPPER(SET_ID) = ? AND SET_NO = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, settingAppCode);
            preparedStatement.setObject(2, locId);
            preparedStatement.setObject(3, settingId.toUpperCase());
            // setNo is the fourth bind at the location and organization levels but the third at
            // the application level, whose WHERE clause has no LOC_ID or ORG_ID.
            preparedStatement.setObject(4, setNo);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                setting = resultSet.getString(1);
                if ((setting != null) && (!setting.isEmpty())) {
                    return setting;
                }
            }
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            preparedStatement = connection.prepareStatement(
                    "SELECT SET_ORG_ID FROM EP_ORG WHERE ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            // The SET_ORG_ID lookup does not involve SET_NO, because EP_ORG is read by ORG_ID
            // alone; the redirected organization then applies to the SET_NO query that follows.
            preparedStatement.setObject(1, orgId);
            resultSet = preparedStatement.executeQuery();
            String setOrgId;
            if (resultSet.next()) {
                setOrgId = resultSet.getString(1);
                if ((setOrgId != null) && !setOrgId.isEmpty()) {
                    setOrgId = resultSet.getString(1);
                } else {
                    setOrgId = orgId;
                }
            } else {
                setOrgId = orgId;
            }
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            preparedStatement = connection.prepareStatement(
                    "SELECT SET_STRING FROM EP_APP_SETTING_ORG WHERE APP_CODE = ? AND ORG_ID = ? AND UPPER(SET_ID) = ? AND SET_NO = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, settingAppCode);
            preparedStatement.setObject(2, setOrgId);
            preparedStatement.setObject(3, settingId.toUpperCase());
            preparedStatement.setObject(4, setNo);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                setting = resultSet.getString(1);
                if ((setting != null) && (!setting.isEmpty())) {
                    return setting;
                }
            }
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            preparedStatement = connection.prepareStatement(
                    "SELECT SET_STRING FROM EP_APP_SETTING WHERE APP_CODE = ? AND UPPER(SET_ID) = ? AND SET_NO = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, settingAppCode);
            preparedStatement.setObject(2, settingId.toUpperCase());
            preparedStatement.setObject(3, setNo);
            resultSet = preparedStatement.executeQuery();
            // As in the four-argument form, the application-level value is returned even when it
            // is null or empty, so null here does not always mean no row.
            if (resultSet.next()) {
                setting = resultSet.getString(1);
                return setting;
            }
        } catch (Throwable t) {
            LOG.error("error getting app setting", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
        return null;
    }

    // Prefers the internal "N"-suffixed application code when exactly one such internal application exists
    public static synchronized String getSettingAppCode(final String appCode) {
        String settingAppCode = null;
        // POSN keeps its own code and PR maps straight to PRNN. Neither case looks anything up in
        // EP_APP.
        if ("POSN".equals(appCode)) {
            settingAppCode = appCode;
        } else if ("PR".equals(appCode)) {
            settingAppCode = "PRNN";
        } else if (appCode.endsWith("N")) {
            List<Object> epAppList = LocalPersistence.getResultList(EpApp.class,
                    "SELECT * FROM EP_APP WHERE APP_CODE = ? AND INTERNAL = 'Y'", new Object[]{appCode});
            if (epAppList.isEmpty()) {
                epAppList = LocalPersistence.getResultList(EpApp.class,
                        "SELECT * FROM EP_APP WHERE APP_CODE = ? AND INTERNAL = 'Y'", new Object[]{appCode + "N"});
                if (!epAppList.isEmpty() && (epAppList.size() == 1)) {
                    settingAppCode = appCode + "N";
                } else {
                    settingAppCode = appCode;
                }
            } else if (!epAppList.isEmpty() && (epAppList.size() == 1)) {
                settingAppCode = appCode;
            } else {
                settingAppCode = appCode;
            }
        } else {
            // A code without a trailing N becomes its N form when exactly one internal row exists,
            // so "PO" becomes "PON" in that case; otherwise the code is kept as given.
            final List<Object> epAppList = LocalPersistence.getResultList(EpApp.class,
                    "SELECT * FROM EP_APP WHERE APP_CODE = ? AND INTERNAL = 'Y'", new Object[]{appCode + "N"});
            if (!epAppList.isEmpty() && (epAppList.size() == 1)) {
                settingAppCode = appCode + "N";
            } else {
                settingAppCode = appCode;
            }
        }
        return settingAppCode;
    }

    /**
     * The name depends on the resolved package and the user's charset, so the same appCode can
     * show different names for different users.
     */
    public static synchronized String getAppName(final ApplicationHome applicationHome) {
        final String packId = getPackId(applicationHome);
        final String appCode = applicationHome.getAppCode();
        final String charset = applicationHome.getCharset();
        return getAppName(packId, appCode, charset);
    }

    /**
     * Resolves a display name, trying the package entry first. With an EP_APP_PACK row it takes
     * the EP_APP_PACK_LANG name for the charset, then for SON only the translated package name of
     * its enquiry app, then EP_APP_LANG, then the package row's own name. Without a package row it
     * takes EP_APP_LANG, then EP_APP's name, and finally appCode itself.
     */
    public static synchronized String getAppName(final String packId, final String appCode, final String charset) {
        String appName = null;
        Connection connection = null;
        PreparedStatement packPs = null;
        PreparedStatement basicPs = null;
        PreparedStatement basicLangPs = null;
        PreparedStatement packLangPs = null;
        ResultSet resultSet = null;
        String appId;
        try {
            connection = LocalPersistence.getSharedConnection();
            // All four statements are prepared before any query runs and are closed together in
            // finally, however the method returns.
            packPs = connection.prepareStatement(
                    "SELECT APP_ID, APP_NAME FROM EP_APP_PACK WHERE PACK_ID = ? AND APP_CODE = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            basicPs = connection.prepareStatement(
                    "SELECT APP_ID, APP_NAME FROM EP_APP WHERE APP_CODE = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            basicLangPs = connection.prepareStatement(
                    "SELECT APP_NAME FROM EP_APP_LANG WHERE APP_ID = ? AND CHARSET = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            packLangPs = connection.prepareStatement(
                    "SELECT APP_NAME FROM EP_APP_PACK_LANG WHERE PACK_ID = ? AND APP_ID = ? AND CHARSET = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);

            packPs.setObject(1, packId);
            packPs.setObject(2, appCode);
            resultSet = packPs.executeQuery();
            // Only the first EP_APP_PACK row for this package and code is read; any further rows
            // are ignored.
            if (resultSet.next()) {
                appId = resultSet.getString("APP_ID");
                final String appPackName = resultSet.getString("APP_NAME");
                packLangPs.setObject(1, packId);
                packLangPs.setObject(2, appId);
                packLangPs.setObject(3, charset);
                // Each result set is closed before the variable is reassigned, because the finally
                // block only closes the last one.
                LocalPersistence.closeResultSet(resultSet);
                resultSet = packLangPs.executeQuery();
                if (resultSet.next()) {
                    appName = resultSet.getString("APP_NAME");
                } else {
                    // Only SON takes this step. getDocEnquiryAppCode strips its trailing N, so the
                    // translated package name of SO is looked up and returned directly if one
                    // exists for the charset.
                    if ("SON".equals(appCode)) {
                        String docEnquiryAppCode = getDocEnquiryAppCode(appCode);
                        if ((docEnquiryAppCode != null) && (docEnquiryAppCode.length() != 0)) {
                            basicPs.setObject(1, docEnquiryAppCode);
                            LocalPersistence.closeResultSet(resultSet);
                            resultSet = basicPs.executeQuery();
                            String docEnquiryAppId = "";
                            if (resultSet.next()) {
                                docEnquiryAppId = resultSet.getString("APP_ID");
                            }
                            // docEnquiryAppId stays "" when the enquiry application has no EP_APP
                            // row, which skips this lookup and falls through to the base language
                            // name.
                            if ((docEnquiryAppId != null) && (docEnquiryAppId.length() != 0)) {
                                packLangPs.setObject(1, packId);
                                packLangPs.setObject(2, docEnquiryAppId);
                                packLangPs.setObject(3, charset);
                                LocalPersistence.closeResultSet(resultSet);
                                resultSet = packLangPs.executeQuery();
                                if (resultSet.next()) {
                                    appName = resultSet.getString("APP_NAME");
                                    // Returning from inside try still runs finally, which closes
                                    // this result set together with all four statements and the
                                    // connection.
                                    return appName;
                                }
                            }
                        }
                    }
                    // appId here is still the package entry's APP_ID, not the enquiry
                    // application's.
                    basicLangPs.setObject(1, appId);
                    basicLangPs.setObject(2, charset);
                    LocalPersistence.closeResultSet(resultSet);
                    resultSet = basicLangPs.executeQuery();
                    if (resultSet.next()) {
                        appName = resultSet.getString("APP_NAME");
                    } else {
                        // With no translation for the charset at either level, the package row's
                        // own APP_NAME is used.
                        appName = appPackName;
                    }
                }
                LocalPersistence.closeResultSet(resultSet);
            } else {
                // Without a package entry the base EP_APP row decides: its translation for the
                // charset first, otherwise its own APP_NAME.
                basicPs.setObject(1, appCode);
                LocalPersistence.closeResultSet(resultSet);
                resultSet = basicPs.executeQuery();
                if (resultSet.next()) {
                    appId = resultSet.getString("APP_ID");
                    final String appBasicName = resultSet.getString("APP_NAME");
                    basicLangPs.setObject(1, appId);
                    basicLangPs.setObject(2, charset);
                    LocalPersistence.closeResultSet(resultSet);
                    resultSet = basicLangPs.executeQuery();
                    if (resultSet.next()) {
                        appName = resultSet.getString("APP_NAME");
                    } else {
                        appName = appBasicName;
                    }
                    LocalPersistence.closeResultSet(resultSet);
                } else {
                    LocalPersistence.closeResultSet(resultSet);
                    // No EP_APP row either, so the app code itself is shown as the name.
                    appName = appCode;
                }
            }
        } catch (Throwable t) {
            // An error at any step replaces whatever was found so far with appCode. The error is
            // logged, and the method still returns normally.
            appName = appCode;
            LOG.error("error getting appId to appName mapping", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(packPs);
            LocalPersistence.closeStatement(basicPs);
            LocalPersistence.closeStatement(basicLangPs);
            LocalPersistence.closeStatement(packLangPs);
            LocalPersistence.closeConnection(connection);
        }
        return appName;
    }


    /**
     * Builds a window title from the app name, user, location name, APP_ID and app code. For
     * example, app name "Stock", user "U1", location name "Main", APP_ID "12" and app code "STK"
     * give "Stock [ U1 @ Main ] [ 12.STK ]". The name is resolved in the same order as getAppName,
     * but without the SON enquiry step and without a catch of its own.
     */
    public static synchronized String getAppTitle(ApplicationHome applicationHome) {
        String packId = getPackId(applicationHome);
        String appCode = applicationHome.getAppCode();
        String charset = applicationHome.getCharset();
        List<Object> resultList;
        resultList = LocalPersistence.getResultList(
            EpAppPack.class,
            "SELECT APP_ID, APP_NAME FROM EP_APP_PACK WHERE PACK_ID = ? AND APP_CODE = ?",
            new Object[] { packId, appCode });
        String appId = null;
        String appName = null;
        if(resultList != null && !resultList.isEmpty()) {
            EpAppPack epAppPack = (EpAppPack) resultList.get(0);
            resultList.clear();
            appId = epAppPack.getAppId();
            resultList = LocalPersistence.getResultList(
                EpAppPackLang.class,
                "SELECT APP_NAME FROM EP_APP_PACK_LANG WHERE PACK_ID = ? AND APP_ID = ? AND CHARSET = ?",
                new Object[] { packId, appId, charset });
            if(resultList != null && !resultList.isEmpty()) {
                EpAppPackLang epAppPackLang = (EpAppPackLang) resultList.get(0);
                resultList.clear();
                appName = epAppPackLang.getAppName();
            } else {
                resultList = LocalPersistence.getResultList(
                    EpAppLang.class,
                    "SELECT APP_NAME FROM EP_APP_LANG WHERE APP_ID = ? AND CHARSET = ?",
                    new Object[] { appId, charset });
                if(resultList != null && !resultList.isEmpty()) {
                    EpAppLang epAppLang = (EpAppLang) resultList.get(0);
                    resultList.clear();
                    appName = epAppLang.getAppName();
                } else {
                    // No translation at either the package or base language level, so the package
                    // row's own APP_NAME is used.
                    appName = epAppPack.getAppName();
                }
            }
        } else {
            resultList = LocalPersistence.getResultList(
                EpApp.class,
                "SELECT APP_ID, APP_NAME FROM EP_APP WHERE APP_CODE = ?",
                new Object[] { appCode });
            if(resultList != null && !resultList.isEmpty()) {
                EpApp epApp = (EpApp) resultList.get(0);
                resultList.clear();
                appId = epApp.getAppId();
                resultList = LocalPersistence.getResultList(
                    EpAppLang.class,
                    "SELECT APP_NAME FROM EP_APP_LANG WHERE APP_ID = ? AND CHARSET = ?",
                    new Object[] { appId, charset });
                if(resultList != null && !resultList.isEmpty()) {
                    EpAppLang epAppLang = (EpAppLang) resultList.get(0);
                    resultList.clear();
                    appName = epAppLang.getAppName();
                } else {
                    appName = epApp.getAppName();
                }
            } else {
                // An app code unknown to both EP_APP_PACK and EP_APP returns the bare code,
                // without the user, location and APP_ID parts of the title.
                return appCode;
            }
        }
        // The location name is matched by both locId and orgId and falls back to locId, as in
        // getLocName.
        resultList = LocalPersistence.getResultList(
            EpLoc.class,
            "SELECT NAME FROM EP_LOC WHERE LOC_ID = ? AND ORG_ID = ?",
            new Object[] { applicationHome.getLocId(), applicationHome.getOrgId() });
        String locName;
        if(resultList != null && !resultList.isEmpty()) {
            EpLoc epLoc = (EpLoc) resultList.get(0);
            resultList.clear();
            locName = epLoc.getName();
        } else {
            locName = applicationHome.getLocId();
        }
        StringBuilder titleStringBuilder = new StringBuilder(128);
        titleStringBuilder.append(appName);
        titleStringBuilder.append(" [ ");
        titleStringBuilder.append(applicationHome.getUserId());
        titleStringBuilder.append(" @ ");
        titleStringBuilder.append(locName);
        titleStringBuilder.append(" ] [ ");
        // appId comes from the package row when one exists, otherwise from EP_APP, so the bracket
        // shows the id of the entry that supplied the name.
        titleStringBuilder.append(appId);
        titleStringBuilder.append(".");
        titleStringBuilder.append(applicationHome.getAppCode());
        titleStringBuilder.append(" ]");
        return titleStringBuilder.toString();
    }

    /**
     * Reads one system-wide value from EP_SYS_SETTING. Switches such as DOCLOCCONT, CROSSORGTRN
     * and DOCCREATE are read through it elsewhere in this class. Null means no row or an error,
     * and only the first matching row is used.
     */
    public static synchronized String getSetting(String setId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                "SELECT SET_STRING FROM EP_SYS_SETTING WHERE UPPER(SET_ID) = ? ",
                ResultSet.TYPE_FORWARD_ONLY,
                ResultSet.CONCUR_READ_ONLY);
            // SET_ID is compared upper-cased on both sides. A null setId throws here, and the
            // catch below turns that into a logged null.
            preparedStatement.setObject(1, setId.toUpperCase());
            resultSet = preparedStatement.executeQuery();
            if(resultSet.next()) {
                return resultSet.getString(1);
            } else {
                return null;
            }
        } catch(Throwable t) {
            LOG.error("error getting setting", t);
            return null;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Decides whether a user holds a named privilege for an app at a location. A blank argument
     * grants it at once, an unknown user is refused, and an admin passes. Otherwise the code is
     * mapped back to its base app before the INTERNAL flag and the user's location roles are
     * checked.
     */
    public static synchronized boolean checkPrivilege(String userId, String locId, String appCode, String priId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // Each blank argument grants the privilege before any database access, so a caller
            // that omits priId, locId, appCode or userId is never refused.
            if(priId == null || priId.isEmpty()) {
                return true;
            }
            if(locId == null || locId.isEmpty()) {
                return true;
            }
            if(appCode == null || appCode.isEmpty()) {
                return true;
            }
            if(userId == null || userId.isEmpty()) {
                return true;
            }
            connection = LocalPersistence.getSharedConnection();
            // The CASE turns a null or empty ADMIN_FLG into 'N', so a null adminFlg afterwards can
            // only mean the user has no EP_USER row.
            preparedStatement = connection.prepareStatement(
                "SELECT CASE WHEN ADMIN_FLG IS NULL OR ADMIN_FLG = '' THEN 'N' ELSE ADMIN_FLG END FROM EP_USER WHERE USER_ID = ? ",
                ResultSet.TYPE_FORWARD_ONLY,
                ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, userId);
            resultSet = preparedStatement.executeQuery();
            String adminFlg = null;
            if(resultSet.next()) {
                adminFlg = resultSet.getString(1);
            }
            // With no user row the privilege is refused, and an ADMIN_FLG of exactly "Y" grants
            // everything.
            if(adminFlg == null) {
                return false;
            } else if("Y".equals(adminFlg)) {
                return true;
            } else {
                String alteredAppCode;
                // length() > 1 keeps a bare "N" from being cut to an empty code. PRNN and POSN
                // have fixed mappings and never consult DOC_TABLE.
                if(appCode != null && appCode.length() > 1 && appCode.endsWith("N")) {
                    if(appCode.equals("PRNN")) {
                        alteredAppCode = "PR";
                    } else if(appCode.equals("POSN")) {
                        alteredAppCode = "POSN";
                    } else {
                        LocalPersistence.closeResultSet(resultSet);
                        LocalPersistence.closeStatement(preparedStatement);
                        preparedStatement = connection.prepareStatement(
                            "SELECT REC_KEY FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = 'Y' ",
                            ResultSet.TYPE_FORWARD_ONLY,
                            ResultSet.CONCUR_READ_ONLY);
                        // Example: "SON" is looked up in DOC_TABLE as "SO". A main-table row for
                        // SO makes the remaining checks use SO; otherwise SON itself is used.
                        preparedStatement.setObject(1, appCode.substring(0, appCode.length()-1));
                        resultSet = preparedStatement.executeQuery();
                        if(resultSet.next()) {
                            alteredAppCode = appCode.substring(0, appCode.length()-1);
                        } else {
                            alteredAppCode = appCode;
                        }
                    }
                } else {
                    alteredAppCode = appCode;
                }
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
                preparedStatement = connection.prepareStatement(
                    "SELECT INTERNAL FROM EP_APP WHERE APP_CODE = ? ",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, alteredAppCode);
                resultSet = preparedStatement.executeQuery();
                // Only apps whose INTERNAL flag is not "Y", including a null flag, need a role
                // privilege. Internal apps, and codes with no EP_APP row, are granted.
                if(resultSet.next()) {
                    String internal = resultSet.getString(1);
                    if(internal == null || !"Y".equals(internal)) {
                        LocalPersistence.closeResultSet(resultSet);
                        LocalPersistence.closeStatement(preparedStatement);
                        preparedStatement = connection.prepareStatement(
                            "SELECT REC_KEY FROM EP_ROLE_APP_PRIVILEGE WHERE APP_CODE = ? AND UPPER(PRI_ID) = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ? )",
                            ResultSet.TYPE_FORWARD_ONLY,
                            ResultSet.CONCUR_READ_ONLY);
                        preparedStatement.setObject(1, alteredAppCode);
                        // PRI_ID is compared upper-cased, and only roles that the user holds at
                        // this locId through EP_USER_LOC_ROLE count.
                        preparedStatement.setObject(2, priId.toUpperCase());
                        preparedStatement.setObject(3, userId);
                        preparedStatement.setObject(4, locId);
                        resultSet = preparedStatement.executeQuery();
                        if(resultSet.next()) {
                            return true;
                        } else {
                            LocalPersistence.closeResultSet(resultSet);
                            LocalPersistence.closeStatement(preparedStatement);
                            return false;
                        }
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            }
        } catch(Throwable t) {
            // A query failure refuses the privilege, the opposite of the blank-argument shortcuts
            // at the top, and the error is logged.
            LOG.error("error checking privilege", t);
            return false;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Reports the default locale's number grouping character as one of three strings: space, comma
     * or dot. The result is read from the locale's DecimalFormatSymbols each time, so it follows
     * any change to the default locale.
     */
    public static synchronized String getNumberGroupingSeparator() {
        java.util.Locale defaultLocale = java.util.Locale.getDefault();
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(defaultLocale);
        java.text.DecimalFormatSymbols nfs = ((java.text.DecimalFormat)nf).getDecimalFormatSymbols();
        String numberGroupingSeparator;
        // A non-breaking space is reported as a plain space, and any unlisted grouping character,
        // such as an apostrophe, falls back to comma.
        if(nfs.getGroupingSeparator() == '\u00A0') {
            numberGroupingSeparator = " ";
        } else if(nfs.getGroupingSeparator() == ',') {
            numberGroupingSeparator = ",";
        } else if(nfs.getGroupingSeparator() == '.') {
            numberGroupingSeparator = ".";
        } else {
            numberGroupingSeparator = ",";
        }
        return numberGroupingSeparator;
    }

    /**
     * Removes grouping separators so that the text can be parsed as a plain number. In dot and
     * space grouping locales it also turns the comma decimal mark into a dot. Examples: with comma
     * grouping "1,234.5" becomes "1234.5", and with dot grouping "1.234,5" becomes "1234,5" and
     * then "1234.5". Null or blank input is returned as it is.
     */
    public static synchronized String getSmoothedFormattedString(String numberStr) {
        if(numberStr == null || numberStr.trim().length() == 0) {
            return numberStr;
        }
        String numberGroupingSeparator = getNumberGroupingSeparator();
        if(",".equals(numberGroupingSeparator)) {
            return numberStr.replaceAll(",", "");
        } else {
            // The dot has to be escaped because replaceAll takes a regex. With space grouping, "1
            // 234,5" loses the space and becomes "1234.5".
            return numberStr.replaceAll(".".equals(numberGroupingSeparator) ? "\\." : numberGroupingSeparator, "").replaceAll(",", ".");
        }
    }

    /**
     * Builds a map from VALUE to VALUE_NAME for one table column, first from EP_SYS_CONSTANT and
     * then from EP_SYS_CONSTANT_LANG for the default locale's charset. An error returns null
     * rather than a partly filled map.
     */
    public static synchronized Map<String, String> getConstants(String tableName, String columnName) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            Map<String, String> constants = new HashMap<>();
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                "SELECT VALUE, VALUE_NAME FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ?",
                ResultSet.TYPE_FORWARD_ONLY,
                ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, tableName);
            preparedStatement.setObject(2, columnName);
            resultSet = preparedStatement.executeQuery();
            while(resultSet.next()) {
                constants.put(resultSet.getString(1), resultSet.getString(2));
            }
            // The charset comes from the JVM default locale, not from a user session, so every
            // caller in this JVM gets the same translations.
            String charset = LocaleAdapter.toCharset(java.util.Locale.getDefault());
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            preparedStatement = connection.prepareStatement(
                "SELECT VALUE, VALUE_NAME FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND CHARSET = ?",
                ResultSet.TYPE_FORWARD_ONLY,
                ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, tableName);
            preparedStatement.setObject(2, columnName);
            preparedStatement.setObject(3, charset);
            resultSet = preparedStatement.executeQuery();
            while(resultSet.next()) {
                // put replaces the base name for the same VALUE, so a translated row wins. Values
                // that exist only in the language table are added as new entries.
                constants.put(resultSet.getString(1), resultSet.getString(2));
            }
            return constants;
        } catch(Throwable t) {
            LOG.error("error getting constants", t);
            return null;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Returns the organization's CURR_ID. Null means no EP_ORG row, a null column, or a logged
     * error.
     */
    public static synchronized String getHomeCurrId(String orgId) {
        try {
            List<Object> entities = LocalPersistence.getResultList(
                EpOrg.class,
                "SELECT CURR_ID FROM EP_ORG WHERE ORG_ID = ? ",
                new Object[] { orgId });
            if(entities == null || entities.isEmpty()) {
                return null;
            }
            return ((EpOrg)entities.get(0)).getCurrId();
        } catch(Throwable t) {
            LOG.error("Failed to getHomeCurrId", t);
            return null;
        }
    }

    /**
     * Prefers the organization's XCURR_ID and falls back to CURR_ID when it is null or empty. Null
     * means no EP_ORG row or a logged error.
     */
    public static synchronized String getXcurrId(String orgId) {
        try {
            List<Object> entities = LocalPersistence.getResultList(
                EpOrg.class,
                "SELECT CURR_ID, XCURR_ID FROM EP_ORG WHERE ORG_ID = ? ",
                new Object[] { orgId });
            if(entities == null || entities.isEmpty()) {
                return null;
            }
            // For an organization with no XCURR_ID the result therefore equals what getHomeCurrId
            // returns for it.
            if((((EpOrg)entities.get(0)).getXcurrId() == null) || (((EpOrg)entities.get(0)).getXcurrId().length()==0)) {
                return ((EpOrg)entities.get(0)).getCurrId();
            } else {
                return ((EpOrg)entities.get(0)).getXcurrId();
            }
        } catch(Throwable t) {
            LOG.error("Failed to getXcurrId", t);
            return null;
        }
    }

    /**
     * The wrappers differ only in the rate type passed: '%' for the general rate, and 'P', 'S' or
     * 'R' for their own kinds. The four-argument getCurrRate turns the type into a CURR_TYPE
     * filter.
     */
    public static BigDecimal getCurrRate(String orgId, String currId, java.util.Date docDate) {
        return getCurrRate(orgId, currId, docDate, new Character('%'));
    }

    public static BigDecimal getPurchaseCurrRate(String orgId, String currId, java.util.Date docDate) {
        return getCurrRate(orgId, currId, docDate, new Character('P'));
    }

    public static BigDecimal getSalesCurrRate(String orgId, String currId, java.util.Date docDate) {
        return getCurrRate(orgId, currId, docDate, new Character('S'));
    }

    public static BigDecimal getRetailPosCurrRate(String orgId, String currId, java.util.Date docDate) {
        return getCurrRate(orgId, currId, docDate, new Character('R'));
    }

    /**
     * The same four rate types for the XCURR_RATE column, through the four-argument getXcurrRate.
     */
    public static BigDecimal getXcurrRate(String orgId, String currId, java.util.Date docDate) {
        return getXcurrRate(orgId, currId, docDate, new Character('%'));
    }

    public static BigDecimal getPurchaseXcurrRate(String orgId, String currId, java.util.Date docDate) {
        return getXcurrRate(orgId, currId, docDate, new Character('P'));
    }

    public static BigDecimal getSalesXcurrRate(String orgId, String currId, java.util.Date docDate) {
        return getXcurrRate(orgId, currId, docDate, new Character('S'));
    }

    public static BigDecimal getRetailPosXcurrRate(String orgId, String currId, java.util.Date docDate) {
        return getXcurrRate(orgId, currId, docDate, new Character('R'));
    }

    /**
     * Finds the rate for a currency on a document date. It takes the newest EP_CURR_DTL row dated
     * on or before that date, then the EP_CURR master rate, then 1. currType 'P', 'S' or 'R'
     * accepts rows of that type or '%' and prefers the specific type on the same date. 'C' accepts
     * only 'C', and any other value, including null, accepts only '%'.
     */
    public static synchronized BigDecimal getCurrRate(String orgId, String currId, java.util.Date docDate, Character currType) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            BigDecimal currRate = null;
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Dates are compared as fixed-width yyyy-MM-dd text, which sorts in date order. The
            // time of day on docDate is ignored, and a null docDate means today.
            String dateString = yyyyMMddSimpleDateFormat.format(docDate == null ? new java.util.Date() : docDate);
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                "SELECT CURR_RATE FROM EP_CURR_DTL WHERE ORG_ID = ? AND CURR_ID = ? AND TO_CHAR(EFT_DATE, 'yyyy-MM-dd') <= ? "+
                ((new Character('P').equals(currType)) ? " AND (CURR_TYPE = 'P' OR CURR_TYPE = '%')"
                : ((new Character('S').equals(currType)) ? " AND (CURR_TYPE = 'S' OR CURR_TYPE = '%')"
                : ((new Character('R').equals(currType)) ? " AND (CURR_TYPE = 'R' OR CURR_TYPE = '%')"
                : ((new Character('C').equals(currType)) ? " AND (CURR_TYPE = 'C')"
                : " AND CURR_TYPE = '%'"))))+
                ((!new Character('P').equals(currType) && !new Character('S').equals(currType) && !new Character('R').equals(currType)) ? "ORDER BY EFT_DATE DESC, (CASE WHEN CURR_TYPE = '%' THEN 1 ELSE 2 END) ASC"
                : "ORDER BY EFT_DATE DESC, (CASE WHEN CURR_TYPE = 'P' OR CURR_TYPE = 'S' OR CURR_TYPE = 'R' THEN 1 ELSE 2 END) ASC "),
                ResultSet.TYPE_FORWARD_ONLY,
                ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, orgId);
            preparedStatement.setObject(2, currId);
            preparedStatement.setObject(3, dateString);
            resultSet = preparedStatement.executeQuery();
            if(resultSet.next()) {
                currRate = resultSet.getBigDecimal(1);
            }
            // A null CURR_RATE in the chosen dated row counts as no row, so the EP_CURR master
            // rate is tried next.
            if(currRate == null) {
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
                preparedStatement = connection.prepareStatement(
                    "SELECT CURR_RATE FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, currId);
                preparedStatement.setObject(2, orgId);
                resultSet = preparedStatement.executeQuery();
                if(resultSet.next()) {
                    currRate = resultSet.getBigDecimal(1);
                }
            }
            if(currRate == null) {
                // Neither table gave a rate, so 1 is used. An error below also gives 1, so callers
                // never receive null.
                currRate = BigDecimal.ONE;
            }
            return currRate;
        } catch(Throwable t) {
            LOG.error("error getting curr rate", t);
            return BigDecimal.ONE;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Same selection rules as the four-argument getCurrRate, but reading XCURR_RATE from
     * EP_CURR_DTL and then from EP_CURR, with 1 as the final default.
     */
    public static synchronized BigDecimal getXcurrRate(String orgId, String currId, java.util.Date docDate, Character currType) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            BigDecimal currRate = null;
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = yyyyMMddSimpleDateFormat.format(docDate == null ? new java.util.Date() : docDate);
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                "SELECT XCURR_RATE FROM EP_CURR_DTL WHERE ORG_ID = ? AND CURR_ID = ? AND TO_CHAR(EFT_DATE, 'yyyy-MM-dd') <= ? "+
                ((new Character('P').equals(currType)) ? " AND (CURR_TYPE = 'P' OR CURR_TYPE = '%')"
                : ((new Character('S').equals(currType)) ? " AND (CURR_TYPE = 'S' OR CURR_TYPE = '%')"
                : ((new Character('R').equals(currType)) ? " AND (CURR_TYPE = 'R' OR CURR_TYPE = '%')"
                : ((new Character('C').equals(currType)) ? " AND (CURR_TYPE = 'C')"
                : " AND CURR_TYPE = '%'"))))+
                ((!new Character('P').equals(currType) && !new Character('S').equals(currType) && !new Character('R').equals(currType)) ? "ORDER BY EFT_DATE DESC, (CASE WHEN CURR_TYPE = '%' THEN 1 ELSE 2 END) ASC"
                : "ORDER BY EFT_DATE DESC, (CASE WHEN CURR_TYPE = 'P' OR CURR_TYPE = 'S' OR CURR_TYPE = 'R' THEN 1 ELSE 2 END) ASC "),
                ResultSet.TYPE_FORWARD_ONLY,
                ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, orgId);
            preparedStatement.setObject(2, currId);
            preparedStatement.setObject(3, dateString);
            resultSet = preparedStatement.executeQuery();
            if(resultSet.next()) {
                currRate = resultSet.getBigDecimal(1);
            }
            if(currRate == null) {
                LocalPersistence.closeResultSet(resultSet);
                LocalPersistence.closeStatement(preparedStatement);
                preparedStatement = connection.prepareStatement(
                    "SELECT XCURR_RATE FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, currId);
                preparedStatement.setObject(2, orgId);
                resultSet = preparedStatement.executeQuery();
                if(resultSet.next()) {
                    currRate = resultSet.getBigDecimal(1);
                }
            }
            if(currRate == null) {
                currRate = BigDecimal.ONE;
            }
            return currRate;
        } catch(Throwable t) {
            LOG.error("error getting xcurr rate", t);
            return BigDecimal.ONE;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * With 'C' only custom dated rows qualify. Without one, the lookup falls back to the EP_CURR
     * master rate rather than to a '%' row.
     */
    public static synchronized BigDecimal getCustomCurrRate(String orgId, String currId, java.util.Date docDate) {
        return getCurrRate(orgId, currId, docDate, new Character('C'));
    }

    public synchronized static BigDecimal getCustomXcurrRate(String orgId, String currId, Date docDate) {
        // 'C' selects the custom rate type, the type the NoCustom lookups exclude.
        return BusinessUtility.getXcurrRate(orgId, currId, docDate, new Character('C'));
    }

    /**
     * Like the general '%' lookup, but every dated row type except custom 'C' qualifies, so 'P',
     * 'S' and 'R' rows count too. On the same EFT_DATE a '%' row is read before them.
     */
    public synchronized static BigDecimal getNoCustomCurrRate(String orgId, String currId, Date docDate) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            BigDecimal currRate = null;
            // date formating
            SimpleDateFormat df_yyyy__MM__dd = new SimpleDateFormat("yyyy-MM-dd");
            // A null document date means today.
            String df_df_yyyy__MM__dd_docDateStr = df_yyyy__MM__dd.format(docDate == null ? new Date() : docDate);

            con = LocalPersistence.getSharedConnection();
            // latest non-custom rate effective on or before the document date
            ps = con.prepareStatement("SELECT CURR_RATE FROM EP_CURR_DTL WHERE ORG_ID = ? AND CURR_ID = ? AND TO_CHAR(EFT_DATE, 'yyyy-MM-dd') <= ? AND CURR_TYPE != 'C' ORDER BY EFT_DATE DESC, (CASE WHEN CURR_TYPE = '%' THEN 1 ELSE 2 END) ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, orgId);
            ps.setObject(2, currId);
            ps.setObject(3, df_df_yyyy__MM__dd_docDateStr);
            rs = ps.executeQuery();
            if (rs.next()) {
                currRate = rs.getBigDecimal(1);
            }
            // A null rate from the dated row is treated the same as no row at all, so both fall
            // through to EP_CURR.
            if (currRate == null) {
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(ps);
                // fall back to the currency master rate
                ps = con.prepareStatement("SELECT CURR_RATE FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, currId);
                ps.setObject(2, orgId);
                rs = ps.executeQuery();
                if (rs.next()) {
                    currRate = rs.getBigDecimal(1);
                }
            }
            // The caller always gets a usable multiplier: no match in either table, or a null
            // column, gives 1, and so does any failure (caught below).
            if (currRate == null) currRate = BigDecimal.ONE;
            return currRate;
        } catch (Throwable th) {
            LOG.error("error getting curr rate", th);
            return BigDecimal.ONE;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
         }
    }

    /**
     * XCURR_RATE counterpart of getNoCustomCurrRate, with the same date filter, type exclusion,
     * ordering and fallbacks.
     */
    public synchronized static BigDecimal getNoCustomXcurrRate(String orgId, String currId, Date docDate) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            BigDecimal currRate = null;
            // date formating
            SimpleDateFormat df_yyyy__MM__dd = new SimpleDateFormat("yyyy-MM-dd");
            // A null document date means today here as well, and only the date part of docDate
            // takes part in the comparison.
            String df_df_yyyy__MM__dd_docDateStr = df_yyyy__MM__dd.format(docDate == null ? new Date() : docDate);

            con = LocalPersistence.getSharedConnection();
            // latest non-custom rate effective on or before the document date
            ps = con.prepareStatement("SELECT XCURR_RATE FROM EP_CURR_DTL WHERE ORG_ID = ? AND CURR_ID = ? AND TO_CHAR(EFT_DATE, 'yyyy-MM-dd') <= ? AND CURR_TYPE != 'C' ORDER BY EFT_DATE DESC, (CASE WHEN CURR_TYPE = '%' THEN 1 ELSE 2 END) ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, orgId);
            ps.setObject(2, currId);
            ps.setObject(3, df_df_yyyy__MM__dd_docDateStr);
            rs = ps.executeQuery();
            if (rs.next()) {
                currRate = rs.getBigDecimal(1);
            }
            if (currRate == null) {
                LocalPersistence.closeResultSet(rs);
                LocalPersistence.closeStatement(ps);
                // fall back to the currency master rate
                ps = con.prepareStatement("SELECT XCURR_RATE FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                ps.setObject(1, currId);
                ps.setObject(2, orgId);
                rs = ps.executeQuery();
                if (rs.next()) {
                    currRate = rs.getBigDecimal(1);
                }
            }
            if (currRate == null) currRate = BigDecimal.ONE;
            return currRate;
        } catch (Throwable th) {
            LOG.error("error getting xcurr rate", th);
            return BigDecimal.ONE;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
         }
    }

    /**
     * Reads the master rate from EP_CURR only, ignoring EP_CURR_DTL and any effective date.
     */
    public synchronized static BigDecimal getCurrRate(String orgId, String currId) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT CURR_RATE FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, currId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            // Both a missing currency row and a null rate give 1; an error also gives 1, so
            // callers cannot tell a real rate of 1 from a failed lookup.
            if (!rs.next()) {
                return BigDecimal.ONE;
            }
            BigDecimal currRate = rs.getBigDecimal(1);
            if (currRate == null) {
                currRate = BigDecimal.ONE;
            }
            return currRate;
        } catch (Throwable th) {
            LOG.error("error getting curr rate", th);
            return BigDecimal.ONE;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
         }
    }

    /**
     * Master XCURR_RATE from EP_CURR only, with the same defaults to 1 as the two-argument
     * getCurrRate.
     */
    public synchronized static BigDecimal getXcurrRate(String orgId, String currId) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT XCURR_RATE FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, currId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            if (!rs.next()) {
                return BigDecimal.ONE;
            }
            BigDecimal currRate = rs.getBigDecimal(1);
            if (currRate == null) {
                currRate = BigDecimal.ONE;
            }
            return currRate;
        } catch (Throwable th) {
            LOG.error("error getting xcurr rate", th);
            return BigDecimal.ONE;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
         }
    }

    /**
     * type must be 'S' or 'P'. Any other character, and null (which concatenates to "null"),
     * returns null after the query runs. Null is also returned when the stock has no STKMAS_ORG
     * row in the organization, when the column itself is null, or on a logged error.
     */
    public synchronized static String getTaxId(String orgId, String stkId, Character type) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            // When several STKMAS_ORG rows match, the one with the highest REC_KEY is used.
            ps = con.prepareStatement("SELECT OUTPUT_TAX_ID, INPUT_TAX_ID FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ? ORDER BY REC_KEY DESC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            if (!rs.next()) {
                return null;
            }
            // "S" (sales) takes the output tax, "P" (purchase) the input tax
            return "S".equals(type + "") ? rs.getString(1) : "P".equals(type + "") ? rs.getString(2) : null;
        } catch (Throwable th) {
            LOG.error("error getting tax id", th);
            return null;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
         }
    }

    /**
     * The trace clause with one "?" for the document's rec key (the caller binds it): the
     * documents traced from the same origin (EP_TRACE.ORI_REC_KEY) as that document.
     */
    public synchronized static String getDocTraceClause() {
        return "SRC_REC_KEY IN (SELECT DISTINCT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?))";
    }

    /**
     * Builds an IN list of keys for documents related to recKey. For the listed app codes, each
     * present with and without its trailing N, four trace queries are merged; every other code
     * uses only the shared-origin query. Keys are fetched through EPBRemoteFunctionCall.pullRowSet
     * and written into the clause as literals, not placeholders.
     */
    public synchronized static String getDocTraceClause(ApplicationHome ar, Object recKey) {
        String appCode = ar.getAppCode();
        // get doc key pull from trace
        StringBuilder sb = new StringBuilder();
        if ("FGR".equals(appCode) || "FGRN".equals(appCode) || "FGRR".equals(appCode) || "FGRRN".equals(appCode) ||
            "MATI".equals(appCode) || "MATIN".equals(appCode) || "MATIB".equals(appCode) || "MATIBN".equals(appCode) ||
            "MATIR".equals(appCode) || "MATIRN".equals(appCode) || "MATIRB".equals(appCode) || "MATIRBN".equals(appCode) ||
            "MATR".equals(appCode) || "MATRN".equals(appCode) || "MATRR".equals(appCode) || "MATRRN".equals(appCode) ||
            "MPS".equals(appCode) || "MPSN".equals(appCode) || "WGR".equals(appCode) || "WGRN".equals(appCode) ||
            "WGRR".equals(appCode) || "WGRRN".equals(appCode) || "WORPT".equals(appCode) || "WORPTN".equals(appCode) ||
            "WPO".equals(appCode) || "WPON".equals(appCode) || "WPOCHG".equals(appCode) || "WPOCHGN".equals(appCode) ||
            "WPR".equals(appCode) || "WPRN".equals(appCode) || "WRNS".equals(appCode) || "WRNSN".equals(appCode) ||
            "WO".equals(appCode) || "WON".equals(appCode) || "WOBATCH".equals(appCode) || "WOBATCHN".equals(appCode) ||
            "WOCHG".equals(appCode) || "WOCHGN".equals(appCode) || "WOCHGQ".equals(appCode) || "WOCHGQN".equals(appCode)) {
            // Keys from all four queries are merged into this one Set.
            Set<Object> list = new HashSet();
            for (int i=0; i < 4; i++) {
                // Steps 0 and 1 walk EP_DOCTRACE_REF up and down the reference chain from recKey,
                // and steps 2 and 3 collect documents sharing a WO_REC_KEY or ORI_REC_KEY in
                // EP_TRACE; the Set drops keys found by more than one query.
                String sql = i == 0 ? "select SRC_REC_KEY AS QUERY_KEY from EP_DOCTRACE_REF start with REF_REC_KEY = ? connect by prior SRC_REC_KEY = REF_REC_KEY " : i == 1 ? "select SRC_REC_KEY AS QUERY_KEY from EP_DOCTRACE_REF start with SRC_REC_KEY = ? connect by prior REF_REC_KEY = SRC_REC_KEY" : i == 2 ? "SELECT MAS_REC_KEY AS QUERY_KEY FROM EP_TRACE WHERE WO_REC_KEY IN (SELECT WO_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)" : "SELECT MAS_REC_KEY AS QUERY_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)";
                LOG.info("SQL:" + sql);
                try {
                    // A failure in one query is logged and skipped, so the clause is built from
                    // whichever of the four queries succeeded.
                    List<RowSet> rss = EPBRemoteFunctionCall.pullRowSet(sql, new Object[]{recKey});
                    for (RowSet rs : rss) {
                        while (rs.next()) {
                            Object id = rs.getObject(1);
                            list.add(id);
                        }
                    }
                } catch (Throwable thrl)  {
                    LOG.error(thrl);
                }
            }
            sb = new StringBuilder();
            // Example: keys 10 and 12 give "SRC_REC_KEY IN (10,12)" or "SRC_REC_KEY IN (12,10)",
            // depending on the set's iteration order.
            sb.append("SRC_REC_KEY IN (");
            int i = 0;
            // An empty key set yields "SRC_REC_KEY IN (-1)" rather than "IN ()", which keeps the
            // SQL valid while matching no rows.
            if (list.isEmpty()) {
                sb.append("-1");
            } else {
                // Keys are appended unquoted, so the clause is only well formed for numeric keys;
                // HashSet order means the key order in the clause is not stable between calls.
                for (Object id : list) {
                    if (i == 0) {
                        sb.append(id);
                    } else {
                        sb.append(",");
                        sb.append(id);
                    }
                    i++;
                }
            }
            sb.append(")");
        } else {
            Set<Object> list = new HashSet();
            String sql = "SELECT DISTINCT MAS_REC_KEY FROM EP_TRACE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM EP_TRACE WHERE MAS_REC_KEY = ?)";
            LOG.info("SQL:" + sql);
            try {
                // A failure here is logged and leaves the set empty, so the result falls to
                // "SRC_REC_KEY IN (-1)".
                List<RowSet> rss = EPBRemoteFunctionCall.pullRowSet(sql, new Object[]{recKey});
                for (RowSet rs : rss) {
                    while (rs.next()) {
                        Object id = rs.getObject(1);
                        list.add(id);
                    }
                }
            } catch (Throwable thrl)  {
                LOG.error(thrl);
            }
            sb = new StringBuilder();
            sb.append("SRC_REC_KEY IN (");
            int i = 0;
            if (list.isEmpty()) {
                sb.append("-1");
            } else {
                for (Object id : list) {
                    if (i == 0) {
                        sb.append(id);
                    } else {
                        sb.append(",");
                        sb.append(id);
                    }
                    i++;
                }
            }
            sb.append(")");
        }
        return sb.toString();
    }

    public synchronized static String getStkDefBin(String orgId, String stkId) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            // Only the lowest DEF_BIN_ID is read; because ORDER BY places null values differently
            // depending on the database, a null or blank first row may hide a non-blank one, and
            // such a row returns null.
            ps = con.prepareStatement("SELECT DEF_BIN_ID FROM STKMAS_WH WHERE STK_ID = ? AND ORG_ID = ? ORDER BY DEF_BIN_ID ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            if (!rs.next()) {
                return null;
            }
            String defBinId = rs.getString(1);
            // trim() means a value of spaces only is also reported as having no default bin.
            if (defBinId == null || defBinId.trim().length() == 0) {
                return null;
            } else {
                return defBinId;
            }
        } catch (Throwable th) {
            LOG.error("error getting stk def bin id", th);
            return null;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
         }
    }

    public synchronized static String getBiTableName(String appCode) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = LocalPersistence.getSharedConnection();
            String biTableName = "";
            String enqTableName = "";
            // Only the first ENQ_TABLE row for the app code is read.
            ps = con.prepareStatement("SELECT BI_TABLE_NAME, ENQ_TABLE_NAME FROM ENQ_TABLE WHERE APP_CODE = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, appCode);
            rs = ps.executeQuery();
            if (rs.next()) {
                biTableName = rs.getString(1);
                enqTableName = rs.getString(2);
            }
            // An empty string means no separate BI table: no row, a missing name, or a BI name
            // equal to the enquiry name. Null is returned only when the lookup throws, so callers
            // must handle both null and empty.
            if (biTableName == null || biTableName.length() == 0) return "";
            if (enqTableName == null || enqTableName.length() == 0) return "";
            if (biTableName.equals(enqTableName)) return "";
            return biTableName;
        } catch (Throwable th) {
            LOG.error("error getting bi table name", th);
            return null;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
         }
    }

    public synchronized static String getPluId(String orgId, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, String oriPluId) {
        return EpPluUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, oriPluId);
    }
    
    /**
     * Uses the current date from today() to find the open financial period.
     */
    public static Fperiod getCurrFperiod(String orgId) {
        Date today = today();
        return getFperiod(orgId,today);
    }

    public static Fperiod getFperiod(String orgId, Date date) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The java.util.Date is converted to java.sql.Date so the driver binds it as a date; a
            // null date throws here and the method returns null.
            java.sql.Date currDate = new java.sql.Date(date.getTime());
            con= LocalPersistence.getSharedConnection();
            // If periods overlap, the first row returned is used; no period covering the date
            // gives null.
            ps = con.prepareStatement("SELECT FYEAR, FPERIOD,START_DATE,END_DATE FROM FPERIOD WHERE ORG_ID = ? AND START_DATE <= ? AND END_DATE >= ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, orgId);
            ps.setObject(2, currDate);
            ps.setObject(3, currDate);
            rs = ps.executeQuery();
            
            if (!rs.next()) {
                return null;
            }
            Fperiod fperiod = new Fperiod();
            // getShort returns 0 for a SQL NULL, so a period row with null FYEAR or FPERIOD yields
            // 0 rather than failing.
            fperiod.setFyear(rs.getShort(1));
            fperiod.setFperiod(rs.getShort(2));
            fperiod.setStartDate(rs.getDate(3));
            fperiod.setEndDate(rs.getDate(4));
            return fperiod;
        } catch (Throwable th) {
            LOG.error("error getting fperiod", th);
            return null;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }
    
    /**
     * Access is first checked by application rights; failing that, a document can still be viewed
     * only when DOCLOCCONT is "Y", the app maps to one of the four INVTRN codes, and the
     * document's STORE_ID2 equals the store of the login location.
     */
    public static boolean canViewAppN(String locId, String userId, String appCode, BigDecimal recKey) {
        try {
            if (canViewAppN(locId, userId, appCode)) {
                // good
                return true;
            } else {
                // The recKey path is only relevant under location-controlled documents; otherwise
                // role rights already decided.
                String docloccontSetting = getSetting("DOCLOCCONT");
                if(!"Y".equals(docloccontSetting)){
                    return false;
                }
                // getPotentialAppCode drops one trailing N when EP_APP has exactly one row for the
                // shorter code, so "INVTRNRN" is checked as "INVTRNR".
                String potentialAppCode = getPotentialAppCode(appCode);
                if(!"INVTRNR".equals(potentialAppCode) && 
                        !"INVTRNP".equals(potentialAppCode) && 
                        !"INVTRNI".equals(potentialAppCode) && 
                        !"INVTRNT".equals(potentialAppCode)
                    ){
                    return false;
                }
                // Uses the session login location, not the locId argument, to find the store.
                String loginLocId = EpbSharedObjects.getLocId();
                String locStoreId = getLocStore(loginLocId);
                if(locStoreId == null || locStoreId.isEmpty()){
                    return false;
                }
                
                // the document is visible when its target store is the login location's store
                StringBuilder sb = new StringBuilder();
                // The table name is built from potentialAppCode, which the check above limits to
                // the four INVTRN codes, so only their MAS tables are queried.
                sb.append("SELECT STORE_ID2 FROM ").append(potentialAppCode).append("MAS").append(" WHERE REC_KEY = ?");
                String sql = sb.toString();
                // recKey is bound as a parameter of the remote query, while the table name comes
                // from the restricted code.
                List<RowSet> rss = EPBRemoteFunctionCall.pullRowSet(sql, new Object[]{recKey});
                // Exactly one row set with at least one row is required; anything else denies
                // access.
                if(rss == null || rss.size() != 1 || !rss.get(0).next()){
                    return false;
                }
                // A null STORE_ID2 never equals the non-empty store id, so it denies access.
                Object potentialLocStoreId = (String)rss.get(0).getObject("STORE_ID2");
                if(!locStoreId.equals(potentialLocStoreId)){
                    return false;
                }
                return true;
            }
        } catch(Throwable ex){
            LOG.error("failed to canViewInvtrnAppN",ex);
            return false;
        }
    }
    
    /**
     * With DOCLOCCONT "Y" the location-aware canViewApp decides; otherwise admins pass and other
     * users need a role on any of their locations granting the app. The mapped potential app code
     * is checked, not appCode itself.
     */
    public static boolean canViewAppN(String locId, String userId, String appCode) {
        String docloccontSetting = BusinessUtility.getSetting("DOCLOCCONT");
        String potentialAppCode = BusinessUtility.getPotentialAppCode(appCode);
        if ("Y".equals(docloccontSetting)) {
            if (!canViewApp(locId, userId, potentialAppCode)) return false;
        } else if (!isAdmin(userId)) {
            // This query does not consult EP_APP's INTERNAL flag, so on this path a non-admin
            // needs a granting role even for an app that canViewApp would open to everyone.
            List<Object> list = LocalPersistence.getResultList(EpRoleApp.class, "SELECT APP_CODE FROM EP_ROLE_APP WHERE APP_CODE = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ?)", new Object[]{potentialAppCode, userId});
            // No granting role, or a null result, denies access.
            if (list == null || list.isEmpty()) return false;
        }
        return true;
    }

    /**
     * Checking role app user can view user privilege
     *
     * @param locId
     * @param userId
     * @param appCode
     * @return
     */
    public static boolean canViewApp(String locId, String userId, String appCode) {
        // The app's INTERNAL flag is read first. An unknown app code denies access, an admin is
        // allowed everything, and only apps whose flag is exactly "N" need a role check.
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            conn = LocalPersistence.getSharedConnection();
            String sql = "SELECT INTERNAL FROM EP_APP WHERE APP_CODE = ? ";
            ps = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, appCode);
            rs = ps.executeQuery();
            String internal = null;
            if (rs.next()) {
                internal = rs.getString(1);
            }
            // A missing row or a null INTERNAL value both deny access, even for admins, because
            // this check comes before the admin check.
            if (internal == null) {
                return false;
            }
            boolean isAdmin = BusinessUtility.isAdmin(userId);
            if (isAdmin) {
                return true;
            }
            // Any INTERNAL value other than "N", for example "Y" or an empty string, makes the app
            // visible to all users.
            if (!"N".equals(internal)) {
                return true;
            }
            // The first result set and statement are closed before they are reassigned, because
            // the finally block only closes the last ones held in rs and ps.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            // Access is granted when any role the user holds at this location is linked to the
            // app.
            sql = "SELECT APP_CODE FROM EP_ROLE_APP WHERE APP_CODE = ? AND ROLE_ID IN (SELECT ROLE_ID FROM EP_USER_LOC_ROLE WHERE USER_ID = ? AND LOC_ID = ?)";
            ps = conn.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, appCode);
            ps.setObject(2, userId);
            ps.setObject(3, locId);
            rs = ps.executeQuery();
            if (rs.next()) {
                return true;
            }
            return false;
        } catch (Throwable e) {
            LOG.error("error getting view app privilege", e);
            return false;
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    /**
     * Checking role app user can view document
     *
     * @param orgId
     * @param locId
     * @param userId
     * @param documentAppCode
     * @param recKey
     * @return
     */
    public static boolean canViewAppDoc(String orgId, String locId, String userId, String documentAppCode, BigDecimal recKey) {
        // Admins may view every document without any table lookup or access filtering.
        try {
            if (BusinessUtility.isAdmin(userId)) {
                return true;
            }

            // Maps a document code to its base app code by dropping the last character, except
            // PRNN, which maps to PR. For example, "SON" becomes "SO" and "QUOTCHGN" becomes
            // "QUOTCHG". A null code throws here and the catch returns false; a single-character
            // code gives an empty app code, which finds no table and returns false.
            String appCode = "PRNN".equals(documentAppCode) ? "PR" : documentAppCode.substring(0, documentAppCode.length() - 1);
            // Only the first main table registered for the app code is checked. Any further rows
            // are ignored.
            List<Vector> resultList = EpbApplicationUtility.getResultList("SELECT TABLE_NAME FROM DOC_TABLE WHERE APP_CODE = ? AND MAIN_FLG = ?", Arrays.asList(new Object[]{appCode, "Y"}));
            if (resultList == null || resultList.isEmpty()) {
                return false;
            }
            Vector row = resultList.remove(0);
            String tableName = (String) row.get(0);
            // An empty TABLE_NAME denies access just as a missing DOC_TABLE row does. The query
            // built next uses this table name directly in its FROM.
            if (tableName == null || tableName.isEmpty()) {
                return false;
            }
            // recKey is appended as text rather than bound, so a null recKey produces "REC_KEY =
            // null", which matches no row.
            String sql = "SELECT 1 FROM "
                    + tableName
                    + " WHERE REC_KEY = "
                    + recKey;
            // These codes are restricted by the customer category clause alone, appended with AND.
            // Example: for recKey 101 the base text SELECT 1 FROM <table> WHERE REC_KEY = 101
            // gains " AND " plus that clause.
            if ("QUOTN".equals(documentAppCode)
                    || "QUOTCHGN".equals(documentAppCode)
                    || "SOCHGN".equals(documentAppCode)
                    || "SON".equals(documentAppCode)
                    || "DPN".equals(documentAppCode)
                    || "DNN".equals(documentAppCode)
                    || "INVN".equals(documentAppCode)
                    || "RNCRN".equals(documentAppCode)
                    || "RNCN".equals(documentAppCode)
                    || "CINVN".equals(documentAppCode)
                    || "CRNRN".equals(documentAppCode)
                    || "CRNN".equals(documentAppCode)
                    || "DRNRN".equals(documentAppCode)
                    || "DRNN".equals(documentAppCode)) {

                // The variable bean carries the same app code, organization, location and user to
                // getUserAccessControlCompatibleSql as the ApplicationHome carries to
                // UserAccessControl.
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                applicationHomeVariable.setHomeAppCode(documentAppCode);
                applicationHomeVariable.setHomeOrgId(orgId);
                applicationHomeVariable.setHomeLocId(locId);
                applicationHomeVariable.setHomeUserId(userId);

                // The charset comes from the session's EpbSharedObjects, not from the caller,
                // while the other four values are the arguments.
                com.bririren.framework.ApplicationHome applicationHome = new ApplicationHome(documentAppCode, EpbSharedObjects.getCharset(), locId, orgId, userId);
                String userControlSQL = UserAccessControl.getCustomerCatRefCustomerClause(applicationHome, tableName, false);
                if (userControlSQL != null && userControlSQL.length() != 0) {
                    sql += " AND " + userControlSQL;
                }
                String realSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, applicationHomeVariable);
                // A remote query runs only when a customer clause was added or the access-control
                // rewrite changed the SQL. Otherwise nothing restricts the document and access is
                // granted without checking that the record exists.
                if ((userControlSQL != null && userControlSQL.length() != 0) || !sql.equals(realSql)) {
                    LOG.debug("userAccessControlCompatibleSql:" + realSql);
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(realSql);
                    // Access is granted only when exactly one row set comes back and it has at
                    // least one row. A null result or any other count denies access.
                    if (rowSets != null && rowSets.size() == 1) {
                        if (rowSets.get(0).next()) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }

            } else if ("SAMPLEIN".equals(documentAppCode)
                    || "SAMPLERN".equals(documentAppCode)
                    || "SAMPLETRN".equals(documentAppCode)
                    || "SAMPLETN".equals(documentAppCode)) {
                // For these sample codes the row's ACC_TYPE decides whether the customer or the
                // supplier clause applies, as built below.
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                applicationHomeVariable.setHomeAppCode(documentAppCode);
                applicationHomeVariable.setHomeOrgId(orgId);
                applicationHomeVariable.setHomeLocId(locId);
                applicationHomeVariable.setHomeUserId(userId);

                com.bririren.framework.ApplicationHome applicationHome = new ApplicationHome(documentAppCode, EpbSharedObjects.getCharset(), locId, orgId, userId);

                // The four switches are read under the CUSTOMERCAT, CUSTOMERGROUP, SUPPLIERCAT and
                // SUPPLIERGROUP app codes for the document's own location and organization, not
                // the session's.
                String usercontSetting = getAppSetting("CUSTOMERCAT", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "USERCATCONT");
                String groupusercontSetting = getAppSetting("CUSTOMERGROUP", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "USERGROUPCONT");
                String suppUsercontSetting = getAppSetting("SUPPLIERCAT", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "USERCATCONT");
                String suppGroupusercontSetting = getAppSetting("SUPPLIERGROUP", applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeOrgId(), "USERGROUPCONT");
                boolean userControl = false;
                // The customer and supplier clauses are built only when at least one of the four
                // category or group control settings for this location and organisation is "Y".
                if ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)) {

                    String custUserControlSQL = UserAccessControl.getCustomerCatRefCustomerClause(applicationHome, tableName, false);
                    // Both clauses are requested once any switch is on, and an empty one simply
                    // drops out of the combined condition below.
                    String suppUserControlSQL = UserAccessControl.getSupplierCatRefSupplierClause(applicationHome, tableName);
                    if (custUserControlSQL != null && custUserControlSQL.length() != 0) {

                        // The leading "AND " is stripped because each clause is wrapped in its own
                        // parenthesised ACC_TYPE branch below, which supplies its own AND.
                        custUserControlSQL = custUserControlSQL.startsWith("AND ") ? custUserControlSQL.replaceFirst("AND ", "") : custUserControlSQL;
                    }
                    if (suppUserControlSQL != null && suppUserControlSQL.length() != 0) {
                        suppUserControlSQL = suppUserControlSQL.startsWith("AND ") ? suppUserControlSQL.replaceFirst("AND ", "") : suppUserControlSQL;
                        // These documents keep the counterparty in CUST_ID even for suppliers, so
                        // the supplier clause is rewritten to test CUST_ID. replaceAll treats the
                        // pattern as a regex, so the "." in the column reference matches any
                        // character.
                        suppUserControlSQL = suppUserControlSQL.replaceAll(tableName + ".SUPP_ID", tableName + ".CUST_ID");
                    }
                    if (custUserControlSQL != null && custUserControlSQL.length() != 0 && suppUserControlSQL != null && suppUserControlSQL.length() != 0) {
                        // Rows with ACC_TYPE 'C' must pass the customer clause and rows with 'S'
                        // must pass the supplier clause. Any other account type passes unfiltered.
                        sql += " AND "
                                + "(("
                                + tableName + ".ACC_TYPE = 'C' AND "
                                + custUserControlSQL + ") OR (" + tableName + ".ACC_TYPE = 'S' AND " + suppUserControlSQL + ") OR " + tableName + ".ACC_TYPE NOT IN ('C', 'S'))";
                        userControl = true;
                    } else if (custUserControlSQL != null && custUserControlSQL.length() != 0) {
                        // Only the customer clause applies here. Every row whose ACC_TYPE is not
                        // 'C' passes, including rows with 'S'.
                        sql += " AND "
                                + "(("
                                + tableName + ".ACC_TYPE = 'C' AND "
                                + custUserControlSQL + ") OR " + tableName + ".ACC_TYPE != 'C')";
                        userControl = true;
                    } else if (suppUserControlSQL != null && suppUserControlSQL.length() != 0) {
                        sql += " AND "
                                + "(("
                                + tableName + ".ACC_TYPE = 'S' AND "
                                + suppUserControlSQL + ") OR " + tableName + ".ACC_TYPE != 'S')";
                        userControl = true;
                    }
                }
                String realSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, applicationHomeVariable);
                // Access is granted without a query only when no category clause was added and the
                // rewrite left the SQL unchanged.
                if (!userControl && sql.equals(realSql)) {
                    return true;
                }
                List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(realSql);
                if (rowSets != null && rowSets.size() == 1) {
                    if (rowSets.get(0).next()) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else if ("RFQN".equals(documentAppCode)//supplier
                    || "PON".equals(documentAppCode)
                    || "POCHGN".equals(documentAppCode)
                    || "SPN".equals(documentAppCode)
                    || "GRN".equals(documentAppCode)
                    || "SINVN".equals(documentAppCode)
                    || "RNSRN".equals(documentAppCode)
                    || "RNSN".equals(documentAppCode)
                    || "SCRNRN".equals(documentAppCode)
                    || "SCRNN".equals(documentAppCode)
                    || "SDRNRN".equals(documentAppCode)
                    || "SDRNN".equals(documentAppCode)) {
                // Supplier-side codes use the supplier category clause directly, without the
                // ACC_TYPE split used for the sample documents.
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                applicationHomeVariable.setHomeAppCode(documentAppCode);
                applicationHomeVariable.setHomeOrgId(orgId);
                applicationHomeVariable.setHomeLocId(locId);
                applicationHomeVariable.setHomeUserId(userId);

                com.bririren.framework.ApplicationHome applicationHome = new ApplicationHome(documentAppCode, EpbSharedObjects.getCharset(), locId, orgId, userId);

                // Supplier documents are filtered by the supplier category clause, which is
                // appended to the SQL as-is.
                String userControlSQL = UserAccessControl.getSupplierCatRefSupplierClause(applicationHome, tableName);
                if (userControlSQL != null && userControlSQL.length() != 0) {
                    sql += " AND " + userControlSQL;
                }
                String realSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, applicationHomeVariable);
                if ((userControlSQL != null && userControlSQL.length() != 0) || !sql.equals(realSql)) {
                    List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(realSql);
                    if (rowSets != null && rowSets.size() == 1) {
                        if (rowSets.get(0).next()) {
                            return true;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }

            } else {
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                applicationHomeVariable.setHomeAppCode(documentAppCode);
                applicationHomeVariable.setHomeOrgId(orgId);
                applicationHomeVariable.setHomeLocId(locId);
                applicationHomeVariable.setHomeUserId(userId);

                // For every other document code only the generic access-control rewrite applies.
                // If it leaves the SQL unchanged, access is granted without checking that the
                // record exists.
                String realSql = EpbApplicationUtility.getUserAccessControlCompatibleSql(sql, applicationHomeVariable);
                if (sql.equals(realSql)) {
                    return true;
                }
                List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(realSql);
                if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                    return true;
                }
                return false;
            }

        } catch (Exception ex) {
            // Only Exception is caught here, not Throwable as in most methods, so an Error reaches
            // the caller instead of returning false.
            LOG.error("error viewing document", ex);
            return false;
        }
    }
    
    /**
     * Same as the two-argument form, with every value read from the STKMAS settings.
     */
    public static synchronized String getSaleItemStatus(ApplicationHome applicationHome) {
        return getSaleItemStatus(applicationHome, null);
    }

    /**
     * Values in the mapping take precedence over stored settings; a key that is present but maps
     * to null counts as not "N", so that status is included. Returns null when all six settings
     * are "N". Otherwise returns a quoted, comma-separated list in the fixed order A, I, P, R, N,
     * S. For example, if only SALEI and SALER are "N", the result is "'A','P','N','S'". A missing
     * setting is not "N", so its status is included.
     */
    public static synchronized String getSaleItemStatus(ApplicationHome applicationHome, Map<String, String> setIdToValueMapping) {
        StringBuilder sb = new StringBuilder();
        // The setting ids double as keys of the override map, so a caller overrides SALEI by
        // putting "SALEI" into setIdToValueMapping.
        String SALEA = "SALEA";
        String SALEI = "SALEI";
        String SALEP = "SALEP";
        String SALER = "SALER";
        String SALEN = "SALEN";
        String SALES = "SALES";
        String saleaSetId;
        if (setIdToValueMapping != null && setIdToValueMapping.containsKey(SALEA)) {
            saleaSetId = setIdToValueMapping.get(SALEA);
        } else {
            // Each value that is not supplied costs a full three-level getAppSetting lookup under
            // the STKMAS app code for the session's location and organization.
            saleaSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), SALEA);
        }
        String saleiSetId;
        if (setIdToValueMapping != null && setIdToValueMapping.containsKey(SALEI)) {
            saleiSetId = setIdToValueMapping.get(SALEI);
        } else {
            saleiSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), SALEI);
        }
        String salepSetId;
        if (setIdToValueMapping != null && setIdToValueMapping.containsKey(SALEP)) {
            salepSetId = setIdToValueMapping.get(SALEP);
        } else {
            salepSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), SALEP);
        }
        String salerSetId;
        if (setIdToValueMapping != null && setIdToValueMapping.containsKey(SALER)) {
            salerSetId = setIdToValueMapping.get(SALER);
        } else {
            salerSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), SALER);
        }
        String salenSetId;
        if (setIdToValueMapping != null && setIdToValueMapping.containsKey(SALEN)) {
            salenSetId = setIdToValueMapping.get(SALEN);
        } else {
            salenSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), SALEN);
        }
        String salesSetId;
        if (setIdToValueMapping != null && setIdToValueMapping.containsKey(SALES)) {
            salesSetId = setIdToValueMapping.get(SALES);
        } else {
            salesSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), SALES);
        }
        if ("N".equals(saleaSetId)
                && "N".equals(saleiSetId)
                && "N".equals(salepSetId)
                && "N".equals(salerSetId)
                && "N".equals(salenSetId)
                && "N".equals(salesSetId)) {
            return null;
        }
        if (!"N".equals(saleaSetId)) {
            sb.append("'A'");
        }
        if (!"N".equals(saleiSetId)) {
            // The length check decides whether a comma is needed, so the list never starts with a
            // comma, whichever statuses are left out.
            if (sb.length() == 0) {
                sb.append("'I'");
            } else {
                sb.append(",'I'");
            }
        }
        if (!"N".equals(salepSetId)) {
            if (sb.length() == 0) {
                sb.append("'P'");
            } else {
                sb.append(",'P'");
            }
        }
        if (!"N".equals(salerSetId)) {
            if (sb.length() == 0) {
                sb.append("'R'");
            } else {
                sb.append(",'R'");
            }
        }
        if (!"N".equals(salenSetId)) {
            if (sb.length() == 0) {
                sb.append("'N'");
            } else {
                sb.append(",'N'");
            }
        }
        if (!"N".equals(salesSetId)) {
            if (sb.length() == 0) {
                sb.append("'S'");
            } else {
                sb.append(",'S'");
            }
        }
        return sb.toString();
    }

    /**
     * Builds the same kind of list from the PURA to PURS settings. Returns null only when all six
     * are "N".
     */
    public static synchronized String getPurItemStatus(ApplicationHome applicationHome) {
        StringBuilder sb = new StringBuilder();
        // Unlike getSaleItemStatus there is no override map; all six values come from STKMAS
        // settings, and a missing setting includes its status.
        String puraSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURA");
        String puriSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURI");
        String purpSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURP");
        String purrSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURR");
        String purnSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURN");
        String pursSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PURS");
        // Example: if PURA, PURI, PURP and PURR are "N" while PURN and PURS are missing, the
        // result is "'N','S'".
        if ("N".equals(puraSetId)
                && "N".equals(puriSetId)
                && "N".equals(purpSetId)
                && "N".equals(purrSetId)
                && "N".equals(purnSetId)
                && "N".equals(pursSetId)) {
            return null;
        }
        if (!"N".equals(puraSetId)) {
            sb.append("'A'");
        }
        if (!"N".equals(puriSetId)) {
            if (sb.length() == 0) {
                sb.append("'I'");
            } else {
                sb.append(",'I'");
            }
        }
        if (!"N".equals(purpSetId)) {
            if (sb.length() == 0) {
                sb.append("'P'");
            } else {
                sb.append(",'P'");
            }
        }
        if (!"N".equals(purrSetId)) {
            if (sb.length() == 0) {
                sb.append("'R'");
            } else {
                sb.append(",'R'");
            }
        }
        if (!"N".equals(purnSetId)) {
            if (sb.length() == 0) {
                sb.append("'N'");
            } else {
                sb.append(",'N'");
            }
        }
        if (!"N".equals(pursSetId)) {
            if (sb.length() == 0) {
                sb.append("'S'");
            } else {
                sb.append(",'S'");
            }
        }
        return sb.toString();
    }

    /**
     * Builds the same kind of list from the INVA to INVS settings. Returns null only when all six
     * are "N".
     */
    public static synchronized String getInvItemStatus(ApplicationHome applicationHome) {
        StringBuilder sb = new StringBuilder();
        String invaSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVA");
        String inviSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVI");
        String invpSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVP");
        String invrSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVR");
        String invnSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVN");
        String invsSetId = getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "INVS");
        // Example: if only INVA is "N", the result is "'I','P','R','N','S'", in the fixed order A,
        // I, P, R, N, S.
        if ("N".equals(invaSetId)
                && "N".equals(inviSetId)
                && "N".equals(invpSetId)
                && "N".equals(invrSetId)
                && "N".equals(invnSetId)
                && "N".equals(invsSetId)) {
            return null;
        }
        if (!"N".equals(invaSetId)) {
            sb.append("'A'");
        }
        if (!"N".equals(inviSetId)) {
            if (sb.length() == 0) {
                sb.append("'I'");
            } else {
                sb.append(",'I'");
            }
        }
        if (!"N".equals(invpSetId)) {
            if (sb.length() == 0) {
                sb.append("'P'");
            } else {
                sb.append(",'P'");
            }
        }
        if (!"N".equals(invrSetId)) {
            if (sb.length() == 0) {
                sb.append("'R'");
            } else {
                sb.append(",'R'");
            }
        }
        if (!"N".equals(invnSetId)) {
            if (sb.length() == 0) {
                sb.append("'N'");
            } else {
                sb.append(",'N'");
            }
        }
        if (!"N".equals(invsSetId)) {
            if (sb.length() == 0) {
                sb.append("'S'");
            } else {
                sb.append(",'S'");
            }
        }
        return sb.toString();
    }
        
    /**
     * Three-status variant over the ACCMAS settings STATUSA to STATUSC, producing a list of 'A',
     * 'B' and 'C'. It returns null when all three are "N", and a missing setting still includes
     * its status. Example: only STATUSB "N" gives "'A','C'".
     */
    public static synchronized String getAccmasStatus(ApplicationHome applicationHome){
        
        StringBuilder stringBuilder = new StringBuilder();
        String statusASetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
        String statusBSetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
        String statusCSetting = BusinessUtility.getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
        if("N".equals(statusASetting) && "N".equals(statusBSetting) && "N".equals(statusCSetting)){
            return null;
        }
        if(!"N".equals(statusASetting)){
            stringBuilder.append("'A'");
        }
        if(!"N".equals(statusBSetting)){
            if(stringBuilder.length() == 0){
                stringBuilder.append("'B'");              
            }else{
                stringBuilder.append(",'B'");                 
            }
        }
        if(!"N".equals(statusCSetting)){
            if(stringBuilder.length() == 0){
                stringBuilder.append("'C'");              
            }else{
                stringBuilder.append(",'C'");                 
            }
        }
        return stringBuilder.toString();
    }
    
    /**
     * Parses text such as "255, 128, 0" into a Color. Parts after the third are ignored. Null
     * text, fewer than three parts, a non-number, or a value outside 0 to 255 (which Color
     * rejects) is logged and gives null.
     */
    public static Color getColor(String colorMapString){
        Color color;
        try{
            String[] rgb = colorMapString.split(",", -1);
            color = new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));  
        }catch(Throwable throwable){
            LOG.error("error calculating color", throwable);
            color = null;
        }
        return color;
    }
      



    /**
     * try to find a ep_app that can get a potential app code of the original app code
     * @param originalAppCode original app code
     * @return potential app code
     */
    public static synchronized String getPotentialAppCode(String originalAppCode){
        // POSN is kept, and PRNN maps to PR without a lookup. Another code ending in N loses that
        // N only when EP_APP has exactly one row for the shorter code, so "SON" becomes "SO". The
        // loop runs once, so at most one N is removed, and every other code comes back unchanged.
        String potentialAppCodeCandidate = null;
        if(!"POSN".equals(originalAppCode)){
            if("PRNN".equals(originalAppCode)){
                potentialAppCodeCandidate = "PR";
            }else{
                if(originalAppCode.endsWith("N")){
                    for(int i = 1; i < 2; i++){
                        potentialAppCodeCandidate = originalAppCode.substring(0, originalAppCode.length() - i);      
                        List<Object> potentialEpAppList = LocalPersistence.getResultList(EpUser.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? ", new Object[]{potentialAppCodeCandidate});
                        if(potentialEpAppList != null && potentialEpAppList.size() == 1){
                            break;
                        }else{
                            potentialAppCodeCandidate = null;
                        }
                    }
                }
            }
        }
        if(potentialAppCodeCandidate != null){
            return potentialAppCodeCandidate;
        }else{
            return originalAppCode;
        }
    }
    
    /**
     * Maps a base code to its internal N-suffixed code, or "" when no single internal EP_APP row
     * is found. PR gives PRNN and POSN is kept. "SO" becomes "SON" when exactly one internal SON
     * row exists, and a code already ending in N is kept when it is itself internal, otherwise its
     * double-N form is tried. This is the same search as getSettingAppCode, but it returns ""
     * where that method keeps the original code.
     */
    public static synchronized String getDocumentInternalAppCode(String originalAppCode){
        if("POSN".equals(originalAppCode)){
            return originalAppCode;
        }else{
            if("PR".equals(originalAppCode)){
                return "PRNN";
            }else{
                if(originalAppCode.endsWith("N")){
                    List<Object> epAppList = LocalPersistence.getResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? AND INTERNAL = 'Y'", new Object[]{originalAppCode});
                    if(epAppList.isEmpty()){
                        epAppList = LocalPersistence.getResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? AND INTERNAL = 'Y'", new Object[]{originalAppCode + "N"});
                        if(epAppList.isEmpty() || epAppList.size() != 1){
                            return "";
                        }else{
                            return originalAppCode + "N";
                        }
                    }else{
                        if(epAppList.isEmpty() || epAppList.size() != 1){
                            return "";
                        }else{
                            return originalAppCode;
                        }
                    }                    
                }else{
                    List<Object> epAppList = LocalPersistence.getResultList(EpApp.class, "SELECT * FROM EP_APP WHERE APP_CODE = ? AND INTERNAL = 'Y'", new Object[]{originalAppCode + "N"});
                    if(epAppList.isEmpty() || epAppList.size() != 1){
                        return "";
                    }else{
                        return originalAppCode + "N";
                    }
                }
            }
        }
    }
      
    /**
     * Pure string mapping with no lookup: "SON" gives "SO" and "PRNN" gives "PR". "POSN", or any
     * code not ending in N, gives "".
     */
    public static synchronized String getDocEnquiryAppCode(String internalAppCode){
        if("POSN".equals(internalAppCode)){
            return "";
        }else{
            if("PRNN".equals(internalAppCode)){
                return "PR"; 
            }else{
                if(internalAppCode.endsWith("N")){
                    return internalAppCode.substring(0, internalAppCode.length() - 1);
                }else{
                    return "";
                }
            }
        }
    }
    /**
     * Returns the blocks ordered by the numeric value of their map keys, and drops keys that are
     * not integers. Example: keys "2", "10", "x" and "1" give the blocks for 1, 2 and 10 in that
     * order. The order is numeric, not textual, so "10" comes after "2".
     */
    public static synchronized List<Block> getSubBlockBySortSet(Map<String, Block> sortNoSettingToBlockMapping){
        List<Block> subBlockBySortSet = new ArrayList<Block>();
        Integer sortNo;
        List<Integer> blockIndexs = new ArrayList<Integer>(); 
        Set<String> sortNoset = sortNoSettingToBlockMapping.keySet();
        for(String key : sortNoset){
            try{
                sortNo = Integer.valueOf(key);
            }catch(Throwable throwable){
                sortNo = null;
            }
            if(sortNo == null){
                continue;
            }
            blockIndexs.add(sortNo);
        }
        // After sorting, each index is matched back to its key by scanning the key set, and the
        // first key that parses to that number supplies the block.
        Collections.sort(blockIndexs);
        for(Integer blockIndex : blockIndexs){
            Set<String> sortNoset1 = sortNoSettingToBlockMapping.keySet();
            for(String key : sortNoset1){
                try{
                    sortNo = Integer.valueOf(key);
                }catch(Throwable throwable){
                    sortNo = null;
                }
                if(sortNo == null || !sortNo.equals(blockIndex)){
                    continue;
                }
                subBlockBySortSet.add(sortNoSettingToBlockMapping.get(key));
                break;
            }
        }
        return subBlockBySortSet;
    }
    
    /**
     * Normalizes a time typed as H:MM, HH:MM, HMM or HHMM into HH:MM. Empty input gives "", and a
     * wrong length, a misplaced or second colon, a non-digit, an hour above 23 or a minute above
     * 59 gives null. Examples: "930" and "9:30" give "09:30", "1230" gives "12:30", and "2460"
     * gives null.
     */
    public static synchronized String getTimeFormatValue(String time){
       try{
        String hour;
        String minute;
        int length=time.length();
        if(time==null||length==0){
            return "";
        }else{
            if(length>5||length<3){
              return null;
            }else{
                // A five-character time must contain a colon and a three-character one must not,
                // so "12345" and "9:3" are both rejected.
                if((!time.contains(":")&&length==5)||(time.contains(":")&&length==3)){
                  return null;
                }else{
                    if(length==5&&time.indexOf(":")!=2){
                      return null;
                    }else{
                        // In four characters the colon, if any, may sit at index 1 or 2, so "9:30"
                        // and "12:3" pass while ":930" fails.
                        if(length==4&&time.contains(":")&&time.indexOf(":")!=1&&time.indexOf(":")!=2){
                          return null; 
                        }else{
                        boolean findColon=false;
                        for(int i=0;i<length;i++){
                            String currChr=time.substring(i,i+1);
                            if(":".equals(currChr)){
                            if(findColon){
                              return null;
                            }else{
                              findColon=true;
                            }
                        }else{
                            // Each non-colon character is compared as a one-character string
                            // against "0" and "9", which accepts exactly the ASCII digits.
                            if(currChr.compareTo("0")<0||currChr.compareTo("9")>0){
                              return null;
                            }
                          }
                       }
                        if(findColon){
                          hour=time.substring(0,time.indexOf(":"));
                          minute = time.substring(time.indexOf(":")+1,length);
                      }else{  
                          // Without a colon the last two digits are the minutes: four digits split
                          // 2 and 2, three digits split 1 and 2.
                          hour=length==4?time.substring(0,2):time.substring(0,1);
                          minute=length==4?time.substring(2,4):time.substring(1,3);
                      }
              if(Integer.parseInt(hour)>23){
                 return null;
              }else{
                  if(Integer.parseInt(minute)>59){
                     return null;
                  }
              }
             }
           }
         }
       }
     }
            // Single-digit parts are zero-padded, so "12:3" ends as "12:03" and "9:30" as "09:30".
            return (hour.length()==1? "0"+hour:hour)+":"+(minute.length()==1?"0"+minute : minute ); 
      }catch(Throwable ex){
       // Errors are printed to standard output rather than logged, and the method returns null.
       System.out.println(ex.getMessage());
       return null;
    }
  }
    
    /**
     * Normalizes a time to HH:mm:ss. Four or six digits are split into fields, a five-character
     * HH:MM gets ":00", and other lengths from 3 to 8 go to the parser as given. Strict parsing
     * rejects out-of-range fields, so "12:29:61" gives null while "1211" gives "12:11:00". Empty
     * input gives "", and lengths outside 3 to 8 give null.
     */
    public static synchronized String getTimeHhmmssFormatValue(String time){
       try{
        String hour;
        String minute;
        String second;
        String smoothTime;
        int length=time.length();
        if(time==null||length==0){
            return "";
        }else{
            if(length>8||length<3){
              return null;
            }else{
                //HHMM => HH:MM:00, HHMMSS => HH:MM:SS, HH:MM => HH:MM:00
                if(length==4){
                    hour=time.substring(0, 2);
                    minute=time.substring(2, 4);
                    smoothTime = hour+":"+minute+":"+"00";
                }else{
                    if(length==6){
                        hour=time.substring(0, 2);
                        minute=time.substring(2, 4);
                        second = time.substring(4, 6);
                        smoothTime = hour+":"+minute+":"+second;
                    }else{
                        if(length==5){
                            hour=time.substring(0, 2);
                            minute=time.substring(3, 5);
                            smoothTime = hour+":"+minute+":"+"00";
                        }else{
                            // Lengths 3, 7 and 8 are parsed exactly as typed, so "12:29:01" passes
                            // unchanged, and anything the pattern cannot read fails in the parse
                            // below.
                            smoothTime=time;
                        }
                    }
                }
                SimpleDateFormat hh24ssSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");  
                hh24ssSimpleDateFormat.setLenient(false);
                // With setLenient(false), a field such as minute 69 makes parse throw rather than
                // roll over into the next hour, and the catch turns that into null.
                if(hh24ssSimpleDateFormat.parse(smoothTime)==null){
                  return null;
                }
                // The result is formatted again from the parsed time, so it always has the
                // HH:mm:ss shape whatever form was typed.
                String  newTime = hh24ssSimpleDateFormat.format(hh24ssSimpleDateFormat.parse(smoothTime));
                if(newTime==null||newTime.length()==0){
                  return null;
                }else{
                    return newTime;
                }
            }
       }
      }catch(Throwable ex){
       System.out.println(ex.getMessage());
       return null;
      }
   }
    
    /**
     * Finds columnName in a caret-separated parameter string of name, condition and value entries,
     * and turns the matching entry into a CriteriaItem through getSqlPara. It returns null when
     * the column does not appear.
     */
    public static CriteriaItem getCriteriaItemFromPamameters(String parameters,
            String columnName, Class classType) {
        String parSplit = "^";
        String newColumnName = parSplit + columnName + parSplit;
        String newParameters =parameters;
         // Carets are added at both ends when missing, so "^NAME^" can also match the first or
         // last entry, while a name that is only part of another, such as NAME inside CNAME, does
         // not match.
         if (!newParameters.startsWith(parSplit)) {
                    newParameters = parSplit + newParameters;
                }
         if (!newParameters.endsWith(parSplit)) {
                    newParameters = newParameters + parSplit;
                }
       if(!newParameters.contains(newColumnName)){
           return null;
       }else{
           CriteriaItem criteriaItem;
           int postion=newParameters.indexOf(newColumnName);
           String str = newParameters.substring(postion);
           int pos1=EpbStringUtil.instr(str, "^",0, 2);
           int pos2= EpbStringUtil.instr(str,"^",0, 3);
           int pos3= EpbStringUtil.instr(str, "^", 0, 4);
           // pos1 to pos3 come from EpbStringUtil.instr with counts 2, 3 and 4 over the text
           // starting at the match. The condition lies between pos1 and pos2 and the value between
           // pos2 and pos3, both trimmed.
           String condition  = str.substring(pos1+1,pos2).trim();
           String value  = str.substring(pos2+1,pos3).trim();
           String sqlPara=getSqlPara(columnName, condition, value, classType);
           criteriaItem=new CriteriaItem(sqlPara);
           return criteriaItem;
       }
    }
    
   public static boolean checkEmailFormat(String email){
       try{
           String reg = "^([a-z0-9A-Z_]+[-|\\.])*[a-z0-9A-Z_]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
           boolean match = Pattern.matches(reg, email);
           return match;
       }catch(Throwable ex){
           LOG.error("Error to checkEmailFormat", ex);
           return false;
       }
       
   }
   
    /**
     * Writes a column, operator and raw value as SQL text with the value inlined. Numeric types
     * insert it unquoted after checking that it parses; other types quote it. A backquote
     * separates multiple values: IN with "1`2" gives "COL IN (1,2)" and BETWEEN with "1`9" gives
     * "COL BETWEEN 1 AND 9". An unknown operator returns "".
     */
    public static String getSqlPara(String columnName, String condition,
               String value, Class classType) {
        String aPara = "";
        String repalcedColumnName;
        if (Number.class.isAssignableFrom(classType)) {
         if ("=".equals(condition)||"LIKE".equals(condition)||"NOT LIKE".equals(condition)||">=".equals(condition)
                || "<=".equals(condition) || ">".equals(condition) || "<".equals(condition) || "<>".equals(condition)) {
                        // checkNumericValue throws NumberFormatException for a value that is not a
                        // number, and nothing here catches it, so the caller gets the exception
                        // instead of a clause.
                        checkNumericValue(value, false);
                        aPara = columnName + " " + condition + " " + value + "";
         }else{
             if("IN".equals(condition)||"NOT IN".equals(condition)){
                 checkNumericValue(value, true);
                 aPara = columnName + " " + condition + " (" + value.replaceAll("`", ",") + ")";
             }else{
                  if("IS NULL".equals(condition)||"IS NOT NULL".equals(condition)){
                      aPara = columnName + " " + condition;
                  }else{
                       if("BETWEEN".equals(condition)){
                           checkNumericValue(value, true);
                           aPara = columnName + " " + condition + " " + value.replaceAll("`", " AND ")+ "";
                  }
                }
            }
         }

        } else {
            if (Date.class.isAssignableFrom(classType)) {
                // Date columns are compared as YYYY-MM-DD text, so the value must be written in
                // that form for ordering operators to compare correctly.
                repalcedColumnName = "TO_CHAR(" + columnName + ",'YYYY-MM-DD')";
            } else {
                repalcedColumnName = columnName;
            }
            // quotes inside the value are doubled so they stay within the SQL literal
            String escapedValue = value == null ? null : value.replace("'", "''");
            if ("=".equals(condition) || "LIKE".equals(condition)||"NOT LIKE".equals(condition)||">=".equals(condition)
                    || "<=".equals(condition) || ">".equals(condition) || "<".equals(condition) || "<>".equals(condition)) {
                aPara = repalcedColumnName + " " + condition + " '" + escapedValue + "'";
            } else {
                if ("IN".equals(condition)||"NOT IN".equals(condition)) {
                    // IN with "a`b" becomes "COL IN ('a','b')". Each item was escaped before
                    // splitting, so a quote inside an item stays doubled.
                    aPara = repalcedColumnName + " " + condition + " ('" + escapedValue.replaceAll("`", "','") + "')";
                }else{
                    if("IS NULL".equals(condition)||"IS NOT NULL".equals(condition)){
                        aPara = repalcedColumnName + " " + condition;
                    }else{
                        if ("BETWEEN".equals(condition)) {
                           // BETWEEN with "a`z" becomes "COL BETWEEN 'a' AND 'z'".
                           aPara = repalcedColumnName + " " + condition + " '" + escapedValue.replaceAll("`", "' AND '")+ "'";
                       }
                   }
                }
            }
        }
        return aPara;
    }
   

    /**
     * Validation only: each part is parsed as a BigDecimal and the result thrown away, so the
     * method either returns normally or throws. With list true, "1`x" fails on "x", and "1`" fails
     * too, because split with -1 keeps the empty last part.
     */
    private static void checkNumericValue(String value, boolean list) {
        String[] parts = list ? value.split("`", -1) : new String[]{value};
        for (String part : parts) {
            new BigDecimal(part.trim());
        }
    }
   
    
   /**
    * True only for six base codes (RNSR, RNS, SCRNR, SCRN, SDRNR and SDRN), each with and without
    * a trailing N. Lookups such as the STKMASPURINPUT branch below then accept any item status
    * except 'I' instead of the configured purchase status list.
    */
   public static synchronized boolean isByPassPurStockStatusControl(String appCode){
       if("RNSR".equals(appCode)||"RNSRN".equals(appCode)||"RNS".equals(appCode)||"RNSN".equals(appCode)||"SCRNR".equals(appCode)
               ||"SCRNRN".equals(appCode)||"SCRN".equals(appCode)||"SCRNN".equals(appCode)||"SDRNR".equals(appCode)
               ||"SDRNRN".equals(appCode)||"SDRN".equals(appCode)||"SDRNN".equals(appCode) ){
           return true;
       }else{
           return false;
       }
   }

    /**
     * Returns a WHERE fragment for a lookup bean. The bean's lovId is compared with each
     * LOVBeanMarks entry in turn; the first match builds the clause, and an unmatched id returns
     * "". Many branches read status settings through getAppSetting, write the organization id as a
     * quoted literal, and join a UserAccessControl category clause with AND.
     */
    @Deprecated
    public synchronized static String getValidatorAdditionalClause(ApplicationHome applicationHome, LOVBean lovBean){
        String lovId = lovBean.getLovId();
        String additionalClause = "";
        if(LOVBeanMarks.CUSTOMEREDIT().getLovId().equals(lovId)){
            String statusASetting = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetting = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetting = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            // Here a status is included only when its setting is exactly "Y", the opposite default
            // from getSaleItemStatus, so missing settings add no status filter. Example: STATUSA
            // and STATUSC "Y" give "STATUS_FLG IN ('A','C')".
            if("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)){
                additionalClause += "STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASetting)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                additionalClause += saleItemStatusString+")";
            }
            String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER");
            if(uac != null && !uac.isEmpty()) {
                // The category clause is joined with AND only when a status filter exists;
                // otherwise it becomes the whole clause.
                additionalClause = additionalClause != null && additionalClause.length() != 0 ? additionalClause + " AND " + uac : uac;
            }
        } else if(LOVBeanMarks.SUPPLIEREDIT().getLovId().equals(lovId)){
            String statusASetting = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetting = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetting = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            if("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)){
                additionalClause += "STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASetting)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                additionalClause += saleItemStatusString+")";
            }
            String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER");
            if(uac != null && !uac.isEmpty()) {
                additionalClause = additionalClause != null && additionalClause.length() != 0 ? additionalClause + " AND " + uac : uac;
            }
        }  else if(LOVBeanMarks.CSMASEDIT().getLovId().equals(lovId)){
            // Customer
            String statusASettingCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSettingCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSettingCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            if("Y".equals(statusASettingCust) || "Y".equals(statusBSettingCust) || "Y".equals(statusCSettingCust)){
                // The customer part is left open by one parenthesis so that the supplier part can
                // be ORed in. The else branch below closes it when no supplier status is set,
                // giving shapes such as ((cs_flg = 'C' AND STATUS_FLG IN ('A')) OR ( CS_FLG = 'S'
                // AND STATUS_FLG IN ('A'))).
                additionalClause += "  ((cs_flg = 'C' AND STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASettingCust)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSettingCust)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSettingCust)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                additionalClause += saleItemStatusString+"))";
            }
            // Supplier
            String statusASettingSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSettingSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSettingSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            if("Y".equals(statusASettingSupp) || "Y".equals(statusBSettingSupp) || "Y".equals(statusCSettingSupp)){
                // When no customer status was added, the supplier part opens its own two
                // parentheses and closes all three itself.
                additionalClause += additionalClause.isEmpty() ? "(( CS_FLG = 'S' AND STATUS_FLG IN (" : " OR ( CS_FLG = 'S' AND STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASettingSupp)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSettingSupp)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSettingSupp)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                additionalClause += saleItemStatusString+")))";
            } else if(!additionalClause.isEmpty()){
                additionalClause += ")";
            }
        } else if(LOVBeanMarks.ACCMASEDIT().getLovId().equals(lovId)){
            String statusASetting = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetting = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetting = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            if("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)){
                additionalClause += "STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASetting)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                additionalClause += saleItemStatusString+")";
            }
            String orgId = applicationHome.getOrgId();
            // The ACCINDEX and organization filters are appended after the status part, with orgId
            // written into the text as a quoted literal.
            additionalClause += " AND ACCINDEX = 'D' AND ORG_ID ='"+orgId+"'";
        } else if(LOVBeanMarks.ACCMASCONTEDIT().getLovId().equals(lovId)){
            // Unlike ACCMASEDIT above, this branch uses getAccmasStatus, where a missing setting
            // counts as included rather than excluded.
            String statusClause = getAccmasStatus(applicationHome);
            String orgId = applicationHome.getOrgId();
            if(statusClause != null && !statusClause.isEmpty()){
                additionalClause = "ORG_ID = '" + orgId + "' AND CTL_ACC_FLG = 'Y' " + " AND STATUS_FLG IN (" + statusClause+")";
            } else {
                additionalClause = "ORG_ID = '" + orgId + "' AND CTL_ACC_FLG = 'Y' ";
            }
        }
        else if(LOVBeanMarks.EMPEDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            String statusASetting = getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusCSetting = getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            // For employees STATUSC maps to status 'I', not 'C', and no STATUSB setting is read.
            if("Y".equals(statusASetting) || "Y".equals(statusCSetting)){
                additionalClause += "STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASetting)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusCSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'I'":saleItemStatusString+",'I'";
                }
                additionalClause += saleItemStatusString+")";
            }
            additionalClause += " AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"')";
            System.out.println("additionalClause:"+additionalClause);
        }
        else if(LOVBeanMarks.SUPPLIER().getLovId().equals(lovId)){
            // Only the supplier category clause applies; with none, the result stays "".
            String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER");
            if(uac != null && !uac.isEmpty()){
                additionalClause = uac;
            }
        } else if(LOVBeanMarks.CUSTSUPPEMPEDIT().getLovId().equals(lovId)){
            //ACCMAS(E) Status Setting
            String statusASetId = getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusCSetId = getAppSetting("EMP", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            // Null settings become "Y" first, so a missing setting includes its status, the same
            // rule as getSaleItemStatus and unlike the "Y"-only branches above.
            statusASetId = statusASetId == null ? "Y" : statusASetId;
            statusCSetId = statusCSetId == null ? "Y" : statusCSetId;
            String empStatusString = "";
            if ("N".equals(statusASetId) && "N".equals(statusCSetId)) {
                empStatusString = "";
            } else {
                if (!"N".equals(statusASetId)) {
                    empStatusString = "'A'";
                }
                if (!"N".equals(statusCSetId)) {
                    empStatusString = "".equals(empStatusString) ? "'I'" : empStatusString + ",'I'";
                }
            }
            String empStatusClause = empStatusString;

            //ACCMAS(C) Status Setting
            String statusASetIdCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetIdCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetIdCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            statusASetIdCust = statusASetIdCust == null ? "Y" : statusASetIdCust;
            statusBSetIdCust = statusBSetIdCust == null ? "Y" : statusBSetIdCust;
            statusCSetIdCust = statusCSetIdCust == null ? "Y" : statusCSetIdCust;
            String custStatusString = "";
            if ("N".equals(statusASetIdCust) && "N".equals(statusBSetIdCust) && "N".equals(statusCSetIdCust)) {
                custStatusString = "";
            } else {
                if (!"N".equals(statusASetIdCust)) {
                    custStatusString = "'A'";
                }
                if (!"N".equals(statusBSetIdCust)) {
                    custStatusString = "".equals(custStatusString) ? "'B'" : custStatusString + ",'B'";
                }
                if (!"N".equals(statusCSetIdCust)) {
                    custStatusString = "".equals(custStatusString) ? "'C'" : custStatusString + ",'C'";
                }
            }
            String custStatusClause = custStatusString;

            //ACCMAS(S) Status Setting
            String statusASetIdSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetIdSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetIdSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            statusASetIdSupp = statusASetIdSupp == null ? "Y" : statusASetIdSupp;
            statusBSetIdSupp = statusBSetIdSupp == null ? "Y" : statusBSetIdSupp;
            statusCSetIdSupp = statusCSetIdSupp == null ? "Y" : statusCSetIdSupp;
            String suppStatusString = "";
            if ("N".equals(statusASetIdSupp) && "N".equals(statusBSetIdSupp) && "N".equals(statusCSetIdSupp)) {
                suppStatusString = "";
            } else {
                if (!"N".equals(statusASetIdSupp)) {
                    suppStatusString = "'A'";
                }
                if (!"N".equals(statusBSetIdSupp)) {
                    suppStatusString = "".equals(suppStatusString) ? "'B'" : suppStatusString + ",'B'";
                }
                if (!"N".equals(statusCSetIdSupp)) {
                    suppStatusString = "".equals(suppStatusString) ? "'C'" : suppStatusString + ",'C'";
                }
            }
            String suppStatusClause = suppStatusString;

            // Example: with employee status 'A' allowed and all customer and supplier settings
            // "N", the base clause is ((ACC_TYPE = 'E' AND STATUS_FLG IN ('A')) OR (ACC_TYPE = 'S'
            // ) OR (ACC_TYPE = 'C' )).
            String addClause = "((ACC_TYPE = 'E' "
                    + (empStatusClause != null && !"".equals(empStatusClause) ? "AND STATUS_FLG IN (" + empStatusClause + ")" : "") + ") ";

            addClause += "OR (ACC_TYPE = 'S' "
                    + (suppStatusClause != null && !"".equals(suppStatusClause) ? "AND STATUS_FLG IN (" + suppStatusClause + ")" : "") + ") ";
            addClause += "OR (ACC_TYPE = 'C' "
                    + (custStatusClause != null && !"".equals(custStatusClause) ? "AND STATUS_FLG IN (" + custStatusClause + ")" : "") + "))";
            additionalClause = addClause;
            String orgId = applicationHome.getOrgId();

            String usercontSetting = getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
            String groupusercontSetting = getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
            String suppUsercontSetting = getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
            String suppGroupusercontSetting = getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
            // For non-admins with any category or group control switched on, customers and
            // suppliers are narrowed by an (ACC_ID, ORG_ID) IN subquery over their master tables.
            // Other account types pass, and a side whose control is off passes in full.
            if(!isAdmin(applicationHome.getUserId()) && ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting))) {
                additionalClause += " AND (ACC_TYPE NOT IN ('C','S')";
                // Customer/ Supplier
                if("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting)){
                    additionalClause += " OR (ACC_TYPE = 'C' AND ((ACC_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = '"+orgId+"'";
                    String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER");
                    if(uac != null && !uac.isEmpty()) {
                        // The category clause is joined inside the still-open subquery, so it
                        // filters CUSTOMER rows. The following ")))" closes the subquery and the
                        // two groups around it.
                        additionalClause = (additionalClause != null && additionalClause.length() != 0) ? additionalClause + " AND " + uac : uac;
                    }
                    additionalClause += ")))";
                } else {
                    additionalClause += " OR ACC_TYPE = 'C'";
                }
                if("Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)){
                    additionalClause += " OR (ACC_TYPE = 'S' AND ((ACC_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID = '"+orgId+"'";
                    String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER");
                    if(uac != null && !uac.isEmpty()) {
                        additionalClause = (additionalClause != null && additionalClause.length() != 0) ? additionalClause + " AND " + uac : uac;
                    }
                    additionalClause += ")))";
                } else {
                    additionalClause += " OR ACC_TYPE = 'S'";
                }
                additionalClause += ")";
            }
        } else if(LOVBeanMarks.STKMASSALESINPUT().getLovId().equals(lovId)){
            String statusClause = getSaleItemStatus(applicationHome);
            String orgId = applicationHome.getOrgId();
            // For INV, RNC and RNCR and their N forms the status list is skipped, and only the
            // organization and line-type filters apply.
            if(statusClause != null && !statusClause.isEmpty() && !"INV".equals(applicationHome.getAppCode()) && !"INVN".equals(applicationHome.getAppCode())
                    && !"RNCR".equals(applicationHome.getAppCode()) && !"RNCRN".equals(applicationHome.getAppCode())
                    && !"RNC".equals(applicationHome.getAppCode()) && !"RNCN".equals(applicationHome.getAppCode())
                    && !"RNCR".equals(applicationHome.getAppCode()) && !"RNCRN".equals(applicationHome.getAppCode()))
            {
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"') " +
                                        " AND LINE_TYPE NOT IN ('X','P') " +
                                        " AND STATUS_FLG IN ("+statusClause+")";
            } else {
                additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"') " +
                                        " AND LINE_TYPE NOT IN ('X','P')";
            }
            String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
            if(uac != null && !uac.isEmpty()) {
                additionalClause = additionalClause != null && additionalClause.length() != 0 ? additionalClause + " AND " + uac : uac;
            }
        } else if(LOVBeanMarks.STKMAS().getLovId().equals(lovId) ){
            // additionalClause is still "" here, so the result is just the category clause, or ""
            // when there is none.
            String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
            if(uac != null && !uac.isEmpty()) {
                additionalClause = additionalClause != null && additionalClause.length() != 0 ? additionalClause + " AND " + uac : uac;
            }
        } else if(LOVBeanMarks.ITEMMAS().getLovId().equals(lovId)){
            String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
            if(uac != null && !uac.isEmpty()) {
                additionalClause = additionalClause != null && additionalClause.length() != 0 ? additionalClause + " AND " + uac : uac;
            }
        } else if(LOVBeanMarks.STKMASPURINPUT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            String statusClause = getPurItemStatus(applicationHome);
            String appCode = applicationHome.getAppCode();
            if(statusClause != null && !statusClause.isEmpty()){
                // Rows with LINE_TYPE 'N' pass only when BULK_FLG is 'N'. For the codes that
                // bypass purchase status control, any status except 'I' is accepted instead of the
                // list.
                additionalClause = new StringBuilder()
                        .append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                        .append(" AND LINE_TYPE NOT IN ('X','C') ")
                        .append(" AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N')) ")
                        .append(isByPassPurStockStatusControl(appCode) ? " AND STATUS_FLG != 'I'" : (" AND STATUS_FLG IN (" + statusClause + ")"))
                        .toString();
            } else {
                additionalClause = new StringBuilder()
                        .append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                        .append(" AND LINE_TYPE NOT IN ('X','C') AND (LINE_TYPE != 'N' OR (LINE_TYPE = 'N' AND BULK_FLG = 'N'))")
                        .toString();
            }

            String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
            if(uac != null && !uac.isEmpty()) {
                additionalClause = additionalClause != null && additionalClause.length() != 0 ? additionalClause + " AND " + uac : uac;
            }
        }
        else if(LOVBeanMarks.STKMASINVINPUT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            String statusClause = getInvItemStatus(applicationHome);
            // Uses the INVA to INVS settings and excludes only LINE_TYPE 'X', unlike the sales and
            // purchase branches, which also exclude 'P' or 'C'.
            if(statusClause != null && !statusClause.isEmpty()){
                additionalClause = new StringBuilder()
                        .append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                        .append(" AND LINE_TYPE != 'X' ")
                        .append(" AND STATUS_FLG IN (").append(statusClause).append(")")
                        .toString();
            } else {
                additionalClause = new StringBuilder()
                        .append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                        .append(" AND LINE_TYPE != 'X'")
                        .toString();
            }
            String uac = UserAccessControl.getCatClause(true, applicationHome, "STKMAS");
            if(uac != null && !uac.isEmpty()) {
                additionalClause = additionalClause != null && additionalClause.length() != 0 ? additionalClause + " AND " + uac : uac;
            }
        }
        else if(LOVBeanMarks.STOREMASLOC().getLovId().equals(lovId)){
          String appCode = applicationHome.getAppCode();
            String locId = applicationHome.getLocId();
          String orgId = applicationHome.getOrgId();
          // The LOC app sees every location-store row whose store is active. Other apps see only
          // the current location's stores that are active and belong to the organization.
          if("LOC".equals(appCode)){
              additionalClause = "EXISTS (SELECT 1 FROM STOREMAS WHERE STORE_ID = STOREMAS_LOC_VIEW.STORE_ID AND STATUS_FLG = 'A')";
          } else {
              additionalClause = "LOC_ID = '"+ locId +"' " +
                      "AND EXISTS (SELECT 1 FROM STOREMAS WHERE STORE_ID = STOREMAS_LOC_VIEW.STORE_ID " +
                      "AND STATUS_FLG = 'A' AND ORG_ID = '"+ orgId +"')";
          }
        } else if(LOVBeanMarks.STOREVIEWINPUT().getLovId().equals(lovId) || LOVBeanMarks.STOREVIEWOUTPUT().getLovId().equals(lovId) ){
            String orgId = applicationHome.getOrgId();
            // With the system setting CROSSORGTRN set to "Y", active stores of other organizations
            // that have VIEW_BY_OTHERS 'Y' are also offered.
            if("Y".equals(getSetting("CROSSORGTRN"))){
                additionalClause = "(ORG_ID = '"+orgId+"' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
            } else {
                additionalClause = "ORG_ID = '"+orgId+"' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
            }

        } else if(LOVBeanMarks.STOREMASFORTAKEPLAM().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
        } else if(LOVBeanMarks.STOREREQ().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            if("Y".equals(getSetting("CROSSORGTRN"))){
                additionalClause = "(ORG_ID = '"+orgId+"' OR VIEW_BY_OTHERS = 'Y') AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
            } else {
                additionalClause = "ORG_ID = '"+orgId+"' AND STATUS_FLG = 'A' AND STORE_TYPE NOT IN ('W','I')";
            }
        } else if(LOVBeanMarks.PROJMAS().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            // Entries with no organization are shared by all organizations; only STATUS_FLG 'B' is
            // excluded.
            additionalClause = new StringBuilder()
                    .append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("') ")
                    .append("AND STATUS_FLG != 'B'")
                    .toString();
        } else if(LOVBeanMarks.STKUOM().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"') ";
        } else if(LOVBeanMarks.DEPTEDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"') AND STATUS_FLG = 'A'";
        } else if(LOVBeanMarks.EPAPP().getLovId().equals(lovId)){
            // A fixed clause that does not depend on the session: internal apps whose ref_app_id
            // is not '0', plus POSN.
            additionalClause = "((internal = 'Y' and ref_app_id != '0') or app_code = 'POSN')";
        } else if(LOVBeanMarks.ASSETCATEDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            String clause = "ORG_ID = '"+orgId+"'";
            // Non-admins are limited to their ASSET_CAT_USER categories only when the ASSETMAS
            // CATCONT setting is "Y"; orgId and userId are written into the text as quoted
            // literals.
            if(!isAdmin(userId)){
                String catSetting = getAppSetting("ASSETMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "CATCONT");
                if("Y".equals(catSetting)){
                    clause += " AND CAT_ID IN (SELECT CAT_ID FROM ASSET_CAT_USER WHERE ORG_ID = '"+orgId+"' " +
                              "AND USER_ID = '"+userId+"')";
                }
            }
            additionalClause += clause;
        } else if(LOVBeanMarks.OPTMASOUT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND OPT_TYPE = 'O'";
        } else if(LOVBeanMarks.MARKINGEDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND STATUS_FLG = 'A'";
        }  else if(LOVBeanMarks.INPUTTAXACTIVE().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND TAX_TYPE = 'I' AND STATUS_FLG = 'A'";
        }   else if(LOVBeanMarks.OUTPUTTAXACTIVE().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND TAX_TYPE = 'O' AND STATUS_FLG = 'A'";
        }   else if(LOVBeanMarks.TAXACTIVE().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND STATUS_FLG = 'A'";
        }   else if(LOVBeanMarks.CRMCAMPAIGN().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID =  '"+orgId+"') AND STATUS_FLG = 'A'";
        }   else if(LOVBeanMarks.EMP().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"') AND STATUS_FLG = 'A'";
        } else if(LOVBeanMarks.ACCMAS().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND ACCINDEX = 'D'";
        } else if(LOVBeanMarks.ACCMASFROMORG().getLovId().equals(lovId)){
            additionalClause = " ACCINDEX = 'D'";
        } else if(LOVBeanMarks.ACCMASCONT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND CTL_ACC_FLG = 'Y'";
        } else if(LOVBeanMarks.CLAIMMASACTIVE().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND STATUS_FLG = 'A'";
        } else if(LOVBeanMarks.ECSHOPACTIVE().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "ORG_ID = '"+orgId+"' AND STATUS_FLG = 'A'";
        } else if(LOVBeanMarks.INVMOVEINEDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            // Non-admins see a movement type when its USERCONT_FLG is 'N' or when they are listed
            // in INVMOVE_USER for it; admins see all non-system inward types.
            if(isAdmin(userId)){
                additionalClause = "SYS_FLG = 'N' AND MOVE_FLG = 'I' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"')";
            } else {
                additionalClause = "SYS_FLG = 'N' AND MOVE_FLG = 'I' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "')" +
                                   " AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM INVMOVE_USER WHERE INVMOVE_ID = INVMOVE.INVMOVE_ID AND USER_ID = '" + userId + "'))";
            }
        } else if(LOVBeanMarks.INVMOVEOUTEDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            if(isAdmin(userId)){
                additionalClause = "SYS_FLG = 'N' AND MOVE_FLG = 'O' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"')";
            } else {
                additionalClause = "SYS_FLG = 'N' AND MOVE_FLG = 'O' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '" + orgId + "')" +
                                   " AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM INVMOVE_USER WHERE INVMOVE_ID = INVMOVE.INVMOVE_ID AND USER_ID = '" + userId + "'))";
            }
        } else if(LOVBeanMarks.SALESCAT1EDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"')";
        } else if(LOVBeanMarks.SALESCAT2EDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"')";
        } else if(LOVBeanMarks.SALESCAT3EDIT().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "STATUS_FLG = 'A' AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '"+orgId+"')";
        } else if(LOVBeanMarks.STKMASCHARGE().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID ='"+orgId+"') AND LINE_TYPE = 'P'";
        } else if(LOVBeanMarks.CASHFLOW().getLovId().equals(lovId)||
                LOVBeanMarks.GLANAID10().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID ='"+orgId+"')";
        } else if(LOVBeanMarks.STKMASNOCHARGE().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            additionalClause = "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID ='"+orgId+"') AND LINE_TYPE != 'P' AND LINE_TYPE != 'X'";
        } else if(LOVBeanMarks.CSACCMASNOCONT().getLovId().equals(lovId)) {
            // No Control Account
            String orgId = applicationHome.getOrgId();
            // CS_FLG 'G' rows must match an ACCMAS account with CTL_ACC_FLG 'N', and 'C' and 'S'
            // rows must exist in CUSTOMER or SUPPLIER for the organization; any other flag matches
            // none of the three branches.
            String clause = "org_id = '" + orgId + "'";
            clause += " AND ((CS_FLG = 'G' AND CS_ID IN (SELECT ACC_ID FROM ACCMAS WHERE CTL_ACC_FLG = 'N' and org_id = '"+orgId+"')) " +
                "OR (CS_FLG = 'C' AND CS_ID IN (SELECT CUST_ID FROM CUSTOMER  where org_id = '"+orgId+"')) " +
                "OR (CS_FLG = 'S' AND CS_ID IN (SELECT SUPP_ID FROM SUPPLIER  where org_id = '"+orgId+"')))";
            String usercontSetting = getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
            String groupusercontSetting = getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
            String suppUsercontSetting = getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
            String suppGroupusercontSetting = getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
            // Same customer and supplier category narrowing as the CUSTSUPPEMPEDIT branch, applied
            // to CS_ID and CS_FLG instead of ACC_ID and ACC_TYPE.
            if(!isAdmin(applicationHome.getUserId()) && ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting))) {
                clause += " AND (CS_FLG NOT IN ('C','S')";
                // Customer/ Supplier
                if("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting)){
                    clause += " OR (CS_FLG = 'C' AND ((CS_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = '"+orgId+"' ";
                    String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER");
                    if(uac != null && !uac.isEmpty()) {
                        clause = (clause != null && clause.length() != 0) ? clause + " AND " + uac : uac;
                    }
                    clause += ")))";
                } else {
                    clause += " OR CS_FLG = 'C'";
                }
                if("Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)){
                    clause += " OR (CS_FLG = 'S' AND ((CS_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID =  '"+orgId+"'";
                    String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER");
                    if(uac != null && !uac.isEmpty()) {
                        clause = (clause != null && clause.length() != 0) ? clause + " AND " + uac : uac;
                    }
                    clause += ")))";
                } else {
                    clause += " OR CS_FLG = 'S'";
                }
                clause += ")";
            }
            additionalClause += clause;
        }  else if(LOVBeanMarks.CSACCMAS2().getLovId().equals(lovId)){
            String orgId = applicationHome.getOrgId();
            String clause = "org_id = '"+orgId+"'";
            // Account
            String statusASetting = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetting = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetting = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            // " AND 1 = 1 " is always true, so a subquery for which no status setting is "Y" still
            // gets a tail of valid text and keeps every row.
            String statusClause = " AND 1 = 1 " ;
            if("Y".equals(statusASetting) || "Y".equals(statusBSetting) || "Y".equals(statusCSetting)){
                statusClause = " AND STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASetting)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSetting)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                statusClause += saleItemStatusString+")";
            }
            // Customer
            String statusASettingCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSettingCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSettingCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            String statusClauseCust = " AND 1 = 1 " ;
            if("Y".equals(statusASettingCust) || "Y".equals(statusBSettingCust) || "Y".equals(statusCSettingCust)){
                statusClauseCust = " AND STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASettingCust)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSettingCust)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSettingCust)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                statusClauseCust += saleItemStatusString+")";
            }
            // Supplier
            String statusASettingSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSettingSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSettingSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            String statusClauseSupp = " AND 1 = 1 " ;
            if("Y".equals(statusASettingSupp) || "Y".equals(statusBSettingSupp) || "Y".equals(statusCSettingSupp)){
                statusClauseSupp = " AND STATUS_FLG IN (";
                String saleItemStatusString = "";
                if("Y".equals(statusASettingSupp)){
                    saleItemStatusString = "'A'";
                }
                if("Y".equals(statusBSettingSupp)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'B'":saleItemStatusString+",'B'";
                }
                if("Y".equals(statusCSettingSupp)){
                    saleItemStatusString = "".equals(saleItemStatusString)?"'C'":saleItemStatusString+",'C'";
                }
                statusClauseSupp += saleItemStatusString+")";
            }

            // Besides accounts, customers and suppliers, this adds employee rows ('E') from EP_EMP
            // in the organization and VIP rows ('V') from POS_VIP_MAS, which has no organization
            // filter.
            clause += " AND ((CS_FLG = 'G' AND CS_ID IN (SELECT ACC_ID FROM ACCMAS WHERE org_id = '"+orgId+"'"+ statusClause +")) " +
                              "OR (CS_FLG = 'C' AND CS_ID IN (SELECT CUST_ID FROM CUSTOMER  where org_id = '"+orgId+"'" + statusClauseCust +")) " +
                              "OR (CS_FLG = 'S' AND CS_ID IN (SELECT SUPP_ID FROM SUPPLIER  where org_id = '"+orgId+"'" + statusClauseSupp + "))" +
                              "OR (CS_FLG = 'E' AND CS_ID IN (SELECT EMP_ID FROM EP_EMP  where org_id = '"+orgId+"'" + "))" +
                              "OR (CS_FLG = 'V' AND CS_ID IN (SELECT VIP_ID FROM POS_VIP_MAS )))";
            String usercontSetting = getAppSetting("CUSTOMERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
            String groupusercontSetting = getAppSetting("CUSTOMERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
            String suppUsercontSetting = getAppSetting("SUPPLIERCAT", applicationHome.getLocId(), applicationHome.getOrgId(), "USERCATCONT");
            String suppGroupusercontSetting = getAppSetting("SUPPLIERGROUP", applicationHome.getLocId(), applicationHome.getOrgId(), "USERGROUPCONT");
            if (!isAdmin(applicationHome.getUserId()) && ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting) || "Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting))) {
                clause += " AND (CS_FLG NOT IN ('C','S')";
                // Customer/ Supplier
                if ("Y".equals(usercontSetting) || "Y".equals(groupusercontSetting)) {
                    clause += " OR (CS_FLG = 'C' AND ((CS_ID, ORG_ID) IN (SELECT CUST_ID, ORG_ID FROM CUSTOMER WHERE ORG_ID = '" + orgId + "' ";
                    String uac = UserAccessControl.getCustomerCatClause(applicationHome, "CUSTOMER");
                    if (uac != null && !uac.isEmpty()) {
                        clause = (clause != null && clause.length() != 0) ? clause + " AND " + uac : uac;
                    }
                    clause += ")))";
                } else {
                    clause += " OR CS_FLG = 'C'";
                }
                if ("Y".equals(suppUsercontSetting) || "Y".equals(suppGroupusercontSetting)) {
                    clause += " OR (CS_FLG = 'S' AND ((CS_ID, ORG_ID) IN (SELECT SUPP_ID, ORG_ID FROM SUPPLIER WHERE ORG_ID =  '" + orgId + "'";
                    String uac = UserAccessControl.getSupplierCatClause(applicationHome, "SUPPLIER");
                    if (uac != null && !uac.isEmpty()) {
                        clause = (clause != null && clause.length() != 0) ? clause + " AND " + uac : uac;
                    }
                    clause += ")))";
                } else {
                    clause += " OR CS_FLG = 'S'";
                }
                clause += ")";
            }
            additionalClause += clause;
        } else if (LOVBeanMarks.ACCCUSTSUPP().getLovId().equals(lovId)) {
            //ACCMAS(G) Status Setting
            String statusASetId = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetId = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetId = getAppSetting("ACCMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            // Null settings become "Y", so each missing ACCMAS, CUSTOMER or SUPPLIER setting
            // includes its status.
            statusASetId = statusASetId == null ? "Y" : statusASetId;
            statusBSetId = statusBSetId == null ? "Y" : statusBSetId;
            statusCSetId = statusCSetId == null ? "Y" : statusCSetId;
            String accmasStatusString = "";
            if ("N".equals(statusASetId) && "N".equals(statusBSetId) && "N".equals(statusCSetId)) {
                accmasStatusString = "";
            } else {
                if (!"N".equals(statusASetId)) {
                    accmasStatusString = "'A'";
                }
                if (!"N".equals(statusBSetId)) {
                    accmasStatusString = "".equals(accmasStatusString) ? "'B'" : accmasStatusString + ",'B'";
                }
                if (!"N".equals(statusCSetId)) {
                    accmasStatusString = "".equals(accmasStatusString) ? "'C'" : accmasStatusString + ",'C'";
                }
            }
            String accStatusClause = accmasStatusString;

            //ACCMAS(C) Status Setting
            String statusASetIdCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetIdCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetIdCust = getAppSetting("CUSTOMER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            statusASetIdCust = statusASetIdCust == null ? "Y" : statusASetIdCust;
            statusBSetIdCust = statusBSetIdCust == null ? "Y" : statusBSetIdCust;
            statusCSetIdCust = statusCSetIdCust == null ? "Y" : statusCSetIdCust;
            String custStatusString = "";
            if ("N".equals(statusASetIdCust) && "N".equals(statusBSetIdCust) && "N".equals(statusCSetIdCust)) {
                custStatusString = "";
            } else {
                if (!"N".equals(statusASetIdCust)) {
                    custStatusString = "'A'";
                }
                if (!"N".equals(statusBSetIdCust)) {
                    custStatusString = "".equals(custStatusString) ? "'B'" : custStatusString + ",'B'";
                }
                if (!"N".equals(statusCSetIdCust)) {
                    custStatusString = "".equals(custStatusString) ? "'C'" : custStatusString + ",'C'";
                }
            }
            String custStatusClause = custStatusString;

            //ACCMAS(S) Status Setting
            String statusASetIdSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSA");
            String statusBSetIdSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSB");
            String statusCSetIdSupp = getAppSetting("SUPPLIER", applicationHome.getLocId(), applicationHome.getOrgId(), "STATUSC");
            statusASetIdSupp = statusASetIdSupp == null ? "Y" : statusASetIdSupp;
            statusBSetIdSupp = statusBSetIdSupp == null ? "Y" : statusBSetIdSupp;
            statusCSetIdSupp = statusCSetIdSupp == null ? "Y" : statusCSetIdSupp;
            String suppStatusString = "";
            if ("N".equals(statusASetIdSupp) && "N".equals(statusBSetIdSupp) && "N".equals(statusCSetIdSupp)) {
                suppStatusString = "";
            } else {
                if (!"N".equals(statusASetIdSupp)) {
                    suppStatusString = "'A'";
                }
                if (!"N".equals(statusBSetIdSupp)) {
                    suppStatusString = "".equals(suppStatusString) ? "'B'" : suppStatusString + ",'B'";
                }
                if (!"N".equals(statusCSetIdSupp)) {
                    suppStatusString = "".equals(suppStatusString) ? "'C'" : suppStatusString + ",'C'";
                }
            }
            String suppStatusClause = suppStatusString;

            String accIdCustSetId = getAppSetting("VOUN", applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDCUST");
            String accIdSuppSetId = getAppSetting("VOUN", applicationHome.getLocId(), applicationHome.getOrgId(), "ACCIDSUPP");

            // paraId comes from the VOUN switches ACCIDCUST and ACCIDSUPP. Both off (null or "N")
            // gives "G", customers off gives "GS", suppliers off gives "GC", and both on gives "",
            // which reaches the final branch covering G, C and S.
            String paraId = (accIdCustSetId == null || ("N").equals(accIdCustSetId)) && (accIdSuppSetId == null || ("N").equals(accIdSuppSetId))
                    ? ("G")
                    : (accIdCustSetId == null || "N".equals(accIdCustSetId))
                    ? ("GS")
                    : (accIdSuppSetId == null || "N".equals(accIdSuppSetId))
                    ? ("GC")
                    : "";

            String type = paraId == null ? ("") : paraId.replace("'", "''").replace("\\", "\\\\");
            // Example: with paraId "GC" and ACCMAS statuses 'A','B', the clause begins ((ACC_TYPE
            // = 'G' AND STATUS_FLG IN ('A','B')) OR (ACC_TYPE = 'C' followed by any customer
            // status list.
            String clause = type != null && type.equals("G")
                    ? "ACC_TYPE = 'G' " + (accStatusClause != null && !"".equals(accStatusClause) ? "AND STATUS_FLG IN (" + accStatusClause + ") " : "")
                    : type != null && type.equals("C")
                    ? "ACC_TYPE = 'C' " + (custStatusClause != null && !"".equals(custStatusClause) ? "AND STATUS_FLG IN (" + custStatusClause + ") " : "")
                    : type != null && type.equals("S")
                    ? "ACC_TYPE = 'S' " + (suppStatusClause != null && !"".equals(suppStatusClause) ? "AND STATUS_FLG IN (" + suppStatusClause + ") " : "")
                    : type != null && type.equals("GC")
                    ? "((ACC_TYPE = 'G' " + (accStatusClause != null && !"".equals(accStatusClause) ? "AND STATUS_FLG IN (" + accStatusClause + ")" : "") + ")"
                    + " OR (ACC_TYPE = 'C' " + (custStatusClause != null && !"".equals(custStatusClause) ? "AND STATUS_FLG IN (" + custStatusClause + ")" : "") + ")) "
                    : type != null && type.equals("GS")
                    ? "((ACC_TYPE = 'G' " + (accStatusClause != null && !"".equals(accStatusClause) ? "AND STATUS_FLG IN (" + accStatusClause + ")" : "") + ")"
                    + " OR (ACC_TYPE = 'S' " + (suppStatusClause != null && !"".equals(suppStatusClause) ? "AND STATUS_FLG IN (" + suppStatusClause + ")" : "") + ")) "
                    : type != null && type.equals("CS")
                    ? "((ACC_TYPE = 'C' " + (custStatusClause != null && !"".equals(custStatusClause) ? "AND STATUS_FLG IN (" + custStatusClause + ")" : "") + ")"
                    + " OR (ACC_TYPE = 'S' " + (suppStatusClause != null && !"".equals(suppStatusClause) ? "AND STATUS_FLG IN (" + suppStatusClause + ")" : "") + ")) "
                    : "((ACC_TYPE = 'G' " + (accStatusClause != null && !"".equals(accStatusClause) ? "AND STATUS_FLG IN (" + accStatusClause + ")" : "") + ")"
                    + " OR (ACC_TYPE = 'C' " + (custStatusClause != null && !"".equals(custStatusClause) ? "AND STATUS_FLG IN (" + custStatusClause + ")" : "") + ")"
                    + " OR (ACC_TYPE = 'S' " + (suppStatusClause != null && !"".equals(suppStatusClause) ? "AND STATUS_FLG IN (" + suppStatusClause + ")" : "") + ")) ";
            additionalClause += clause;
        }

        return additionalClause;
    }

    /**
     * Messages for checkFperiodStatus come from this bundle. It is loaded when the class
     * initializes, so if the persistence bundle is missing, loading BusinessUtility itself fails.
     */
    private static final ResourceBundle bundle = ResourceBundle.getBundle(
            "persistence", BundleControl.getLibBundleControl(
                    ConfigUtility.getPackageName()));

    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String APP_N = "N";
    private static final String EMPTY = "";
    private static final String SPACE = " ";
    private static final String DOT = ".";
    private static final String COMMA = ",";

    private static final String STKMAS = "STKMAS";

    /**
     * Same status letters as the quoted lists built by getSaleItemStatus, getPurItemStatus and
     * getInvItemStatus.
     */
    private static final String STOCK_ACTIVE = "A";
    private static final String STOCK_INACTIVE = "I";
    private static final String STOCK_NEW = "N";
    private static final String STOCK_PHASEOUT = "P";
    private static final String STOCK_RUNNINGCHANGE = "R";
    private static final String STOCK_SOURCING = "S";

    private static final String ACCMAS = "ACCMAS";

    private static final String CUSTOMER = "CUSTOMER";
    private static final String SUPPLIER = "SUPPLIER";

    /**
     * Account status letters, as used by getAccmasStatus and the customer and supplier status
     * branches.
     */
    private static final String ACC_ACTIVE = "A";
    private static final String ACC_BLOCKED = "B";
    private static final String ACC_INACTIVE = "C";

    private static final String PRNN = "PRNN";
    private static final String PR = "PR";
    private static final String POSN = "POSN";

    private static final String PROPERTY_ORG_ID = "orgId";

    /**
     * Formats used to write Date criteria values: date only for a value at midnight, date and time
     * otherwise.
     */
    private static final SimpleDateFormat standardSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat standardSimpleDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Maps an enquiry app code to the EP_SYS_CONSTANT table name that holds its composed SQL, then
     * returns the COL_NAME of the constant whose VALUE equals composedSQL. Most codes map to
     * themselves; STORELEVEL maps to INV_STORE_ATTR_VIEW and STKTAKEDIFF to STKTAKELOCK. Unknown
     * codes, blank arguments, no match, a blank COL_NAME or a logged error all return null.
     */
    public static synchronized String getComposedFieldName(final String appCode,
            final String composedSQL) {

        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            if (appCode != null && appCode.trim().length() != 0
                    && composedSQL != null && composedSQL.trim().length() != 0) {
                // map the enquiry app code to the table whose constants hold the composed SQL
                String tableName = "ENQWIP".equals(appCode)? "ENQWIP":
                                   "ENQWOFG".equals(appCode)? "ENQWOFG":
                                   "ENQWOMAT".equals(appCode)? "ENQWOMAT":
                                   "STORELEVEL".equals(appCode)? "INV_STORE_ATTR_VIEW":
                                   "STKTAKEDIFF".equals(appCode)? "STKTAKELOCK":
                                   "ENQBIN".equals(appCode)? "ENQBIN":
                                   "ENQSBOOKING".equals(appCode)? "ENQSBOOKING":
                                   "ENQSA".equals(appCode)? "ENQSA":
                                   "ENQQUOT".equals(appCode)? "ENQQUOT":
                                   "ENQSO".equals(appCode)? "ENQSO":
                                   "ENQDP".equals(appCode)? "ENQDP" :
                                   "ENQDN".equals(appCode)? "ENQDN":
                                   "ENQCINV".equals(appCode)? "ENQCINV":
                                   "ENQRNCR".equals(appCode)? "ENQRNCR":
                                   "ENQRNC".equals(appCode)? "ENQRNC":
                                   "ENQREPLACER".equals(appCode)? "ENQREPLACER":
                                   "ENQSAMPLEI".equals(appCode)? "ENQSAMPLEI":
                                   "ENQSAMPLER".equals(appCode)? "ENQSAMPLER":
                                   "ENQREPLACEI".equals(appCode)? "ENQREPLACEI":
                                   "ENQSAMPLER".equals(appCode)? "ENQSAMPLER" :
                                   "ENQREPLACETR".equals(appCode)? "ENQREPLACETR" :
                                   "ENQPR".equals(appCode)? "ENQPR" :
                                   "ENQRFQ".equals(appCode)? "ENQRFQ" :
                                   "ENQPO".equals(appCode)? "ENQPO" :
                                   "ENQSP".equals(appCode)? "ENQSP" :
                                   "ENQGR".equals(appCode)? "ENQGR" :
                                   "ENQRNSR".equals(appCode)? "ENQRNSR" :
                                   "ENQRNS".equals(appCode)? "ENQRNS" :
                                   "ENQSS".equals(appCode)? "ENQSS" :
                                   "ENQSQC".equals(appCode)? "ENQSQC" :
                                   "ENQSCRNR".equals(appCode)? "ENQSCRNR" :
                                   "ENQCRNR".equals(appCode)? "ENQCRNR" :
                                   "ENQWGR".equals(appCode)? "ENQWGR" :
                                   "ENQINVOUTR".equals(appCode)? "ENQINVOUTR":
                                   "ENQINVTRNI".equals(appCode)? "ENQINVTRNI":
                                   "ENQINVTRNR".equals(appCode)? "ENQINVTRNR":
                                   "ENQINVINR".equals(appCode)? "ENQINVINR":null;
                if(tableName == null){
                    return null;
                }
                
                connection = LocalPersistence.getSharedConnection();
                preparedStatement = connection.prepareStatement(
                        "SELECT COL_NAME FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND VALUE = ?",
                        ResultSet.TYPE_FORWARD_ONLY,
                        ResultSet.CONCUR_READ_ONLY);
                preparedStatement.setObject(1, tableName);
                // The match on VALUE is exact, so composedSQL that differs from the stored text in
                // spaces or case finds nothing.
                preparedStatement.setObject(2, composedSQL);
                
                resultSet = preparedStatement.executeQuery();
                if (!resultSet.next()) {
                    return null;
                }

                String colName = resultSet.getString(1);
                if (colName == null || colName.isEmpty()) {
                    return null;
                }
                
                return colName;
            } else {
                return null;
            }
        } catch (Throwable t) {
            LOG.error("error getting app setting", t);
            return null;
        }  finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
    
    /**
     * Checks that the financial period containing docDate is open for the kind of posting named by
     * type. It returns a message from the persistence bundle, or "" when the period is open. The
     * checks run in order and the first failure returns at once, so only one message is ever
     * given.
     */
    public static String checkFperiodStatus(String orgId, String locId, final String appCode, final String type, final Date docDate) {
        String msg = "";

        // docDate is cut to midnight, so a document timed late in the day still falls in a period
        // that ends on that day.
        Date date = getTruncDate(docDate);
        // The date is bound twice, once for each boundary, and both the start and end dates are
        // inclusive.
        List<Object> lst = LocalPersistence.getResultList(Fperiod.class, "select fyear,fperiod,open_flg,ar_status,ap_status,gl_status,inventory_status from fperiod where org_id = ? and ? >= start_date and ? <= end_date", new Object[]{orgId, date, date});

        // Exactly one covering period is required; none, or more than one overlapping period,
        // gives STRING_NO_MATCH_FOUND.
        if (lst == null || lst.isEmpty() || lst.size() > 1) {
            msg = bundle.getString("STRING_NO_MATCH_FOUND");
        } else {
            Fperiod fp = (Fperiod) lst.get(0);

            // An OPEN_FLG other than 'A' closes the period for every type, including types not
            // checked below.
            if (!Character.valueOf('A').equals(fp.getOpenFlg())) {
                msg = bundle.getString("STRING_PERIOD_CLOSED");
                return msg;
            }

            // AR needs both its own status and the GL status to be 'A'; AP below follows the same
            // rule with its own status.
            if ("AR".equals(type) && !(Character.valueOf('A').equals(fp.getArStatus()) && Character.valueOf('A').equals(fp.getGlStatus()))) {
                msg = bundle.getString("STRING_PERIOD_AR_CLOSED");
                return msg;
            }

            if ("AP".equals(type) && !(Character.valueOf('A').equals(fp.getApStatus()) && Character.valueOf('A').equals(fp.getGlStatus()))) {
                msg = bundle.getString("STRING_PERIOD_AP_CLOSED");
                return msg;
            }

            if ("GL".equals(type) && !Character.valueOf('A').equals(fp.getGlStatus())) {
                msg = bundle.getString("STRING_PERIOD_GL_CLOSED");
                return msg;
            }

            // CONSIGNN is held to the inventory rule whatever type is passed, and it needs
            // inventory and GL status 'A'.
            if (("STK".equals(type) || "CONSIGNN".equals(appCode)) && !(Character.valueOf('A').equals(fp.getInventoryStatus()) && Character.valueOf('A').equals(fp.getGlStatus()))) {
                msg = bundle.getString("STRING_PERIOD_INV_CLOSED");
                return msg;
            }

            // ADJ expects inventory status 'B' rather than 'A', together with GL status 'A'.
            if ("ADJ".equals(type) && !(Character.valueOf('B').equals(fp.getInventoryStatus()) && Character.valueOf('A').equals(fp.getGlStatus()))) {
                msg = bundle.getString("STRING_PERIOD_GLORINV_CLOSED");
                return msg;
            }

            // MTHCLOSE is the reverse check: it reports a problem when the GL status is still 'A'.
            if ("MTHCLOSE".equals(type) && Character.valueOf('A').equals(fp.getGlStatus())) {
                msg = bundle.getString("STRING_PERIOD_GL_OPEN");
                return msg;
            }
        }

        return msg;
    }

    /**
     * Runs the period check only when the system setting DOCCREATE is "Y", choosing AR, AP, STK or
     * GL from fixed lists of internal document codes. Null means no check ran because the setting
     * is off or the code is not listed; "" means the period is open.
     */
    public static String checkDocDate(String orgId, String locId, final String appCode, final Date docDate) {
        String errMsg = null;

            if (YES.equals(BusinessUtility.getSetting("DOCCREATE"))) {
                if ("ARINVBHN".equals(appCode)
                        || "CRNN".equals(appCode)
                        || "DRNN".equals(appCode)
                        || "INVN".equals(appCode)
                        || "NRINN".equals(appCode)
                        || "NRRECN".equals(appCode)
                        || "CUSTSTATN".equals(appCode)
                        || "MALLSETN".equals(appCode)
                        || "NRENCASHN".equals(appCode)) {

                    errMsg = checkFperiodStatus(orgId, locId, appCode, "AR", docDate);

                } else if ("APINVBHN".equals(appCode)
                        || "SCRNN".equals(appCode)
                        || "SDRNN".equals(appCode)
                        || "SINVN".equals(appCode)
                        || "NPOUTN".equals(appCode)
                        || "APPAYBHN".equals(appCode)
                        || "NPENCASHN".equals(appCode)) {

                    errMsg = checkFperiodStatus(orgId, locId, appCode, "AP", docDate);

                } else if ("DNN".equals(appCode)
                        || "GRN".equals(appCode)
                        || "RNCN".equals(appCode)
                        || "RNSN".equals(appCode)
                        || "INVINN".equals(appCode)
                        || "INVOUTN".equals(appCode)
                        || "SAMPLEIN".equals(appCode)
                        || "SAMPLETN".equals(appCode)
                        || "SAMPLEWN".equals(appCode)
                        || "REPLACEIN".equals(appCode)
                        || "REPLACETN".equals(appCode)
                        || "INVTRNN".equals(appCode)
                        || "INVTRNIN".equals(appCode)
                        || "INVTRNTN".equals(appCode)
                        || "DOCVALUEADJN".equals(appCode)
                        || "INVTAKEN".equals(appCode)
                        || "VALUEADJN".equals(appCode)
                        || "JOBN".equals(appCode)
                        || "JOBATTRN".equals(appCode)
                        || "MPOSN".equals(appCode)
                        || "FGRN".equals(appCode)
                        || "MATIN".equals(appCode)
                        || "MATRN".equals(appCode)
                        || "MATIBN".equals(appCode)
                        || "SAN".equals(appCode)
                        || "WOCLRN".equals(appCode)
                        || "WORPTN".equals(appCode)
                        || "CONSIGNN".equals(appCode)) {

                    errMsg = checkFperiodStatus(orgId, locId, appCode, "STK", docDate);
                } else if ("ASSETDELN".equals(appCode)
                        || "ASSETDEPN".equals(appCode)
                        || "ASSETREGN".equals(appCode)
                        || "ASSETVALN".equals(appCode)
                        || "BANKRECN".equals(appCode)
                        || "BANKREVN".equals(appCode)
                        || "CLAIMN".equals(appCode)
                        || "CLRBHN".equals(appCode)
                        || "CONTRAN".equals(appCode)
                        || "DAYCLOSEN".equals(appCode)
                        || "INVTAKEN".equals(appCode)
                        || "MULORGN".equals(appCode)
                        || "PPCHGN".equals(appCode)
                        || "PPNEWN".equals(appCode)
                        || "PPTOPUPN".equals(appCode)
                        || "ARACCRUALN".equals(appCode)
                        || "APACCRUALN".equals(appCode)) {
                    errMsg = checkFperiodStatus(orgId, locId, appCode, "GL", docDate);
                }
            }

        return errMsg;
    }

    /**
     * Returns a fresh set of the property names listed below. Each call builds a new HashSet, so a
     * caller may change its copy without affecting other callers.
     */
    public static Set<String> getDateFormatJavaColumns() {
            Set<String> epbDateFormatJavaColumns = new HashSet<String>();
            epbDateFormatJavaColumns.add("activateDate");
            epbDateFormatJavaColumns.add("asat");
            epbDateFormatJavaColumns.add("assignDate");
            epbDateFormatJavaColumns.add("assignDateTo");
            epbDateFormatJavaColumns.add("eta");
            epbDateFormatJavaColumns.add("etd");
            epbDateFormatJavaColumns.add("ets");
            epbDateFormatJavaColumns.add("birthDate");
            epbDateFormatJavaColumns.add("chkDate");
            epbDateFormatJavaColumns.add("completeDate");
            epbDateFormatJavaColumns.add("dlyDate");
            epbDateFormatJavaColumns.add("docDate");
            epbDateFormatJavaColumns.add("dueDate");
            epbDateFormatJavaColumns.add("endDate");
            epbDateFormatJavaColumns.add("estDlyDate");
            epbDateFormatJavaColumns.add("estOrderDate");
            epbDateFormatJavaColumns.add("estimateDate");
            epbDateFormatJavaColumns.add("etaDate");
            epbDateFormatJavaColumns.add("etdDate");
            epbDateFormatJavaColumns.add("expDlyDate");
            epbDateFormatJavaColumns.add("expireDate");
            epbDateFormatJavaColumns.add("expDate");  //expiry date
            epbDateFormatJavaColumns.add("fromDate");
            epbDateFormatJavaColumns.add("inDate");
            epbDateFormatJavaColumns.add("lastDate");
            epbDateFormatJavaColumns.add("paidDate");
            epbDateFormatJavaColumns.add("receiveDate");
            epbDateFormatJavaColumns.add("refDate");
            epbDateFormatJavaColumns.add("reqDate");
            epbDateFormatJavaColumns.add("reqDlyDate");
            epbDateFormatJavaColumns.add("sentDate");
            epbDateFormatJavaColumns.add("srcDocDate");
            epbDateFormatJavaColumns.add("startDate");
            epbDateFormatJavaColumns.add("stockDate");
            epbDateFormatJavaColumns.add("toDate");
            epbDateFormatJavaColumns.add("truckinDate");
            epbDateFormatJavaColumns.add("validDate");
            epbDateFormatJavaColumns.add("paymentDate");
            epbDateFormatJavaColumns.add("electricMeterDate");
            epbDateFormatJavaColumns.add("waterMeterDate");
            epbDateFormatJavaColumns.add("renewDate");
            epbDateFormatJavaColumns.add("licenseExpDate");
            epbDateFormatJavaColumns.add("alertDate");  
            epbDateFormatJavaColumns.add("ttCompletDate");  

        return epbDateFormatJavaColumns;
    }

    /**
     * Same as getDateFormatJavaColumns for the second list of names; a new set is built on every
     * call.
     */
    public static Set<String> getDateTimeFormatJavaColumns() {
        Set<String> epbDateFormatJavaColumns = new HashSet<String>();
        epbDateFormatJavaColumns.add("actionDate");
        epbDateFormatJavaColumns.add("createdate");
        epbDateFormatJavaColumns.add("createDate");
        epbDateFormatJavaColumns.add("lastupdate");
        epbDateFormatJavaColumns.add("logout");
        epbDateFormatJavaColumns.add("optEndDate");
        epbDateFormatJavaColumns.add("optStartDate");
        epbDateFormatJavaColumns.add("payDate");
        epbDateFormatJavaColumns.add("sendDate");

        return epbDateFormatJavaColumns;
    }

    /**
     * Renders one criteria item as readable text: the converted field name, the keyword and the
     * value. It returns "" when the item is composed or lacks the values its keyword needs.
     * Keywords carry their own spaces, as in " IN ", and values are not quoted: an IN item with
     * values A and B ends in " IN A, B".
     */
    public static String criteriaItemToClause(final CriteriaItem criteriaItem) {

        boolean bPass = false;

        if (criteriaItem.isComposed()) {
            return EMPTY;
        } else {
            if (" IS NOT NULL ".equals(criteriaItem.getKeyWord()) || " IS NULL ".equals(criteriaItem.getKeyWord())) {
                bPass = true;
            }

            if (!bPass) {
                if (" BETWEEN ".equals(criteriaItem.getKeyWord())) {
                    // BETWEEN needs exactly two values and IN or NOT IN at least one; every other
                    // keyword needs a non-null single value.
                    bPass = criteriaItem.getValuesCopy().length == 2;
                } else if (" IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
                    bPass = criteriaItem.getValuesCopy().length != 0;
                } else {
                    bPass = criteriaItem.getValue() != null;
                }
            }
        }

        if (!bPass) {
            return EMPTY;
        }

        final String fieldName = criteriaItem.getFieldName();
        final String keyWord = criteriaItem.getKeyWord();
        String value = null;

        if (!(" IS NOT NULL ".equals(criteriaItem.getKeyWord()) || " IS NULL ".equals(criteriaItem.getKeyWord()))) {
            Object[] oArray;

            if (" BETWEEN ".equals(criteriaItem.getKeyWord()) || " IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
                oArray = criteriaItem.getValuesCopy();
            } else {
                oArray = new Object[]{criteriaItem.getValue()};
            }

            final StringBuilder stringBuilder = new StringBuilder();
            final Calendar calendar = Calendar.getInstance();

            for (Object v : oArray) {
                if (stringBuilder.length() != 0) {
                    stringBuilder.append(COMMA).append(SPACE);
                }

                if (v instanceof Date) {
                    calendar.setTime((Date) v);
                    // a date at midnight is written without its time part
                    if (calendar.get(Calendar.AM_PM) == 0
                            && calendar.get(Calendar.HOUR) == 0
                            && calendar.get(Calendar.MINUTE) == 0
                            && calendar.get(Calendar.SECOND) == 0
                            && calendar.get(Calendar.MILLISECOND) == 0) {
                        stringBuilder.append(standardSimpleDateFormat.format(v));
                    } else {
                        stringBuilder.append(standardSimpleDateTimeFormat.format(v));
                    }
                } else {
                    if (v instanceof Number) {
                        // Whole-number types go through the integer format, and every other
                        // Number, including BigDecimal and Double, goes through the decimal
                        // format.
                        if (v instanceof Integer || v instanceof Short || v instanceof Long || v instanceof BigInteger) {
                            stringBuilder.append(Formatting.getIntegerFormatInstance().format(v));
                        } else {
                            stringBuilder.append(Formatting.getDecimalFormatInstance().format(v));
                        }
                    } else {
                        // Strings and other values are appended with toString and no quoting or
                        // escaping.
                        stringBuilder.append(v);
                    }
                }
            }

            value = stringBuilder.toString();
        }

        return StyleConvertor.toDatabaseStyle(fieldName) + keyWord + (value == null ? EMPTY : value);
    }

    /**
     * Serializes every usable, non-composed item in the set, concatenated in the set's iteration
     * order. It uses the same skipping and value formatting as criteriaItemToClause. An empty set,
     * or one with no usable items, gives "".
     */
    public static String criteriaItemToDBClause(final Set<CriteriaItem> criteriaItemList) {
        boolean bPass = false;

        if (criteriaItemList.isEmpty()) {
            return EMPTY;
        }

        StringBuilder sb = new StringBuilder();
        for (CriteriaItem criteriaItem : criteriaItemList) {
            // bPass is reset for each item, so one passing item does not let the next one through.
            bPass = false;
            if (criteriaItem.isComposed()) {
                continue;
            } else {
                if (" IS NOT NULL ".equals(criteriaItem.getKeyWord()) || " IS NULL ".equals(criteriaItem.getKeyWord())) {
                    bPass = true;
                }

                if (!bPass) {
                    if (" BETWEEN ".equals(criteriaItem.getKeyWord())) {
                        bPass = criteriaItem.getValuesCopy().length == 2;
                    } else if (" IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
                        bPass = criteriaItem.getValuesCopy().length != 0;
                    } else {
                        bPass = criteriaItem.getValue() != null;
                    }
                }
            }

            if (!bPass) {
                continue;
            }

            final String fieldName = criteriaItem.getFieldName();
            final String keyWord = criteriaItem.getKeyWord();
            String value = null;

            if (!(" IS NOT NULL ".equals(criteriaItem.getKeyWord()) || " IS NULL ".equals(criteriaItem.getKeyWord()))) {
                Object[] oArray;

                if (" BETWEEN ".equals(criteriaItem.getKeyWord()) || " IN ".equals(criteriaItem.getKeyWord()) || " NOT IN ".equals(criteriaItem.getKeyWord())) {
                    oArray = criteriaItem.getValuesCopy();
                } else {
                    oArray = new Object[]{criteriaItem.getValue()};
                }

                final StringBuilder stringBuilder = new StringBuilder();
                final Calendar calendar = Calendar.getInstance();

                for (Object v : oArray) {
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append(COMMA).append(SPACE);
                    }

                    if (v instanceof Date) {
                        calendar.setTime((Date) v);
                        if (calendar.get(Calendar.AM_PM) == 0
                                && calendar.get(Calendar.HOUR) == 0
                                && calendar.get(Calendar.MINUTE) == 0
                                && calendar.get(Calendar.SECOND) == 0
                                && calendar.get(Calendar.MILLISECOND) == 0) {
                            stringBuilder.append(standardSimpleDateFormat.format(v));
                        } else {
                            stringBuilder.append(standardSimpleDateTimeFormat.format(v));
                        }
                    } else {
                        if (v instanceof Number) {
                            if (v instanceof Integer || v instanceof Short || v instanceof Long || v instanceof BigInteger) {
                                stringBuilder.append(Formatting.getIntegerFormatInstance().format(v));
                            } else {
                                stringBuilder.append(Formatting.getDecimalFormatInstance().format(v));
                            }
                        } else {
                            stringBuilder.append(v);
                        }
                    }
                }

                value = stringBuilder.toString();
            }

            // each item is written as field^keyword^value^
            sb.append(StyleConvertor.toDatabaseStyle(fieldName));
            sb.append("^");
            sb.append(keyWord);
            sb.append("^");
            sb.append((value == null ? EMPTY : value));
            sb.append("^");

        }

        return sb.toString();
    }

    /**
     * Manual check of getTimeHhmmssFormatValue, printed to standard output. By the rules above the
     * six inputs give 12:29:01, null, 12:29:00, null, 12:11:00 and null.
     */
    public static void main(String[] args) {
        String sss = getTimeHhmmssFormatValue("12:29:01");
        
        System.out.println("----:" + sss);
        
        sss = getTimeHhmmssFormatValue("12:29:61");
        
        System.out.println("----2:" + sss);
        
        sss = getTimeHhmmssFormatValue("12:29");
        
        System.out.println("----3:" + sss);
        
        sss = getTimeHhmmssFormatValue("12:69:01");
        
        System.out.println("----4:" + sss);
        
        sss = getTimeHhmmssFormatValue("1211");
        
        System.out.println("----5:" + sss);
        
        sss = getTimeHhmmssFormatValue("1211x");
        
        System.out.println("----6:" + sss);
    }

    /**
     * The value of name in a parameter string of caret-separated name^=^value pairs, e.g.
     * getReportParamterValue("SUBJECT^=^Invoice^ATTACHMENTNAME^=^INV001", "SUBJECT") gives
     * "Invoice"; null when the name is absent.
     */
    public static synchronized String getReportParamterValue(String parameterString, String name) {
        if (parameterString == null || name == null) {
            return null;
        }
        // split with -1 keeps empty tokens, so an empty value such as "A^=^^" is found as ""
        // rather than missed.
        String[] tokens = parameterString.split("\\^", -1);
        // The bound i + 2 < tokens.length keeps tokens[i + 2] in range when name and "=" are the
        // last two tokens.
        for (int i = 0; i + 2 < tokens.length; i++) {
            if (name.equals(tokens[i]) && "=".equals(tokens[i + 1])) {
                return tokens[i + 2];
            }
        }
        return null;
    }

    /**
     * The SQL with each "?" outside quotes replaced by its parameter as a literal (text quoted
     * with quotes doubled, numbers as they are, dates as TO_DATE, null as NULL), for handing a
     * complete where clause to the report engine.
     */
    public static synchronized String toOracleSqlString(String sql, Object[] parameters) {
        if (sql == null) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder(sql.length() + 32);
        boolean inQuotes = false;
        int parameterIndex = 0;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '\'') {
                // A doubled quote inside a literal toggles the state twice and leaves it as it
                // was, so the ? in 'it''s ?' is kept as text.
                inQuotes = !inQuotes;
                stringBuilder.append(c);
            } else if (c == '?' && !inQuotes && parameters != null && parameterIndex < parameters.length) {
                stringBuilder.append(toSqlLiteral(parameters[parameterIndex++]));
            } else {
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Writes one bind value as an Oracle literal for toOracleSqlString, choosing the form by the
     * value's runtime type.
     */
    private static String toSqlLiteral(Object parameter) {
        if (parameter == null) {
            return "NULL";
        } else if (parameter instanceof BigDecimal) {
            // toPlainString avoids exponent notation, so a BigDecimal of 1E+3 is written as 1000.
            return ((BigDecimal) parameter).toPlainString();
        } else if (parameter instanceof Number) {
            return parameter.toString();
        } else if (parameter instanceof Date) {
            // Dates are written to the second, so milliseconds are dropped, and the text is read
            // back with the matching TO_DATE mask.
            return "TO_DATE('" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) parameter) + "', 'YYYY-MM-DD HH24:MI:SS')";
        }
        // Any other type, such as a String or Boolean, is written through toString in quotes with
        // single quotes doubled, so it's becomes 'it''s'.
        return "'" + parameter.toString().replace("'", "''") + "'";
    }

    /**
     * Whether a price came from a price book (so that a price-book-only refresh applies): the
     * code names a sales price book (SALEPB_MAS) for "SALES", else a purchase price book
     * (PURPB_MAS).
     */
    public static synchronized boolean bRefreshPriceByPbCode(String type, String pbCode) {
        if (pbCode == null || pbCode.trim().isEmpty()) {
            return false;
        }
        // Only "SALES" and "SALE" select the sales table; any other type, including null, checks
        // PURPB_MAS.
        String table = "SALES".equals(type) || "SALE".equals(type) ? "SALEPB_MAS" : "PURPB_MAS";
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT 1 FROM " + table + " WHERE DOC_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, pbCode);
            resultSet = preparedStatement.executeQuery();
            // True when at least one price book row has this DOC_ID.
            return resultSet.next();
        } catch (Throwable throwable) {
            LOG.error("error checking price book " + pbCode, throwable);
            return false;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
}
