/*
 * Builds paths to the standard and per-user UI customisation properties files under `appcfg` in
 * the working directory. It loads and merges them, with user entries overriding standard ones. It
 * writes user entries back with the keys in sorted order. It also loads system constants, filling
 * in their display names for the current charset through local persistence.
 */
package com.bririren.epbtable.utl;

import com.bririren.framework.ConfigUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpbCtblCommonUtility {

    /**
     * Builds `<user.dir>/appcfg/standard/app/<packId>_cui.properties`, using `packId` exactly as
     * given. For example, "ABC" gives `ABC_cui.properties`. The directory comes from
     * `USER_DIR_PATH`, which is captured when the class loads.
     */
    public static String getStandardPropertiesFile(String packId) {
        String standardPropertiesFileName = new StringBuilder()
                .append(USER_DIR_PATH)
                .append(System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR))
                .append("appcfg")
                .append(System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR))
                .append("standard")
                .append(System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR))
                .append("app")
                .append(System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR))
                .append(packId)
                .append(UNDERSCORE)
                .append(CUSTOMIZE_UI)
                .append(".")
                .append("properties")
                .toString();

        return standardPropertiesFileName;
    }

    /**
     * Both ids are trimmed and lowercased. For example, " ABC " and "U01" give
     * `abc_cui_u01.properties` under `<user.dir>/appcfg/<package name>/user`. A null id throws
     * here.
     */
    public static String getUserPropertiesFile(String packId, String usrId) {
        String propertyName = new StringBuilder()
                .append(packId.trim().toLowerCase())
                .append(UNDERSCORE)
                .append(CUSTOMIZE_UI)
                .append(UNDERSCORE)
                .append(usrId.trim().toLowerCase())
                .toString();

        // Unlike the standard path, `user.dir` is read again on each call.
        String userDirPath = System.getProperty(SYSTEM_PROPERTY_USER_DIR);
        String packName = ConfigUtility.getPackageName();
        String userPropertiesFileName = userDirPath + System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR) + "appcfg" + System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR) + packName + System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR) + "user" + System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR) +
                propertyName + "."
                + "properties";

        return userPropertiesFileName;
    }

    /**
     * The user properties are applied after the standard ones, so a shared key takes the user
     * value. For example, standard a=1 and user a=2 gives a=2.
     */
    public static Properties loadAppPropertiesFile(String packId, String usrId) {
        try {
            Properties mergedProperties = new Properties();

            String standardPropertiesFileName = getStandardPropertiesFile(packId);
            String userPropertiesFileName = getUserPropertiesFile(packId, usrId);

            // A missing file yields empty properties, and a failed read yields null. Both cases
            // are tolerated by the null checks below.
            Properties standardProperties = loadPropertiesFile(standardPropertiesFileName);
            Properties userProperties = loadPropertiesFile(userPropertiesFileName);

            if (standardProperties != null) {
                mergedProperties.putAll(standardProperties);
            }

            if (userProperties != null) {
                mergedProperties.putAll(userProperties);
            }
            return mergedProperties;
        } catch (Throwable t) {
            LOG.error("failed to loadProperties", t);
            return null;
        }
    }

    /**
     * Returns empty properties when the file does not exist. Returns null only when creating or
     * reading fails.
     */
    public static Properties loadPropertiesFile(String propertiesFileName) {
        try {
            File propertiesFile = new File(propertiesFileName);
            Properties properties = new Properties();
            if (propertiesFile.exists()) {
                FileInputStream inputStream = new FileInputStream(propertiesFile);
                properties.load(inputStream);
                closeIO(inputStream);
            }
            return properties;
        } catch (Throwable t) {
            LOG.error("failed to loadProperties", t);
            return null;
        }
    }

    /**
     * Null or empty input leaves the file untouched. The new entries are merged into the existing
     * user file, so keys not passed in are kept. An unreadable existing file is treated as empty.
     * Write failures are only logged.
     */
    public static void persistProperties(String packId, String usrId, Properties properties) {
        if (properties == null || properties.isEmpty()) {
            return;
        }
        String userPropertiesFileName = getUserPropertiesFile(packId, usrId);
        Properties existingUserProperties = loadPropertiesFile(userPropertiesFileName);
        if (existingUserProperties == null) {
            existingUserProperties = new Properties();
        }
        existingUserProperties.putAll(properties);
        File userPropertiesFile = new File(userPropertiesFileName);
        persistProperties(existingUserProperties, userPropertiesFile);
    }

    /**
     * Constants come back sorted by value. Each one gets the name from every language row for the
     * current charset whose value equals its own. When several rows match, the last one wins.
     * Constants without a match keep their existing name.
     */
    public static List<EpSysConstant> getConstantList(String glTable, String glColumn) {
        List<Object> constantlist = LocalPersistence.getResultList(EpSysConstant.class,
                "SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE ASC", new Object[]{glTable, glColumn});
        List<Object> constantLanglist = LocalPersistence.getResultList(EpSysConstantLang.class,
                "SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND CHARSET = ?", new Object[]{glTable, glColumn, EpbSharedObjects.getCharset()});
        List<EpSysConstant> sysConstantlist = new ArrayList<EpSysConstant>();
        for (Object object : constantlist) {
            EpSysConstant epSysConstant = (EpSysConstant) object;
            if (!constantLanglist.isEmpty()) {
                for (Object object2 : constantLanglist) {
                    if (epSysConstant.getValue().equals(((EpSysConstantLang) object2).getValue())) {
                        epSysConstant.setValueName(((EpSysConstantLang) object2).getValueName());
                    }
                }
            }
            sysConstantlist.add(epSysConstant);
        }
        return sysConstantlist;
    }

    private static boolean persistProperties(Properties properties, File propertiesFile) {
        BufferedOutputStream bout = null;
        try {
            // Opening with append set to false truncates the file, so it ends up holding exactly
            // the merged entries.
            bout = new BufferedOutputStream(new FileOutputStream(propertiesFile, false));
            // writes the keys in sorted order
            Properties p = new Properties() {
                @Override
                public synchronized Enumeration<Object> keys() {
                    Enumeration<Object> keysEnum = super.keys();
                    Vector keyList = new Vector();
                    while (keysEnum.hasMoreElements()) {
                        keyList.add(keysEnum.nextElement());
                    }
                    // Keys are sorted by their natural order. String keys sort lexicographically,
                    // so "a.b" comes before "b".
                    Collections.sort(keyList);
                    return keyList.elements();
                }
            };
            p.putAll(properties);
            p.store(bout, null);
            p.clear();
            // Clears the resource bundle cache so that bundles loaded later are read again from
            // disk rather than served from the cache.
            ResourceBundle.clearCache();
            return true;
        } catch (Throwable t) {
            LOG.error("error persisting properties", t);
            return false;
        } finally {
            closeIO(bout);
        }
    }

    /**
     * Null-safe. A failure to close is logged and not thrown, so callers in `finally` blocks never
     * receive an exception from it.
     */
    private static synchronized void closeIO(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            LOG.error("error closing resource", e);
        }
    }

    private static final Log LOG = LogFactory.getLog(EpbCtblCommonUtility.class);
    private static final String SYSTEM_PROPERTY_FILE_SEPARATOR = "file.separator";
    private static final String SYSTEM_PROPERTY_USER_DIR = "user.dir";
    private static final String UNDERSCORE = "_";
    private static final String CUSTOMIZE_UI = "cui";
    private static final String USER_DIR_PATH = System.getProperty(SYSTEM_PROPERTY_USER_DIR);

}
