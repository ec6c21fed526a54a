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
            sb.append("SELECT ").append(columnName).append(" FROM ").append(tableName).append(" WHERE REC_KEY = ?");
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(sb.toString(),
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, recKey);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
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
        final List<Object> epLocList = LocalPersistence.getResultList(EpLoc.class, "SELECT NAME FROM EP_LOC WHERE LOC_ID = ? AND ORG_ID = ?", new Object[]{locId, orgId});
        if ((epLocList != null) && (!epLocList.isEmpty())) {
            final EpLoc epLoc = (EpLoc) epLocList.get(0);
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
        List<Object> list = LocalPersistence.getResultList(EpUser.class, "SELECT PACK_ID FROM EP_USER WHERE USER_ID = ? ", new Object[]{applicationHome.getUserId()});
        if ((list != null) && (!list.isEmpty())) {
            final EpUser epUser = (EpUser) list.get(0);
            packId = epUser.getPackId();
            list.clear();
            if ((packId != null) && (!packId.isEmpty())) {
                return packId;
            }
        }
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
        list = LocalPersistence.getResultList(EpSysSetting.class, "SELECT SET_STRING FROM EP_SYS_SETTING WHERE SET_ID = ? ", new Object[]{"SYS_PACKAGE"});
        if ((list != null) && (!list.isEmpty())) {
            final EpSysSetting epSysSetting = (EpSysSetting) list.get(0);
            packId = epSysSetting.getSetString();
            list.clear();
            if ((packId != null) && (!packId.isEmpty())) {
                return packId;
            }
        }
        packId = "standard";
        return packId;
    }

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
            preparedStatement.setObject(2, setOrgId);
            preparedStatement.setObject(3, settingId.toUpperCase());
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
                    "SELECT SET_STRING FROM EP_APP_SETTING WHERE APP_CODE = ? AND UPPER(SET_ID) = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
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
                        appName = appPackName;
                    }
                }
                LocalPersistence.closeResultSet(resultSet);
            } else {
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
                    appName = appCode;
                }
            }
        } catch (Throwable t) {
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
}
