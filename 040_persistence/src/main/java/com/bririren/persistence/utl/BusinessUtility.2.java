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
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BusinessUtility {

    private static final Log LOG = LogFactory.getLog(BusinessUtility.class);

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
                return appCode;
            }
        }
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
        titleStringBuilder.append(appId);
        titleStringBuilder.append(".");
        titleStringBuilder.append(applicationHome.getAppCode());
        titleStringBuilder.append(" ]");
        return titleStringBuilder.toString();
    }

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

    public static synchronized boolean checkPrivilege(String userId, String locId, String appCode, String priId) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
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
            if(adminFlg == null) {
                return false;
            } else if("Y".equals(adminFlg)) {
                return true;
            } else {
                String alteredAppCode;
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
            LOG.error("error checking privilege", t);
            return false;
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public static synchronized String getNumberGroupingSeparator() {
        java.util.Locale defaultLocale = java.util.Locale.getDefault();
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(defaultLocale);
        java.text.DecimalFormatSymbols nfs = ((java.text.DecimalFormat)nf).getDecimalFormatSymbols();
        String numberGroupingSeparator;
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

    public static synchronized String getSmoothedFormattedString(String numberStr) {
        if(numberStr == null || numberStr.trim().length() == 0) {
            return numberStr;
        }
        String numberGroupingSeparator = getNumberGroupingSeparator();
        if(",".equals(numberGroupingSeparator)) {
            return numberStr.replaceAll(",", "");
        } else {
            return numberStr.replaceAll(".".equals(numberGroupingSeparator) ? "\\." : numberGroupingSeparator, "").replaceAll(",", ".");
        }
    }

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

    public static synchronized String getXcurrId(String orgId) {
        try {
            List<Object> entities = LocalPersistence.getResultList(
                EpOrg.class,
                "SELECT CURR_ID, XCURR_ID FROM EP_ORG WHERE ORG_ID = ? ",
                new Object[] { orgId });
            if(entities == null || entities.isEmpty()) {
                return null;
            }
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

    public static synchronized BigDecimal getCurrRate(String orgId, String currId, java.util.Date docDate, Character currType) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            BigDecimal currRate = null;
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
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

    public static synchronized BigDecimal getCustomCurrRate(String orgId, String currId, java.util.Date docDate) {
        return getCurrRate(orgId, currId, docDate, new Character('C'));
    }
}
