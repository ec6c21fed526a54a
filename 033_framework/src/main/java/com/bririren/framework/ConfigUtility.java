/*
 * Loads and saves layered .properties configuration for blocks, applications, libraries, common
 * settings, per-user preferences and lists of values (LOVs), all stored under a folder named by a
 * system property. Each load fills a fresh Properties from ResourceBundles found through
 * BundleControl: the default package "standard" first, then the chosen package, and the root
 * locale before the requested one, so later layers overwrite earlier keys. Each update merges the
 * current effective values with new ones, drops keys whose value equals a lower layer, and
 * rewrites one locale-specific file, after which the bundle cache is cleared. Apart from the
 * accessors for the shared package name and config flag, every method is static synchronized on
 * the class.
 */
package com.bririren.framework;

import java.awt.Dimension;
import java.beans.PropertyDescriptor;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Files live under <appConfigFolderPath>/<package>/ in the subfolders common, lib, app, user and
 * lov; the package name picks which folder the load and update methods read and write.
 */
public class ConfigUtility {

//====================================
//  Methods
//====================================
    public static void setPackageName(String packageName) {
        // Trims and lowercases the name so it matches the lowercased package folder names that the
        // update methods build; a null name throws NullPointerException.
        ConfigUtility.packageName = packageName.trim().toLowerCase();
    }

    public static String getPackageName() {
        // Holds "standard" until setPackageName is called, and is the package the overloads
        // without a package argument fall back to.
        return packageName;
    }

    public static boolean isConfigAllowed() {
        return configAllowed;
    }

    public static void setConfigAllowed(boolean configAllowed) {
        ConfigUtility.configAllowed = configAllowed;
    }

    /**
     * Each overload chain adds the default locale, then the shared package name, and ends in the
     * three-argument form.
     */
    public static synchronized Properties loadBlockConfig(Block block) {
        return loadBlockConfig(block, Locale.getDefault());
    }

    public static synchronized Properties loadBlockConfig(Block block, Locale locale) {
        return loadBlockConfig(block, packageName, locale);
    }

    /**
     * Block config comes only from the common bundles: each field of the block's template classes
     * gets its common keys, prefixed with the block name.
     */
    public static synchronized Properties loadBlockConfig(Block block, String packageName, Locale locale) {
        Properties blockConfig = new Properties();
        buildBlockConfig(blockConfig, block, packageName, locale);
        return blockConfig;
    }

    public static synchronized Properties loadBlocksConfig(Block topBlock) {
        return loadBlocksConfig(topBlock, Locale.getDefault());
    }

    public static synchronized Properties loadBlocksConfig(Block topBlock, Locale locale) {
        return loadBlocksConfig(topBlock, packageName, locale);
    }

    /**
     * Walks the block tree depth first; a sub-block key equal to a parent key overwrites the
     * parent's value because it is put later.
     */
    public static synchronized Properties loadBlocksConfig(Block topBlock, String packageName, Locale locale) {
        Properties blocksConfig = new Properties();
        buildBlockConfigChain(blocksConfig, topBlock, packageName, locale);
        return blocksConfig;
    }

    public static synchronized Properties loadAppConfig(Application application, boolean applyUserConfig) {
        return loadAppConfig(application, applyUserConfig, Locale.getDefault());
    }

    public static synchronized Properties loadAppConfig(
            Application application, boolean applyUserConfig, Locale locale) {
        return loadAppConfig(application, applyUserConfig, packageName, locale);
    }

    /**
     * Layers in order block configs, then app-only config, then user preferences, and each later
     * putAll overwrites the same key; a null app code stops after the block layer.
     */
    public static synchronized Properties loadAppConfig(Application application, boolean applyUserConfig,
            String packageName, Locale locale) {
        Properties appConfig = new Properties();
        Block[] blocks = application.getBlocks();
        if (blocks != null) {
            for (Block block : blocks) {
                Properties blockConfig = loadBlockConfig(block, packageName, locale);
                appConfig.putAll(blockConfig);
                blockConfig.clear();
            }
            Arrays.fill(blocks, null);
        }
        ApplicationHome applicationHome = application.getApplicationHome();
        String appCode = applicationHome.getAppCode();
        if (appCode == null) {
            return appConfig;
        }
        Properties appOnlyConfig = loadAppOnlyConfig(appCode, packageName, locale);
        appConfig.putAll(appOnlyConfig);
        appOnlyConfig.clear();
        String userId = applicationHome.getUserId();
        // The user layer needs both a user id and the flag; the update methods pass false, so user
        // preferences are never merged into the app file they write.
        if (userId != null && applyUserConfig) {
            fillConfigWithUserProperties(appConfig, packageName, appCode, userId);
            return appConfig;
        }
        return appConfig;
    }

    /**
     * Same layering as the Application form but without the block layer, so no common-derived
     * field titles are included.
     */
    public static synchronized Properties loadAppConfig(String appCode, String userId,
            boolean applyUserConfig, String packageName, Locale locale) {
        Properties appConfig = new Properties();
        if (appCode == null) {
            return appConfig;
        }
        Properties appOnlyConfig = loadAppOnlyConfig(appCode, packageName, locale);
        appConfig.putAll(appOnlyConfig);
        appOnlyConfig.clear();
        if (userId != null && applyUserConfig) {
            fillConfigWithUserProperties(appConfig, packageName, appCode, userId);
            return appConfig;
        }
        return appConfig;
    }

    public static synchronized Properties loadAppOnlyConfig(String appCode) {
        return loadAppOnlyConfig(appCode, Locale.getDefault());
    }

    public static synchronized Properties loadAppOnlyConfig(String appCode, Locale locale) {
        return loadAppOnlyConfig(appCode, packageName, locale);
    }

    /**
     * Root bundles are read first and the locale's bundles laid over them; for fr_FR a key present
     * in both keeps the fr_FR value.
     */
    public static synchronized Properties loadAppOnlyConfig(
            String appCode, String packageName, Locale locale) {
        Properties appOnlyConfig = new Properties();
        fillConfigWithAppProperties(appOnlyConfig, packageName, appCode, Locale.ROOT);
        // For Locale.ROOT a second pass would only reread the same bundles, so it is skipped.
        if (!Locale.ROOT.equals(locale)) {
            fillConfigWithAppProperties(appOnlyConfig, packageName, appCode, locale);
        }
        return appOnlyConfig;
    }

    public static synchronized Properties loadLibConfig(String libName) {
        return loadLibConfig(libName, Locale.getDefault());
    }

    public static synchronized Properties loadLibConfig(String libName, Locale locale) {
        return loadLibConfig(libName, packageName, locale);
    }

    /**
     * Library config has root and locale layers like app config, but fillConfigWithLibProperties
     * reads no default-package layer.
     */
    public static synchronized Properties loadLibConfig(String libName, String packageName, Locale locale) {
        Properties libConfig = new Properties();
        fillConfigWithLibProperties(libConfig, packageName, libName, Locale.ROOT);
        if (!Locale.ROOT.equals(locale)) {
            fillConfigWithLibProperties(libConfig, packageName, libName, locale);
        }
        return libConfig;
    }

    public static synchronized Properties loadCommonConfig() {
        return loadCommonConfig(Locale.getDefault());
    }

    public static synchronized Properties loadCommonConfig(Locale locale) {
        return loadCommonConfig(packageName, locale);
    }

    /**
     * Common config reads the default package and then the chosen package, each for root and then
     * for the locale.
     */
    public static synchronized Properties loadCommonConfig(String packageName, Locale locale) {
        Properties commonConfig = new Properties();
        fillConfigWithCommonProperties(commonConfig, packageName, Locale.ROOT);
        if (!Locale.ROOT.equals(locale)) {
            fillConfigWithCommonProperties(commonConfig, packageName, locale);
        }
        return commonConfig;
    }

    /**
     * Writes only what differs: current app config plus new values, minus keys equal to block
     * defaults and, for a non-root locale, minus keys equal to the root config. Returns false on a
     * failed folder or file creation or an I/O error.
     */
    public static synchronized boolean updateAppConfig(
            Application application, Properties newAppConfig, String packageName, Locale locale) {
        Properties toPersist = new Properties();
        try {
            String appConfigFolderPath = getAppConfigFolderPath();
            File appConfigFolder = new File(appConfigFolderPath);
            // mkdir creates only the last directory, so the folder named by the system property
            // must have an existing parent; failure is reported as false rather than thrown.
            if (!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
                return false;
            }
            File packageFolder = new File(appConfigFolder, packageName.toLowerCase());
            if (!packageFolder.exists() && !packageFolder.mkdir()) {
                return false;
            }
            File appFolder = new File(packageFolder, APP_FOLDER_NAME);
            if (!appFolder.exists() && !appFolder.mkdir()) {
                return false;
            }
            // The old config is loaded without the user layer, so the file written holds no user
            // preferences.
            Properties oldAppConfig = loadAppConfig(application, false, packageName, locale);
            toPersist.putAll(oldAppConfig);
            oldAppConfig.clear();
            // New values are put after the old ones, so on a shared key the new value wins.
            toPersist.putAll(newAppConfig);
            Block[] blocks = application.getBlocks();
            if (blocks != null) {
                for (Block block : blocks) {
                    // Unlike loadAppConfig, this path calls trim on the app code and so needs it
                    // to be non-null.
                    Properties blockConfig = loadUpdateBlockConfig(
                            block, packageName, application.getApplicationHome().getAppCode().trim().toLowerCase(), locale);
                    for (String key : blockConfig.stringPropertyNames()) {
                        // A key is dropped only when its value equals the block default exactly; a
                        // key with a different value stays in the file.
                        if (toPersist.containsKey(key) && toPersist.getProperty(key).equals(blockConfig.getProperty(key))) {
                            toPersist.remove(key);
                        }
                    }
                    blockConfig.clear();
                }
                Arrays.fill(blocks, null);
            }
            // For a localized file, keys equal to the root-locale config are removed; if root has
            // a.title=Name and the fr value is also Name, the key is left out of the fr file.
            if (!Locale.ROOT.equals(locale)) {
                Properties basicAppConfig = loadAppConfig(application, false, packageName, Locale.ROOT);
                for (String key : basicAppConfig.stringPropertyNames()) {
                    if (toPersist.containsKey(key) && toPersist.getProperty(key).equals(basicAppConfig.getProperty(key))) {
                        toPersist.remove(key);
                    }
                }
                basicAppConfig.clear();
            }
            String baseName = application.getApplicationHome().getAppCode().trim().toLowerCase();
            // An app code "Sales" with fr_FR gives "sales_fr_FR.properties"; with Locale.ROOT it
            // gives "sales.properties".
            String appFileName = buildFileName(baseName, locale);
            File appFile = new File(appFolder, appFileName);
            if (!appFile.exists() && !appFile.createNewFile()) {
                return false;
            }
            // persistProperties replaces the whole file content with toPersist, so keys absent
            // from it disappear from the file.
            return persistProperties(toPersist, appFile);
        } catch (IOException ex) {
            LOG.error("error updating app config", ex);
            return false;
        } finally {
            toPersist.clear();
        }
    }

    /**
     * String-based form of the app update; it has no Application and so does no pruning against
     * block defaults.
     */
    public static synchronized boolean updateAppConfig(String appCode, String userId,
            Properties newAppConfig, String packageName, Locale locale) {
        Properties toPersist = new Properties();
        try {
            String appConfigFolderPath = getAppConfigFolderPath();
            File appConfigFolder = new File(appConfigFolderPath);
            if (!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
                return false;
            }
            File packageFolder = new File(appConfigFolder, packageName.toLowerCase());
            if (!packageFolder.exists() && !packageFolder.mkdir()) {
                return false;
            }
            File appFolder = new File(packageFolder, APP_FOLDER_NAME);
            if (!appFolder.exists() && !appFolder.mkdir()) {
                return false;
            }
            // The user id is passed but the user layer is off, so it has no effect on what is
            // written.
            Properties oldAppConfig = loadAppConfig(appCode, userId, false, packageName, locale);
            toPersist.putAll(oldAppConfig);
            oldAppConfig.clear();
            toPersist.putAll(newAppConfig);
            if (!Locale.ROOT.equals(locale)) {
                Properties basicAppConfig = loadAppConfig(appCode, userId, false, packageName, Locale.ROOT);
                for (String key : basicAppConfig.stringPropertyNames()) {
                    if (toPersist.containsKey(key) && toPersist.getProperty(key).equals(basicAppConfig.getProperty(key))) {
                        toPersist.remove(key);
                    }
                }
                basicAppConfig.clear();
            }
            String baseName = appCode.trim().toLowerCase();
            String appFileName = buildFileName(baseName, locale);
            File appFile = new File(appFolder, appFileName);
            if (!appFile.exists() && !appFile.createNewFile()) {
                return false;
            }
            return persistProperties(toPersist, appFile);
        } catch (IOException ex) {
            LOG.error("error updating app config", ex);
            return false;
        } finally {
            toPersist.clear();
        }
    }

    /**
     * Same merge-prune-write sequence as the app update, writing into the lib folder under the
     * library base name.
     */
    public static synchronized boolean updateLibConfig(String libBaseName, Properties newLibConfig, String packageName, Locale locale) {
        Properties toPersist = new Properties();
        try {
            String appConfigFolderPath = getAppConfigFolderPath();
            File appConfigFolder = new File(appConfigFolderPath);
            if (!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
                return false;
            }
            File packageFolder = new File(appConfigFolder, packageName.toLowerCase());
            if (!packageFolder.exists() && !packageFolder.mkdir()) {
                return false;
            }
            File libFolder = new File(packageFolder, LIB_FOLDER_NAME);
            if (!libFolder.exists() && !libFolder.mkdir()) {
                return false;
            }
            Properties oldLibConfig = loadLibConfig(libBaseName, packageName, locale);
            toPersist.putAll(oldLibConfig);
            oldLibConfig.clear();
            toPersist.putAll(newLibConfig);
            if (!Locale.ROOT.equals(locale)) {
                Properties basicLibConfig = loadLibConfig(libBaseName, packageName, Locale.ROOT);
                for (String key : basicLibConfig.stringPropertyNames()) {
                    if (toPersist.containsKey(key) && toPersist.getProperty(key).equals(basicLibConfig.getProperty(key))) {
                        toPersist.remove(key);
                    }
                }
                basicLibConfig.clear();
            }
            String libFileName = buildFileName(libBaseName, locale);
            File libFile = new File(libFolder, libFileName);
            if (!libFile.exists() && !libFile.createNewFile()) {
                return false;
            }
            return persistProperties(toPersist, libFile);
        } catch (IOException ex) {
            LOG.error("error updating common config", ex);
            return false;
        } finally {
            toPersist.clear();
        }
    }

    /**
     * Writes "common.properties" for the root locale or, for example, "common_fr.properties" for
     * Locale.FRENCH in the package's common folder.
     */
    public static synchronized boolean updateCommonConfig(Properties newCommonConfig, String packageName, Locale locale) {
        Properties toPersist = new Properties();
        try {
            String appConfigFolderPath = getAppConfigFolderPath();
            File appConfigFolder = new File(appConfigFolderPath);
            if (!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
                return false;
            }
            File packageFolder = new File(appConfigFolder, packageName.toLowerCase());
            if (!packageFolder.exists() && !packageFolder.mkdir()) {
                return false;
            }
            File commonFolder = new File(packageFolder, COMMON_FOLDER_NAME);
            if (!commonFolder.exists() && !commonFolder.mkdir()) {
                return false;
            }
            Properties oldCommonConfig = loadCommonConfig(packageName, locale);
            toPersist.putAll(oldCommonConfig);
            oldCommonConfig.clear();
            toPersist.putAll(newCommonConfig);
            if (!Locale.ROOT.equals(locale)) {
                Properties basicCommonConfig = loadCommonConfig(packageName, Locale.ROOT);
                for (String key : basicCommonConfig.stringPropertyNames()) {
                    if (toPersist.containsKey(key) && toPersist.getProperty(key).equals(basicCommonConfig.getProperty(key))) {
                        toPersist.remove(key);
                    }
                }
                basicCommonConfig.clear();
            }
            String commonFileName = buildFileName(COMMON_BASE_NAME, locale);
            File commonFile = new File(commonFolder, commonFileName);
            if (!commonFile.exists() && !commonFile.createNewFile()) {
                return false;
            }
            return persistProperties(toPersist, commonFile);
        } catch (IOException ex) {
            LOG.error("error updating common config", ex);
            return false;
        } finally {
            toPersist.clear();
        }
    }

    /**
     * Empties one package folder and refills it from a template package; returns false on the
     * guard cases or on any folder or copy failure.
     */
    public static synchronized boolean resetPackageConfigs(String resettingPackageName, String templatePackageName, boolean preserveUserPreferences) {
        // The default package and a reset of a package onto itself are refused; both checks ignore
        // case.
        if (resettingPackageName.equalsIgnoreCase(DEFAULT_PACKAGE_NAME)) {
            return false;
        }
        if (resettingPackageName.equalsIgnoreCase(templatePackageName)) {
            return false;
        }
        String appConfigFolderPath = getAppConfigFolderPath();
        File appConfigFolder = new File(appConfigFolderPath);
        if (!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
            return false;
        }
        File templatePackageFolder = new File(appConfigFolder, templatePackageName.toLowerCase());
        // A missing template folder is created, so a template with no files yields empty
        // subfolders rather than a failure.
        if (!templatePackageFolder.exists() && !templatePackageFolder.mkdir()) {
            return false;
        }
        File resettingPackageFolder = new File(appConfigFolder, resettingPackageName.toLowerCase());
        if (!resettingPackageFolder.exists()) {
            if (!resettingPackageFolder.mkdir()) {
                return false;
            }
        } else {
            // delete always returns true; with preserveUserPreferences the kept user folder leaves
            // the package folder non-empty, so it survives and the exists check below skips mkdir.
            if (!delete(resettingPackageFolder, preserveUserPreferences)) {
                return false;
            }
            if (!resettingPackageFolder.exists() && !resettingPackageFolder.mkdir()) {
                return false;
            }
        }
        // With the default package as template nothing is copied, and the reset package keeps no
        // files of its own except a preserved user folder.
        if (!templatePackageName.equalsIgnoreCase(DEFAULT_PACKAGE_NAME)) {
            File templateCommonFolder = new File(templatePackageFolder, COMMON_FOLDER_NAME);
            File resettingCommonFolder = new File(resettingPackageFolder, COMMON_FOLDER_NAME);
            if (!copyConfigFiles(templateCommonFolder, resettingCommonFolder)) {
                return false;
            }
            File templateLibFolder = new File(templatePackageFolder, LIB_FOLDER_NAME);
            File resettingLibFolder = new File(resettingPackageFolder, LIB_FOLDER_NAME);
            if (!copyConfigFiles(templateLibFolder, resettingLibFolder)) {
                return false;
            }
            File templateAppFolder = new File(templatePackageFolder, APP_FOLDER_NAME);
            File resettingAppFolder = new File(resettingPackageFolder, APP_FOLDER_NAME);
            if (!copyConfigFiles(templateAppFolder, resettingAppFolder)) {
                return false;
            }
            File templateLOVFolder = new File(templatePackageFolder, LOV_FOLDER_NAME);
            File resettingLOVFolder = new File(resettingPackageFolder, LOV_FOLDER_NAME);
            if (!copyConfigFiles(templateLOVFolder, resettingLOVFolder)) {
                return false;
            }
        }
        // Clears cached bundles for the caller's class loader so the next loads read the new
        // files.
        ResourceBundle.clearCache();
        return true;
    }

    /**
     * Copies a user's saved preferences into the app file for the given locale. Returns true
     * without writing when the user has no file or no properties; the user file itself is left in
     * place.
     */
    public static synchronized boolean packAppPreference(String appCode, String userId, String packageName, Locale locale) {
        Properties userProperties = new Properties();
        Properties appProperties = new Properties();
        try {
            // The default package is never written by this method.
            if (packageName.equalsIgnoreCase(DEFAULT_PACKAGE_NAME)) {
                return false;
            }
            String appConfigFolderPath = getAppConfigFolderPath();
            File appConfigFolder = new File(appConfigFolderPath);
            if (!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
                return false;
            }
            File packageFolder = new File(appConfigFolder, packageName.toLowerCase());
            if (!packageFolder.exists() && !packageFolder.mkdir()) {
                return false;
            }
            File userFolder = new File(packageFolder, USER_FOLDER_NAME);
            if (!userFolder.exists() && !userFolder.mkdir()) {
                return false;
            }
            // The app code and user id are lowercased here but not trimmed, unlike in
            // updateUserConfig.
            String userFileName = buildUserFileName(appCode, userId);
            File userFile = new File(userFolder, userFileName);
            if (!userFile.exists()) {
                return true;
            }
            fillConfigWithUserProperties(userProperties, packageName, appCode, userId);
            if (userProperties.isEmpty()) {
                return true;
            }
            // Reads the app bundles for this locale, default package then chosen package, and the
            // user's values overwrite them.
            fillConfigWithAppProperties(appProperties, packageName, appCode, locale);
            appProperties.putAll(userProperties);
            File appFolder = new File(packageFolder, APP_FOLDER_NAME);
            if (!appFolder.exists() && !appFolder.mkdir()) {
                return false;
            }
            // Writes to the locale-specific app file, the same name that updateAppConfig uses.
            String appFileName = buildFileName(appCode.trim().toLowerCase(), locale);
            File appFile = new File(appFolder, appFileName);
            if (!appFile.exists() && !appFile.createNewFile()) {
                return false;
            }
            return persistProperties(appProperties, appFile);
        } catch (IOException ex) {
            LOG.error("error packing app preferences", ex);
            return false;
        } finally {
            userProperties.clear();
            appProperties.clear();
        }
    }

    /**
     * Joins the trimmed lowercase base name with each non-empty locale part; " Common " with en_US
     * gives "common_en_US.properties", and with Locale.ROOT gives "common.properties".
     */
    public static synchronized String buildFileName(String baseName, Locale locale) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(baseName.trim().toLowerCase());
        if (!locale.getLanguage().isEmpty()) {
            stringBuilder.append(UNDERSCORE).append(locale.getLanguage());
        }
        if (!locale.getCountry().isEmpty()) {
            stringBuilder.append(UNDERSCORE).append(locale.getCountry());
        }
        if (!locale.getVariant().isEmpty()) {
            stringBuilder.append(UNDERSCORE).append(locale.getVariant());
        }
        stringBuilder.append(PROPERTIES_SUFFIX);
        return stringBuilder.toString();
    }

    /**
     * Any underscore marks a name as non-basic: "common.properties" is basic, while
     * "common_fr.properties" and user files such as "sales_bob.properties" are not.
     */
    public static synchronized boolean isBasicConfigFileName(String fileName) {
        return !fileName.contains(UNDERSCORE);
    }

    public static synchronized boolean removeUserConfig(String appCode, String userId) {
        return false;
    }

    /**
     * Deletes every file in the user folder of the shared package whose name ends with
     * "_<userId>.properties"; the folder and other files stay, and deletion results are not
     * checked.
     */
    public static synchronized boolean removeUserConfigs(String userId) {
        String appConfigFolderPath = getAppConfigFolderPath();
        File appConfigFolder = new File(appConfigFolderPath);
        if (!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
            return false;
        }
        // Uses the shared package name, which setPackageName has already lowercased.
        File packageFolder = new File(appConfigFolder, packageName);
        if (!packageFolder.exists() && !packageFolder.mkdir()) {
            return false;
        }
        File userFolder = new File(packageFolder, USER_FOLDER_NAME);
        if (!userFolder.exists() && !userFolder.mkdir()) {
            return false;
        }
        // Only the files of this user are removed; other users' files and the folder are kept.
        String userFileSuffix = (UNDERSCORE + userId.trim() + PROPERTIES_SUFFIX).toLowerCase();
        File[] userFiles = userFolder.listFiles();
        for (File userFile : userFiles) {
            // For userId "Bob" the suffix is "_bob.properties", matching a file such as
            // "sales_bob.properties".
            if (userFile.getName().endsWith(userFileSuffix)) {
                delete(userFile, false);
            }
        }
        Arrays.fill(userFiles, null);
        return true;
    }

    /**
     * Saves only layout keys of one block (column widths, sequences, sortings, criteria,
     * calculation and form sequences, table templates, required fields, divider location) into the
     * user's file; other keys in config are ignored.
     */
    static synchronized boolean updateUserConfig(Block block, Properties config) {
        Properties userProperties = new Properties();
        try {
            String appConfigFolderPath = getAppConfigFolderPath();
            File appConfigFolder = new File(appConfigFolderPath);
            if (!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
                return false;
            }
            File packageFolder = new File(appConfigFolder, packageName);
            if (!packageFolder.exists() && !packageFolder.mkdir()) {
                return false;
            }
            File userFolder = new File(packageFolder, USER_FOLDER_NAME);
            if (!userFolder.exists() && !userFolder.mkdir()) {
                return false;
            }
            // The app code and user id come from the block's value contexts; with no application
            // home nothing is written.
            ApplicationHome applicationHome = searchBlockHome(block);
            if (applicationHome == null) {
                return false;
            }
            String appCode = applicationHome.getAppCode().trim().toLowerCase();
            // Calls trim on the user id, so the application home must carry a non-null user id.
            String userId = applicationHome.getUserId().trim().toLowerCase();
            String userFileName = buildUserFileName(appCode, userId);
            File userFile = new File(userFolder, userFileName);
            if (!userFile.exists() && !userFile.createNewFile()) {
                return false;
            }
            // Existing user values are read first, so keys saved earlier for other blocks survive
            // the rewrite.
            fillConfigWithUserProperties(userProperties, packageName, appCode, userId);
            for (String key : config.stringPropertyNames()) {
                if (PropertyUtility.isColumnWidthProperty(block.getEffectiveName(), key)
                        || PropertyUtility.isColumnSequence(block.getEffectiveName(), key)
                        || PropertyUtility.isColumnSortings(block.getEffectiveName(), key)
                        || PropertyUtility.isCriteriaSequence(block.getEffectiveName(), key)
                        || PropertyUtility.isCalculationSequence(block.getEffectiveName(), key)
                        || PropertyUtility.isTableTemplates(block.getEffectiveName(), key)
                        || PropertyUtility.isFormSequence(block.getEffectiveName(), key)
                        || PropertyUtility.isRequiredFields(block.getEffectiveName(), key)
                        || PropertyUtility.isDividerLocation(block.getEffectiveName(), key)) {
                    String value = config.getProperty(key);
                    userProperties.setProperty(key, value);
                }
            }
            return persistProperties(userProperties, userFile);
        } catch (IOException ex) {
            LOG.error("error updating user config", ex);
            return false;
        } finally {
            userProperties.clear();
        }
    }

    /**
     * Saves the column widths, column sequence and LOV size of the block into
     * "<lovId>_lov.properties"; "Cust" gives "cust_lov.properties".
     */
    static synchronized boolean updateLOVConfig(Block block, String lovId, Properties config) {
        Properties lovProperties = new Properties();
        try {
            String appConfigFolderPath = getAppConfigFolderPath();
            File appConfigFolder = new File(appConfigFolderPath);
            if (!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
                return false;
            }
            File packageFolder = new File(appConfigFolder, packageName);
            if (!packageFolder.exists() && !packageFolder.mkdir()) {
                return false;
            }
            File lovFolder = new File(packageFolder, LOV_FOLDER_NAME);
            if (!lovFolder.exists() && !lovFolder.mkdir()) {
                return false;
            }
            String lovFileName = (lovId + UNDERSCORE + LOV_FOLDER_NAME + PROPERTIES_SUFFIX).toLowerCase();
            File lovFile = new File(lovFolder, lovFileName);
            if (!lovFile.exists() && !lovFile.createNewFile()) {
                return false;
            }
            // Earlier LOV values are loaded first and only the matching keys are overwritten.
            fillConfigWithLOVProperties(lovProperties, lovId);
            for (String key : config.stringPropertyNames()) {
                if (PropertyUtility.isColumnWidthProperty(block.getEffectiveName(), key)
                        || PropertyUtility.isColumnSequence(block.getEffectiveName(), key)
                        || PropertyUtility.isLOVSize(block.getEffectiveName(), key)) {
                    String value = config.getProperty(key);
                    lovProperties.setProperty(key, value);
                }
            }
            return persistProperties(lovProperties, lovFile);
        } catch (IOException ex) {
            LOG.error("error updating LOV config", ex);
            return false;
        } finally {
            lovProperties.clear();
        }
    }

    /**
     * App-only config for the default locale and shared package, with the user layer added when a
     * user id is given; no block layer.
     */
    static synchronized Properties loadAppUserConfig(String appCode, String userId) {
        Properties appUserConfig = new Properties();
        Properties appOnlyConfig = loadAppOnlyConfig(appCode);
        appUserConfig.putAll(appOnlyConfig);
        appOnlyConfig.clear();
        if (userId == null) {
            return appUserConfig;
        }
        fillConfigWithUserProperties(appUserConfig, packageName, appCode, userId);
        return appUserConfig;
    }

    /**
     * Builds LOV display config: block defaults, then app column titles for the block, then saved
     * LOV values, then computed widths and sequence when none are saved.
     */
    static synchronized Properties loadLOVConfig(Block block, LOVBean lovBean) {
        Properties lovConfig = new Properties();
        buildBlockConfig(lovConfig, block, packageName, Locale.getDefault());
        String blockName = block.getEffectiveName();
        ValueContext[] valueContexts = block.getValueContexts();
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome != null) {
            Properties appOnlyConfig = loadAppOnlyConfig(applicationHome.getAppCode(), packageName, Locale.getDefault());
            for (String key : appOnlyConfig.stringPropertyNames()) {
                // Only title keys are taken from the app config, so other app settings do not
                // reach the LOV.
                if (PropertyUtility.isColumnTitleProperty(blockName, key)) {
                    lovConfig.put(key, appOnlyConfig.get(key));
                }
            }
            appOnlyConfig.clear();
        }
        Arrays.fill(valueContexts, null);
        // Saved LOV values come last and overwrite block defaults and app titles.
        fillConfigWithLOVProperties(lovConfig, lovBean.getLovId());
        Dimension dimension = PropertyUtility.getLOVSize(lovConfig, blockName);
        String[] selectingFieldNames = lovBean.getSelectingFieldNames();
        Map<String, Integer> columnWidths = PropertyUtility.getColumnWidths(lovConfig, blockName);
        if (columnWidths.isEmpty()) {
            // Splits the LOV width less 40 evenly; width 640 with 3 fields gives (640 - 40) / 3 =
            // 200 each. Needs at least one selecting field, as zero fields divide by zero.
            int width = (dimension.width - 40) / selectingFieldNames.length;
            for (String selectingFieldName : selectingFieldNames) {
                columnWidths.put(selectingFieldName, width);
            }
            PropertyUtility.updateColumnWidths(lovConfig, blockName, columnWidths);
        }
        columnWidths.clear();
        // Without a saved sequence, columns follow the order of the selecting field names.
        if (!PropertyUtility.containsColumnSequence(lovConfig, blockName)) {
            PropertyUtility.updateColumnSequence(lovConfig, blockName, selectingFieldNames);
        }

        return lovConfig;
    }
//====================================
//  Public Constants
//====================================
    public static final String APP_CONFIG_FOLDER_PATH = "appConfigFolderPath";
    public static final String APP_CONFIG_FOLDER_NAME = "appcfg";
    /**
     * Subfolder names under each package folder; LOV_FOLDER_NAME also forms the "_lov" suffix of
     * LOV file names.
     */
    public static final String COMMON_FOLDER_NAME = "common";
    public static final String APP_FOLDER_NAME = "app";
    public static final String USER_FOLDER_NAME = "user";
    public static final String LIB_FOLDER_NAME = "lib";
    public static final String LOV_FOLDER_NAME = "lov";
//====================================
//  Implementation Methods
//====================================

    private static synchronized ApplicationHome searchBlockHome(Block block) {
        ValueContext[] valueContexts = block.getValueContexts();
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }

    /**
     * Overwrites the file and stores the properties through a Properties subclass whose keys()
     * returns them sorted; any Throwable is logged and reported as false.
     */
    private static synchronized boolean persistProperties(Properties properties, File file) {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file, false));
            // keys are returned sorted so the stored file is ordered
            Properties sortedProperties = new Properties() {
                @Override
                public synchronized Enumeration<Object> keys() {
                    Enumeration keysEnum = super.keys();
                    Vector keyVector = new Vector();
                    while (keysEnum.hasMoreElements()) {
                        keyVector.add(keysEnum.nextElement());
                    }
                    // Sorting a raw Vector needs mutually comparable keys; a non-String key throws
                    // ClassCastException, which ends as a false return.
                    Collections.sort(keyVector);
                    return keyVector.elements();
                }
            };
            sortedProperties.putAll(properties);
            sortedProperties.store(bufferedOutputStream, null);
            sortedProperties.clear();
            // Without clearing the cache, later loads could return bundles read before this write.
            ResourceBundle.clearCache();
            return true;
        } catch (Throwable ex) {
            LOG.error("error persisting properties", ex);
            return false;
        } finally {
            closeIO(bufferedOutputStream);
        }
    }

    /**
     * The path is required; the RuntimeException is unchecked, so it passes through the
     * IOException handlers of the update methods.
     */
    private static synchronized String getAppConfigFolderPath() {
        String appConfigFolderPath = System.getProperty(APP_CONFIG_FOLDER_PATH);
        if (appConfigFolderPath == null) {
            throw new RuntimeException("Please set system property: " + APP_CONFIG_FOLDER_PATH);
        }
        return appConfigFolderPath;
    }

    /**
     * Gives the field names a block config covers: bean properties of the template class (getName
     * and getAge give name and age) plus each transformed field name.
     */
    private static synchronized Set<String> getConcernedKeys(
            Class templateClass, TransformSupport[] transformSupports) {
        Set<String> concernedKeys = new HashSet<>();
        PropertyDescriptor[] templateClassPropertyDescriptors = PropertyUtils.getPropertyDescriptors(templateClass);
        for (PropertyDescriptor propertyDescriptor : templateClassPropertyDescriptors) {
            // Every bean has the "class" property from getClass, which is not a field.
            if (!SKIPPING_PROPERTY.equals(propertyDescriptor.getName())) {
                concernedKeys.add(propertyDescriptor.getName());
            }
        }
        for (TransformSupport transformSupport : transformSupports) {
            concernedKeys.add(transformSupport.getTransformedFieldName());
        }
        return concernedKeys;
    }

    /**
     * ("Sales", "Bob") gives "sales_bob.properties"; the parts are lowercased but not trimmed.
     */
    private static synchronized String buildUserFileName(String appCode, String userId) {
        String userFileName = (appCode + UNDERSCORE + userId + PROPERTIES_SUFFIX).toLowerCase();
        return userFileName;
    }

    private static synchronized void buildBlockConfig(
            Properties feedBackConfig, Block block, String packageName, Locale locale) {
        Properties commonConfig = loadCommonConfig(packageName, locale);
        String basicName = block.getBasicName();
        Class basicTemplateClass = block.getTemplateClass();
        TransformSupport[] transformSupports = block.getTransformSupports();
        buildConfig(feedBackConfig, commonConfig, basicName, basicTemplateClass, transformSupports);
        // A block with a view template class also gets its view name prefixed entries from the
        // same common config.
        if (block.getViewTemplateClass() != null) {
            String viewName = block.getViewName();
            Class viewTemplateClass = block.getViewTemplateClass();
            buildConfig(feedBackConfig, commonConfig, viewName, viewTemplateClass, transformSupports);
        }
        commonConfig.clear();
        Arrays.fill(transformSupports, null);
    }

    private static synchronized Properties loadUpdateBlockConfig(Block block, String packageName, String appCode, Locale locale) {
        Properties blockConfig = new Properties();
        buildUpdateBlockConfig(blockConfig, block, packageName, appCode, locale);
        return blockConfig;
    }

    /**
     * Like buildBlockConfig, but adds the default package's title, tooltip and block keys for the
     * app, so updateAppConfig can prune those too.
     */
    private static synchronized void buildUpdateBlockConfig(Properties feedBackConfig, Block block,
            String packageName, String appCode, Locale locale) {
        Properties commonConfig = loadCommonConfig(packageName, locale);
        Properties defaultPackAppConfig = new Properties();
        fillConfigWithAppDeaultPackageTranslateProperties(defaultPackAppConfig, packageName, appCode, locale);
        String basicName = block.getBasicName();
        Class basicTemplateClass = block.getTemplateClass();
        TransformSupport[] transformSupports = block.getTransformSupports();
        buildConfig(feedBackConfig, commonConfig, basicName, basicTemplateClass, transformSupports);
        if (block.getViewTemplateClass() != null) {
            String viewName = block.getViewName();
            Class viewTemplateClass = block.getViewTemplateClass();
            buildConfig(feedBackConfig, commonConfig, viewName, viewTemplateClass, transformSupports);
        }
        // Translations are put last and overwrite common-derived values with the same key.
        feedBackConfig.putAll(defaultPackAppConfig);
        commonConfig.clear();
        defaultPackAppConfig.clear();
        Arrays.fill(transformSupports, null);
    }

    /**
     * Maps common keys onto one block: for block "order" and fields {name, age}, common
     * "name.title=Name" becomes "order.name.title=Name", and age, lacking "age.title", gets
     * "order.age.title=age".
     */
    private static synchronized void buildConfig(Properties feedBackConfig, Properties commonConfig,
            String blockName, Class templateClass, TransformSupport[] transformSupports) {
        Set<String> concernedKeys = getConcernedKeys(templateClass, transformSupports);
        for (String key : commonConfig.stringPropertyNames()) {
            // Block description keys are copied unchanged, without the block prefix.
            if (PropertyUtility.isBlockDescription(blockName, key)) {
                feedBackConfig.setProperty(key, commonConfig.getProperty(key));
                continue;
            }
            // Keys without a dot name no field, so they are skipped.
            if (!key.contains(".")) {
                continue;
            }
            // The field part ends at the first dot: "name.title" gives "name".
            String fieldNameCandidate = key.substring(0, key.indexOf("."));
            if (!concernedKeys.contains(fieldNameCandidate)) {
                continue;
            }
            feedBackConfig.setProperty(blockName + "." + key, commonConfig.getProperty(key));
            // Every matching key of each field is copied.
        }
        // fields without a common entry get their own name as title
        for (Iterator<String> iterator = concernedKeys.iterator(); iterator.hasNext();) {
            String concernedKey = iterator.next();
            String key = concernedKey + "." + "title";
            if (!commonConfig.containsKey(key)) {
                feedBackConfig.setProperty(blockName + "." + key, concernedKey);
            }
            // Removing each entry empties the local set as the loop goes.
            iterator.remove();
        }
    }

    /**
     * Recursion depth equals the block tree depth; getSubBlocks must return an array, empty for a
     * leaf, because the loop does not check null.
     */
    private static synchronized void buildBlockConfigChain(
            Properties feedBackConfig, Block block, String packageName, Locale locale) {
        Properties blockConfig = loadBlockConfig(block, packageName, locale);
        feedBackConfig.putAll(blockConfig);
        blockConfig.clear();
        Block[] subBlocks = block.getSubBlocks();
        for (Block subBlock : subBlocks) {
            buildBlockConfigChain(feedBackConfig, subBlock, packageName, locale);
        }
        Arrays.fill(subBlocks, null);
    }

    private static synchronized void fillConfigWithCommonProperties(
            Properties configToFill, String packageName, Locale locale) {
        // The default package is read first so the chosen package overwrites it; for the default
        // package itself only one pass runs.
        if (!DEFAULT_PACKAGE_NAME.equals(packageName)) {
            fillConfig(configToFill,
                    COMMON_BASE_NAME,
                    locale,
                    BundleControl.getCommonBundleControl(DEFAULT_PACKAGE_NAME));
            // ResourceBundle's cache is keyed by base name, locale and loader, not by Control, so
            // without clearing the second lookup could return the default package's cached bundle.
            ResourceBundle.clearCache();
        }
        fillConfig(configToFill,
                COMMON_BASE_NAME,
                locale,
                BundleControl.getCommonBundleControl(packageName));
    }

    private static synchronized void fillConfigWithAppProperties(
            Properties configToFill, String packageName, String appCode, Locale locale) {
        // Bundle base names are the trimmed lowercase app code, matching the file names the update
        // methods write.
        String baseName = appCode.trim().toLowerCase();
        if (!DEFAULT_PACKAGE_NAME.equals(packageName)) {
            fillConfig(configToFill,
                    baseName,
                    locale,
                    BundleControl.getAppBundleControl(DEFAULT_PACKAGE_NAME));
            ResourceBundle.clearCache();
        }
        fillConfig(configToFill,
                baseName,
                locale,
                BundleControl.getAppBundleControl(packageName));
    }

    /**
     * Reads only the default package's app bundle and keeps keys containing ".title", ".tooltip"
     * or ".block"; for the default package itself nothing is added.
     */
    private static synchronized void fillConfigWithAppDeaultPackageTranslateProperties(
            Properties configToFill, String packageName, String appCode, Locale locale) {
        String baseName = appCode.trim().toLowerCase();
        if (!DEFAULT_PACKAGE_NAME.equals(packageName)) {
            fillConfig(configToFill,
                    baseName,
                    locale,
                    BundleControl.getAppBundleControl(DEFAULT_PACKAGE_NAME));
            // The filter runs over everything in configToFill, so the map passed in should hold
            // only what was just loaded, as the fresh map from buildUpdateBlockConfig does.
            for (String key : configToFill.stringPropertyNames()) {
                if (!key.contains(TITLE_SUFFIX)
                        && !key.contains(TOOLTIP_SUFFIX)
                        && !key.contains(BLOCK_SUFFIX)) {
                    configToFill.remove(key);
                }
            }
            ResourceBundle.clearCache();
        }
    }

    /**
     * User preferences always use the root locale and the base name "<app>_<user>", lowercased and
     * trimmed.
     */
    private static synchronized void fillConfigWithUserProperties(
            Properties configToFill, String packageName, String appCode, String userId) {
        String baseName = appCode.trim().toLowerCase() + UNDERSCORE + userId.trim().toLowerCase();
        fillConfig(configToFill,
                baseName,
                Locale.ROOT,
                BundleControl.getUserBundleControl(packageName));
    }

    /**
     * Library bundles come only from the chosen package; there is no default-package layer.
     */
    private static synchronized void fillConfigWithLibProperties(Properties configToFill, String packageName, String libName, Locale locale) {
        String baseName = libName.trim().toLowerCase();
        fillConfig(configToFill,
                baseName,
                locale,
                BundleControl.getLibBundleControl(packageName));
    }

    /**
     * LOV bundles use a control built without a package name and the base name "<lovId>_lov".
     */
    private static synchronized void fillConfigWithLOVProperties(Properties configToFill, String lovId) {
        String baseName = lovId.trim().toLowerCase() + UNDERSCORE + LOV_FOLDER_NAME.trim().toLowerCase();
        fillConfig(configToFill,
                baseName,
                Locale.ROOT,
                BundleControl.getLOVBundleControl());
    }

    /**
     * Copies every key of the bundle, including keys of its parent bundles, which keySet includes;
     * a missing bundle is logged at debug level and leaves config unchanged.
     */
    private static synchronized void fillConfig(Properties config,
            String baseName, Locale locale, ResourceBundle.Control control) {
        try {
            ResourceBundle resourceBundle;
            resourceBundle = ResourceBundle.getBundle(baseName, locale, control);
            for (String key : resourceBundle.keySet()) {
                config.setProperty(key, resourceBundle.getString(key));
            }
        } catch (MissingResourceException missingResourceException) {
            LOG.debug(missingResourceException.getMessage());
        }
    }

    /**
     * Close failures are logged and not rethrown, so a finally block that calls it cannot replace
     * an earlier result.
     */
    private static synchronized void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }

    /**
     * Deletes depth first, since File.delete removes only empty directories; a user folder is
     * skipped when preserving preferences, and the return is true whatever the deletes do.
     */
    private static synchronized boolean delete(File file, boolean preserveUserPreferences) {
        if (file.isDirectory()) {
            if (!file.getName().equals(USER_FOLDER_NAME) || !preserveUserPreferences) {
                File[] subFiles = file.listFiles();
                for (File subFile : subFiles) {
                    delete(subFile, preserveUserPreferences);
                }
                Arrays.fill(subFiles, null);
                // If a kept user folder is inside, this delete fails silently and the directory
                // remains.
                file.delete();
            }
        } else {
            file.delete();
        }
        return true;
    }

    /**
     * Copies only non-basic files by loading and storing them, so comments in the source are not
     * carried over and a date header is written; the first I/O error returns false, and files
     * already copied stay.
     */
    private static synchronized boolean copyConfigFiles(File sourceFolder, File targetFolder) {
        if (!sourceFolder.exists() && !sourceFolder.mkdir()) {
            return false;
        }
        if (!targetFolder.exists() && !targetFolder.mkdir()) {
            return false;
        }
        File[] sourceFiles = sourceFolder.listFiles();
        for (File sourceFile : sourceFiles) {
            // Files without an underscore, such as "common.properties", are not copied.
            if (!isBasicConfigFileName(sourceFile.getName())) {
                Properties properties = new Properties();
                BufferedInputStream bufferedInputStream = null;
                BufferedOutputStream bufferedOutputStream = null;
                try {
                    File targetFile = new File(targetFolder, sourceFile.getName());
                    bufferedInputStream = new BufferedInputStream(new FileInputStream(sourceFile));
                    bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(targetFile, false));
                    properties.load(bufferedInputStream);
                    properties.store(bufferedOutputStream, null);
                } catch (IOException ex) {
                    LOG.error("error copying config files", ex);
                    return false;
                } finally {
                    properties.clear();
                    closeIO(bufferedInputStream);
                    closeIO(bufferedOutputStream);
                }
            }
        }
        Arrays.fill(sourceFiles, null);
        return true;
    }

//====================================
//  Constants
//====================================
    private static final Log LOG = LogFactory.getLog(
            ConfigUtility.class);
    /**
     * Excluded by getConcernedKeys from bean property names.
     */
    private static final String SKIPPING_PROPERTY = "class";
    private static final String UNDERSCORE = "_";
    /**
     * The translation filter checks these with contains, so a match anywhere in the key counts.
     */
    private static final String TITLE_SUFFIX = ".title";
    private static final String TOOLTIP_SUFFIX = ".tooltip";
    private static final String BLOCK_SUFFIX = ".block";
    /**
     * Base package read under every other package and never reset or packed.
     */
    public static final String DEFAULT_PACKAGE_NAME = "standard";
    public static final String COMMON_BASE_NAME = "common";
    public static final String PROPERTIES_SUFFIX = ".properties";
//====================================
//  Static Variables
//====================================
    private static String packageName = DEFAULT_PACKAGE_NAME;
    /**
     * Shared flag, only read and written through its accessors.
     */
    private static boolean configAllowed = true;
}
