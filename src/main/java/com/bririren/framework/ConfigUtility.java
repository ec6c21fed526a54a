/*
 * Reads and writes layered .properties configuration kept under the folder named by the
 * appConfigFolderPath system property, laid out as one folder per package with common, app, lib,
 * user and lov subfolders. Reads go through ResourceBundle with BundleControl loaders and stack
 * several layers, each overwriting the one before: generated block defaults, the standard package,
 * the current package, the root locale, then the requested locale, and for apps the user file
 * last. Updates merge the old and new values and drop any value equal to its inherited default
 * before writing the rest with sorted keys. The app, lib and common updates also write the
 * standard file merged with their translation keys into PATCH_STANDARD under the working
 * directory. All shared state is the static packageName and configAllowed. Most methods are static
 * synchronized and so run one at a time on the class lock; the four package and flag accessors and
 * loadProperties are not synchronized.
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
 * Has only static members, so the package name and flag are shared by every caller in the JVM.
 */
public class ConfigUtility {
    
    /**
     * Name of the system property that getAppConfigFolderPath reads; every load or update that
     * touches files resolves its folders under this path and throws RuntimeException when the
     * property is unset.
     */
    public static final String APP_CONFIG_FOLDER_PATH = "appConfigFolderPath";
    public static final String APP_CONFIG_FOLDER_NAME = "appcfg";
    /**
     * Subfolders under each package folder: common holds common*.properties, app one file set per
     * app code, lib one per library, user one per app and user pair, and lov one per
     * list-of-values id.
     */
    public static final String COMMON_FOLDER_NAME = "common";
    public static final String APP_FOLDER_NAME = "app";
    public static final String USER_FOLDER_NAME = "user";
    public static final String LIB_FOLDER_NAME = "lib";
    public static final String LOV_FOLDER_NAME = "lov";
    public static final String COMMON_BASE_NAME = "common";
    /**
     * Base layer for common and app loads, which read it before a non-standard package so that
     * package's keys override it. A reset may not target it, packing refuses it, and the
     * PATCH_STANDARD merges start from its files.
     */
    public static final String DEFAULT_PACKAGE_NAME = "standard";
    public static final String PROPERTIES_SUFFIX = ".properties";
    private static final String SYSTEM_PROPERTY_USER_DIR = "user.dir";
    /**
     * Resolved against the user.dir system property, so the patch files land under the JVM working
     * directory rather than under the config root.
     */
    public static final String PATCH_STANDARD_FOLDER_NAME = "PATCH_STANDARD";
    
    /**
     * Trims and lower-cases the name, so " Standard" is stored as "standard" and then matches
     * DEFAULT_PACKAGE_NAME in the equals checks of the fill methods. A null argument throws
     * NullPointerException.
     */
    public static void setPackageName(final String packageName) {
        ConfigUtility.packageName = packageName.trim().toLowerCase();
    }
    
    public static String getPackageName() {
        return packageName;
    }

    /**
     * Only stored and returned here; no method in this class reads the flag.
     */
    public static boolean isConfigAllowed() {
        return configAllowed;
    }

    public static void setConfigAllowed(boolean configAllowed) {
        ConfigUtility.configAllowed = configAllowed;
    }
    
    //CONFIG MANAGEMENT
    public static synchronized Properties loadBlockConfig(final Block block) {
        return loadBlockConfig(block, Locale.getDefault());
    }
    
    public static synchronized Properties loadBlockConfig(final Block block, final Locale locale) {
        return loadBlockConfig(block, packageName, locale);
    }
    
    /**
     * Returns a new Properties on each call, built from the package's common titles and widths
     * mapped onto this block's field names. The block's own app file is not read here.
     */
    public static synchronized Properties loadBlockConfig(final Block block, final String packageName, final Locale locale) {
        final Properties blockConfig = new Properties();
        buildBlockConfig(blockConfig, block, packageName, locale);
        return blockConfig;
    }
    
    public static synchronized Properties loadBlocksConfig(final Block topBlock) {
        return loadBlocksConfig(topBlock, Locale.getDefault());
    }
    
    public static synchronized Properties loadBlocksConfig(final Block topBlock, final Locale locale) {
        return loadBlocksConfig(topBlock, packageName, locale);
    }
    
    /**
     * Walks the block tree depth-first through buildBlockConfigChain into one Properties.
     * Generated keys are prefixed with the block or view name, so two blocks overwrite each other
     * only when their names match.
     */
    public static synchronized Properties loadBlocksConfig(final Block topBlock, final String packageName, final Locale locale) {
        final Properties blocksConfig = new Properties();
        buildBlockConfigChain(blocksConfig, topBlock, packageName, locale);
        return blocksConfig;
    }
    
    public static synchronized Properties loadAppConfig(final Application application, final boolean applyUserConfig) {
        return loadAppConfig(application, applyUserConfig, Locale.getDefault());
    }
    
    public static synchronized Properties loadAppConfig(final Application application, final boolean applyUserConfig, final Locale locale) {
        return loadAppConfig(application, applyUserConfig, packageName, locale);
    }
    
    /**
     * Layers in this order, each putAll overwriting the last: every block's generated defaults,
     * the app file, then the user file. For example, a block default orders.qty.title=qty and an
     * app entry orders.qty.title=Quantity give Quantity. A null app code returns only the block
     * layer, and a null application home throws NullPointerException.
     */
    public static synchronized Properties loadAppConfig(final Application application, final boolean applyUserConfig, final String packageName, final Locale locale) {
        final Properties appConfig = new Properties();
        final Block[] blocks = application.getBlocks();
        if(blocks != null) {
            for(final Block block : blocks) {
                final Properties blockConfig = loadBlockConfig(block, packageName, locale);
                appConfig.putAll(blockConfig);
                blockConfig.clear();
            }
            Arrays.fill(blocks, null);
        }
        final ApplicationHome applicationHome = application.getApplicationHome();
        final String appCode = applicationHome.getAppCode();
        if(appCode == null) {
            return appConfig;
        }
        final Properties appOnlyConfig = loadAppOnlyConfig(appCode, packageName, locale);
        appConfig.putAll(appOnlyConfig);
        appOnlyConfig.clear();
        final String userId = applicationHome.getUserId();
        // The user layer goes last, so a user's stored widths or sequences win over the app file;
        // updates pass false here so user values are never written into the shared app file.
        if(userId != null && applyUserConfig) {
            fillConfigWithUserProperties(appConfig, packageName, appCode, userId);
            return appConfig;
        }
        return appConfig;
    }
    
    /**
     * Same layering without the block defaults, for callers that have only the codes; a null
     * appCode returns an empty Properties.
     */
    public static synchronized Properties loadAppConfig(final String appCode, final String userId, final boolean applyUserConfig, final String packageName, final Locale locale) {
        final Properties appConfig = new Properties();
        if(appCode == null) {
            return appConfig;
        }
        final Properties appOnlyConfig = loadAppOnlyConfig(appCode, packageName, locale);
        appConfig.putAll(appOnlyConfig);
        appOnlyConfig.clear();
        if(userId != null && applyUserConfig) {
            fillConfigWithUserProperties(appConfig, packageName, appCode, userId);
            return appConfig;
        }
        return appConfig;
    }
    
    public static synchronized Properties loadAppOnlyConfig(final String appCode) {
        return loadAppOnlyConfig(appCode, Locale.getDefault());
    }
    
    public static synchronized Properties loadAppOnlyConfig(final String appCode, final Locale locale) {
        return loadAppOnlyConfig(appCode, packageName, locale);
    }
    
    /**
     * Loads the root-locale layer first and then, unless the locale is ROOT, the locale-specific
     * layer, so a key found in both ends up with the localized value. Each layer reads the
     * standard package before the given one.
     */
    public static synchronized Properties loadAppOnlyConfig(final String appCode, final String packageName, final Locale locale) {
        final Properties appOnlyConfig = new Properties();
        fillConfigWithAppProperties(appOnlyConfig, packageName, appCode, Locale.ROOT);
        // Skipping the second pass for ROOT avoids loading the same bundles twice.
        if(!Locale.ROOT.equals(locale)) {
            fillConfigWithAppProperties(appOnlyConfig, packageName, appCode, locale);
        }
        return appOnlyConfig;
    }
    
    public static synchronized Properties loadLibConfig(final String libName) {
        return loadLibConfig(libName, Locale.getDefault());
    }

    public static synchronized Properties loadLibConfig(final String libName, final Locale locale) {
        return loadLibConfig(libName, packageName, locale);
    }

    /**
     * Unlike common and app, lib config is read only from the given package; there is no
     * standard-package layer beneath it.
     */
    public static synchronized Properties loadLibConfig(final String libName, final String packageName, final Locale locale) {
        final Properties libConfig = new Properties();
        fillConfigWithLibProperties(libConfig, packageName, libName, Locale.ROOT);
        if(!Locale.ROOT.equals(locale)) {
            fillConfigWithLibProperties(libConfig, packageName, libName, locale);
        }
        return libConfig;
    }
    
    public static synchronized Properties loadCommonConfig() {
        return loadCommonConfig(Locale.getDefault());
    }
    
    public static synchronized Properties loadCommonConfig(final Locale locale) {
        return loadCommonConfig(packageName, locale);
    }
    
    /**
     * Root then locale, each read from standard and then the given package; the result is the
     * table that buildConfig maps onto block fields.
     */
    public static synchronized Properties loadCommonConfig(final String packageName, final Locale locale) {
        final Properties commonConfig = new Properties();
        fillConfigWithCommonProperties(commonConfig, packageName, Locale.ROOT);
        if(!Locale.ROOT.equals(locale)) {
            fillConfigWithCommonProperties(commonConfig, packageName, locale);
        }
        return commonConfig;
    }
    
    /**
     * Writes the app file for one locale. It merges the old app config with the new values, drops
     * any value equal to the block defaults and, for a non-root locale, any value equal to the
     * root-locale value, and writes the rest to <pkg>/app/<appcode>[_locale].properties. When the
     * standard package's file for this locale can be read, it also writes PATCH_STANDARD/app with
     * that file plus the title, tooltip and block keys. The boolean result reflects only the main
     * write.
     */
    public static synchronized boolean updateAppConfig(final Application application, final Properties newAppConfig,
        final String packageName, final Locale locale) {
        final Properties toPersist = new Properties();
        final Properties toMergeProperties = new Properties();
        Properties mergeProperties = null;
        try {
            final String appConfigFolderPath = getAppConfigFolderPath();
            final File appConfigFolder = new File(appConfigFolderPath);
            // mkdir creates a single level, so the parent of the configured root must already
            // exist; otherwise the method returns false before any write.
            if(!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
                return false;
            }
            final File packageFolder = new File(appConfigFolder, packageName.toLowerCase());
            if(!packageFolder.exists() && !packageFolder.mkdir()) {
                return false;
            }
            final File appFolder = new File(packageFolder, APP_FOLDER_NAME);
            if(!appFolder.exists() && !appFolder.mkdir()) {
                return false;
            }
            // The old config is loaded with applyUserConfig false, so user layout values never
            // become part of the persisted app file.
            final Properties oldAppConfig = loadAppConfig(application, false, packageName, locale);
            toPersist.putAll(oldAppConfig);
            oldAppConfig.clear();
            toPersist.putAll(newAppConfig);
            final Block[] blocks = application.getBlocks();
            if(blocks != null) {
                for(final Block block : blocks) {
                    // The baseline here also carries the standard package's translation keys for
                    // this app code, so a value equal to what the standard package already
                    // supplies is dropped and stays inherited. The app code is trimmed and
                    // lower-cased; a null code throws NullPointerException.
                    final Properties blockConfig = loadUpdateBlockConfig(block, packageName, application.getApplicationHome().getAppCode().trim().toLowerCase(), locale);
                    for(final String key : blockConfig.stringPropertyNames()) {
                        // Example: if toPersist has orders.qty.title=Qty and the block baseline
                        // also has Qty, the key is removed; if the user set Quantity, it stays.
                        // stringPropertyNames returns a snapshot set, so removing from toPersist
                        // inside the loop is allowed.
                        if(toPersist.containsKey(key)) {
                            if(toPersist.getProperty(key).equals(blockConfig.getProperty(key))) {
                                toPersist.remove(key);
                            }
                        }
                    }
                    blockConfig.clear();
                }
                Arrays.fill(blocks, null);
            }
            // For a localized save, keys whose value equals the root-locale value are dropped, so
            // the locale file keeps only real differences and the rest falls through to the root
            // file.
            if(!Locale.ROOT.equals(locale)) {
                final Properties basicAppConfig = loadAppConfig(application, false, packageName, Locale.ROOT);
                for(final String key : basicAppConfig.stringPropertyNames()) {
                    if(toPersist.containsKey(key)) {
                        if(toPersist.getProperty(key).equals(basicAppConfig.getProperty(key))) {
                            toPersist.remove(key);
                        }
                    }
                }
                basicAppConfig.clear();
            }
            
            final String baseName = application.getApplicationHome().getAppCode().trim().toLowerCase();
            // Example: app code " ORD01" with Locale("de","DE") gives "ord01_de_DE.properties",
            // and with Locale.ROOT gives "ord01.properties".
            final String appFileName = buildFileName(baseName, locale);
            final File appFile = new File(appFolder, appFileName);
            if(!appFile.exists() && !appFile.createNewFile()) {
                return false;
            }
            //////// save in PATCH_Standard ///////////////////////////
            final String userDirPath = System.getProperty(SYSTEM_PROPERTY_USER_DIR);
            final File userDir = new File(userDirPath);
            final File patchStandardFile = new File(userDir, PATCH_STANDARD_FOLDER_NAME);
            if(!(patchStandardFile.exists())) {
                patchStandardFile.mkdir();
            }
            final File patchStandardAppFile = new File(patchStandardFile, APP_FOLDER_NAME);
            if(!(patchStandardAppFile.exists())) {
                patchStandardAppFile.mkdir();
            }
            final File appFileMerge = new File(patchStandardAppFile, appFileName);
            //////////end save in Patch_standard ///////////////////
            final File defPackageFolder = new File(appConfigFolder, DEFAULT_PACKAGE_NAME.toLowerCase());
            if(!defPackageFolder.exists() && !defPackageFolder.mkdir()) {
                return false;
            }
            final File defAppFolder = new File(defPackageFolder, APP_FOLDER_NAME);
            if(!defAppFolder.exists() && !defAppFolder.mkdir()) {
                return false;
            }
            toMergeProperties.putAll(toPersist);
            final String defAppPropertiesPath = defAppFolder.getAbsolutePath()+System.getProperty("file.separator")+appFileName;
            // loadProperties returns null when the standard file is missing or unreadable, and
            // then the whole PATCH_STANDARD write is skipped.
            mergeProperties = loadProperties(defAppPropertiesPath);
            if(mergeProperties != null) {
                // Keeps only keys that contain ".title", ".tooltip" or ".block" anywhere. For
                // example, orders.qty.title stays and orders.qty.width is removed. The match uses
                // contains, not endsWith, so orders.qty.titleFont would also stay.
                for(final String key : toMergeProperties.stringPropertyNames()) {
                    if(!key.contains(TITLE_SUFFIX) && !key.contains(TOOLTIP_SUFFIX) && !key.contains(BLOCK_SUFFIX)) {
                        toMergeProperties.remove(key);
                    }
                }
                // The translation keys overwrite the standard file's values, so the patch file is
                // the full standard file with this package's current labels.
                mergeProperties.putAll(toMergeProperties);
                // The patch file is replaced wholesale; persistProperties opens it with append
                // false, so nothing of an earlier patch remains.
                appFileMerge.delete();
                appFileMerge.createNewFile();
                persistProperties(mergeProperties, appFileMerge);
            }
            return persistProperties(toPersist, appFile);
        } catch(IOException ex) {
            LOG.error("error updating app config", ex);
            return false;
        } finally {
            toPersist.clear();
            toMergeProperties.clear();
            if(mergeProperties != null) {
                mergeProperties.clear();
            }
        }
    }
    
    /**
     * Code-based variant: no block defaults are subtracted and no PATCH_STANDARD file is written;
     * only keys equal to the root-locale value are dropped. userId is passed through but has no
     * effect, because the loads run with applyUserConfig false.
     */
    public static synchronized boolean updateAppConfig(final String appCode, final String userId, final Properties newAppConfig,
        final String packageName, final Locale locale) {
        final Properties toPersist = new Properties();
        try {
            final String appConfigFolderPath = getAppConfigFolderPath();
            final File appConfigFolder = new File(appConfigFolderPath);
            if(!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
                return false;
            }
            final File packageFolder = new File(appConfigFolder, packageName.toLowerCase());
            if(!packageFolder.exists() && !packageFolder.mkdir()) {
                return false;
            }
            final File appFolder = new File(packageFolder, APP_FOLDER_NAME);
            if(!appFolder.exists() && !appFolder.mkdir()) {
                return false;
            }
            final Properties oldAppConfig = loadAppConfig(appCode, userId, false, packageName, locale);
            toPersist.putAll(oldAppConfig);
            oldAppConfig.clear();
            toPersist.putAll(newAppConfig);
            if(!Locale.ROOT.equals(locale)) {
                final Properties basicAppConfig = loadAppConfig(appCode, userId, false, packageName, Locale.ROOT);
                for(final String key : basicAppConfig.stringPropertyNames()) {
                    if(toPersist.containsKey(key)) {
                        if(toPersist.getProperty(key).equals(basicAppConfig.getProperty(key))) {
                            toPersist.remove(key);
                        }
                    }
                }
                basicAppConfig.clear();
            }
            
            final String baseName = appCode.trim().toLowerCase();
            final String appFileName = buildFileName(baseName, locale);
            final File appFile = new File(appFolder, appFileName);
            if(!appFile.exists() && !appFile.createNewFile()) {
                return false;
            }
            return persistProperties(toPersist, appFile);
        } catch(IOException ex) {
            LOG.error("error updating app config", ex);
            return false;
        } finally {
            toPersist.clear();
        }
    }
    
    /**
     * Same flow as the app update but under the lib folder. The old config comes only from the
     * given package, and the patch copy goes to PATCH_STANDARD/lib, merged with standard/lib.
     * buildFileName trims and lower-cases libBaseName, so " Core" and "core" address the same
     * file.
     */
    public static synchronized boolean updateLibConfig(final String libBaseName, final Properties newLibConfig,
        final String packageName, final Locale locale) {
        final Properties toPersist = new Properties();
        final Properties toMergeProperties = new Properties();
        Properties mergeProperties = null;
        try {
            final String appConfigFolderPath = getAppConfigFolderPath();
            final File appConfigFolder = new File(appConfigFolderPath);
            if(!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
                return false;
            }
            final File packageFolder = new File(appConfigFolder, packageName.toLowerCase());
            if(!packageFolder.exists() && !packageFolder.mkdir()) {
                return false;
            }
            final File libFolder = new File(packageFolder, LIB_FOLDER_NAME);
            if(!libFolder.exists() && !libFolder.mkdir()) {
                return false;
            }
            final Properties oldLibConfig = loadLibConfig(libBaseName, packageName, locale);
            toPersist.putAll(oldLibConfig);
            oldLibConfig.clear();
            toPersist.putAll(newLibConfig);
            
            if(!Locale.ROOT.equals(locale)) {
                final Properties basicLibConfig = loadLibConfig(libBaseName, packageName, Locale.ROOT);
                for(final String key : basicLibConfig.stringPropertyNames()) {
                    if(toPersist.containsKey(key)) {
                        if(toPersist.getProperty(key).equals(basicLibConfig.getProperty(key))) {
                            toPersist.remove(key);
                        }
                    }
                }
                basicLibConfig.clear();
            }
            
            final String libFileName = buildFileName(libBaseName, locale);
            final File libFile = new File(libFolder, libFileName);
            if(!libFile.exists() && !libFile.createNewFile()) {
                return false;
            }
            
            //////// save in PATCH_Standard ///////////////////////////
            final String userDirPath = System.getProperty(SYSTEM_PROPERTY_USER_DIR);
            final File userDir = new File(userDirPath);
            final File patchStandardFile = new File(userDir, PATCH_STANDARD_FOLDER_NAME);
            if(!(patchStandardFile.exists())) {
                patchStandardFile.mkdir();
            }
            // Despite the variable name, this is the lib subfolder of PATCH_STANDARD.
            final File patchStandardAppFile = new File(patchStandardFile, LIB_FOLDER_NAME);
            if(!(patchStandardAppFile.exists())) {
                patchStandardAppFile.mkdir();
            }
            final File libFileMerge = new File(patchStandardAppFile, libFileName);
            //////////end save in Patch_standard ///////////////////
            final File defPackageFolder = new File(appConfigFolder, DEFAULT_PACKAGE_NAME.toLowerCase());
            if(!defPackageFolder.exists() && !defPackageFolder.mkdir()) {
                return false;
            }
            final File defLibFolder = new File(defPackageFolder, LIB_FOLDER_NAME);
            if(!defLibFolder.exists() && !defLibFolder.mkdir()) {
                return false;
            }
            toMergeProperties.putAll(toPersist);
            final String defLibPropertiesPath = defLibFolder.getAbsolutePath()+System.getProperty("file.separator")+libFileName;
            mergeProperties = loadProperties(defLibPropertiesPath);
            if(mergeProperties != null) {
                for(final String key : toMergeProperties.stringPropertyNames()) {
                    if(!key.contains(TITLE_SUFFIX) && !key.contains(TOOLTIP_SUFFIX) && !key.contains(BLOCK_SUFFIX)) {
                        toMergeProperties.remove(key);
                    }
                }
                mergeProperties.putAll(toMergeProperties);
                libFileMerge.delete();
                libFileMerge.createNewFile();
                persistProperties(mergeProperties, libFileMerge);
            }
            return persistProperties(toPersist, libFile);
        } catch(IOException ex) {
            LOG.error("error updating common config", ex);
            return false;
        } finally {
            toPersist.clear();
            toMergeProperties.clear();
            if(mergeProperties != null) {
                mergeProperties.clear();
            }
        }
    }
    
    /**
     * Same flow for common.properties. After the root-locale values are dropped, the remainder
     * goes to <pkg>/common/common[_locale].properties, and the translation keys merged over
     * standard's common file go to PATCH_STANDARD/common.
     */
    public static synchronized boolean updateCommonConfig(final Properties newCommonConfig, final String packageName, final Locale locale) {
        final Properties toPersist = new Properties();
        final Properties toMergeProperties = new Properties();
        Properties mergeProperties = null;
        try {
            final String appConfigFolderPath = getAppConfigFolderPath();
            final File appConfigFolder = new File(appConfigFolderPath);
            if(!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
                return false;
            }
            final File packageFolder = new File(appConfigFolder, packageName.toLowerCase());
            if(!packageFolder.exists() && !packageFolder.mkdir()) {
                return false;
            }
            final File commonFolder = new File(packageFolder, COMMON_FOLDER_NAME);
            if(!commonFolder.exists() && !commonFolder.mkdir()) {
                return false;
            }
            final Properties oldCommonConfig = loadCommonConfig(packageName, locale);
            toPersist.putAll(oldCommonConfig);
            oldCommonConfig.clear();
            toPersist.putAll(newCommonConfig);
            
            if(!Locale.ROOT.equals(locale)) {
                final Properties basicCommonConfig = loadCommonConfig(packageName, Locale.ROOT);
                for(final String key : basicCommonConfig.stringPropertyNames()) {
                    if(toPersist.containsKey(key)) {
                        if(toPersist.getProperty(key).equals(basicCommonConfig.getProperty(key))) {
                            toPersist.remove(key);
                        }
                    }
                }
                basicCommonConfig.clear();
            }
            
            // COMMON_BASE_NAME gives "common.properties" for ROOT and, for example,
            // "common_fr.properties" for Locale.FRENCH.
            final String commonFileName = buildFileName(COMMON_BASE_NAME, locale);
            final File commonFile = new File(commonFolder, commonFileName);
            if(!commonFile.exists() && !commonFile.createNewFile()) {
                return false;
            }
            
            //////// save in PATCH_Standard ///////////////////////////
            final String userDirPath = System.getProperty(SYSTEM_PROPERTY_USER_DIR);
            final File userDir = new File(userDirPath);
            final File patchStandardFile = new File(userDir, PATCH_STANDARD_FOLDER_NAME);
            if(!(patchStandardFile.exists())) {
                patchStandardFile.mkdir();
            }
            final File patchStandardAppFile = new File(patchStandardFile, COMMON_FOLDER_NAME);
            if(!(patchStandardAppFile.exists())) {
                patchStandardAppFile.mkdir();
            }
            final File commonFileMerge = new File(patchStandardAppFile, commonFileName);
            //////////end save in Patch_standard ///////////////////
            final File defPackageFolder = new File(appConfigFolder, DEFAULT_PACKAGE_NAME.toLowerCase());
            if(!defPackageFolder.exists() && !defPackageFolder.mkdir()) {
                return false;
            }
            final File defCommonFolder = new File(defPackageFolder, COMMON_FOLDER_NAME);
            if(!defCommonFolder.exists() && !defCommonFolder.mkdir()) {
                return false;
            }
            toMergeProperties.putAll(toPersist);
            final String defCommonPropertiesPath = defCommonFolder.getAbsolutePath()+System.getProperty("file.separator")+commonFileName;
            mergeProperties = loadProperties(defCommonPropertiesPath);
            if(mergeProperties != null) {
                for(final String key : toMergeProperties.stringPropertyNames()) {
                    if(!key.contains(TITLE_SUFFIX) && !key.contains(TOOLTIP_SUFFIX) && !key.contains(BLOCK_SUFFIX)) {
                        toMergeProperties.remove(key);
                    }
                }
                mergeProperties.putAll(toMergeProperties);
                commonFileMerge.delete();
                commonFileMerge.createNewFile();
                persistProperties(mergeProperties, commonFileMerge);
            }
            return persistProperties(toPersist, commonFile);
        } catch(IOException ex) {
            LOG.error("error updating common config", ex);
            return false;
        } finally {
            toPersist.clear();
            if(mergeProperties != null) {
                mergeProperties.clear();
            }
        }
    }
    
    /**
     * Rebuilds one package from a template. It refuses when the target is standard or is the
     * template itself, deletes the target folder (keeping any user folder when asked), recreates
     * it, and copies the template's localized files. When the template is standard nothing is
     * copied, and the emptied package then reads everything from the standard layer that loads
     * place beneath it.
     */
    public static synchronized boolean resetPackageConfigs(final String resettingPackageName, final String templatePackageName, final boolean preserveUserPreferences) {
        if(resettingPackageName.equalsIgnoreCase(DEFAULT_PACKAGE_NAME) || resettingPackageName.equalsIgnoreCase(templatePackageName)) {
            return false;
        }
        final String appConfigFolderPath = getAppConfigFolderPath();
        final File appConfigFolder = new File(appConfigFolderPath);
        if(!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
            return false;
        }
        final File templatePackageFolder = new File(appConfigFolder, templatePackageName.toLowerCase());
        if(!templatePackageFolder.exists() && !templatePackageFolder.mkdir()) {
            return false;
        }
        final File resettingPackageFolder = new File(appConfigFolder, resettingPackageName.toLowerCase());
        if(!resettingPackageFolder.exists()) {
            if(!resettingPackageFolder.mkdir()) {
                return false;
            }
        } else {
            // delete as shown always returns true, so this branch continues. When user folders are
            // preserved, the package folder stays non-empty and is not removed, so the following
            // mkdir is skipped.
            if(!delete(resettingPackageFolder, preserveUserPreferences)) {
                return false;
            }
            if(!resettingPackageFolder.exists() && !resettingPackageFolder.mkdir()) {
                return false;
            }
        }
        // copyConfigFiles skips files with no underscore, so root-locale files such as
        // common.properties or ord01.properties are not copied; localized files and *_lov files
        // are.
        if(!templatePackageName.equalsIgnoreCase(DEFAULT_PACKAGE_NAME)) {
            final File templateCommonFolder = new File(templatePackageFolder, COMMON_FOLDER_NAME);
            final File resettingCommonFolder = new File(resettingPackageFolder, COMMON_FOLDER_NAME);
            if(!copyConfigFiles(templateCommonFolder, resettingCommonFolder)) {
                return false;
            }
            final File templateLibFolder = new File(templatePackageFolder, LIB_FOLDER_NAME);
            final File resettingLibFolder = new File(resettingPackageFolder, LIB_FOLDER_NAME);
            if(!copyConfigFiles(templateLibFolder, resettingLibFolder)) {
                return false;
            }
            final File templateAppFolder = new File(templatePackageFolder, APP_FOLDER_NAME);
            final File resettingAppFolder = new File(resettingPackageFolder, APP_FOLDER_NAME);
            if(!copyConfigFiles(templateAppFolder, resettingAppFolder)) {
                return false;
            }
            final File templateLOVFolder = new File(templatePackageFolder, LOV_FOLDER_NAME);
            final File resettingLOVFolder = new File(resettingPackageFolder, LOV_FOLDER_NAME);
            if(!copyConfigFiles(templateLOVFolder, resettingLOVFolder)) {
                return false;
            }
        }
        // Clears cached bundles so the next load reads the new files instead of bundles cached
        // before the reset.
        ResourceBundle.clearCache();
        return true;
    }
    
    /**
     * Folds one user's saved preferences into the package's app file for the given locale. It
     * returns true without writing when there is no user file or it holds no keys, and refuses the
     * standard package. The user file is left in place.
     */
    public static synchronized boolean packAppPreference(final String appCode, final String userId, final String packageName, final Locale locale) {
        final Properties userProperties = new Properties();
        final Properties appProperties = new Properties();
        try {
            if(packageName.equalsIgnoreCase(DEFAULT_PACKAGE_NAME)) {
                return false;
            }
            final String appConfigFolderPath = getAppConfigFolderPath();
            final File appConfigFolder = new File(appConfigFolderPath);
            if(!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
                return false;
            }
            final File packageFolder = new File(appConfigFolder, packageName.toLowerCase());
            if(!packageFolder.exists() && !packageFolder.mkdir()) {
                return false;
            }
            final File userFolder = new File(packageFolder, USER_FOLDER_NAME);
            if(!userFolder.exists() && !userFolder.mkdir()) {
                return false;
            }
            // Lower-cases without trimming, for example ("ORD01","Bob") gives
            // "ord01_bob.properties".
            final String userFileName = buildUserFileName(appCode, userId);
            final File userFile = new File(userFolder, userFileName);
            if(!userFile.exists()) {
                return true;
            }
            fillConfigWithUserProperties(userProperties, packageName, appCode, userId);
            if(userProperties.isEmpty()) {
                return true;
            }
            // The app layer here reads standard and the package for this locale only, with no
            // separate root pass, and the user values are laid over it before the write.
            fillConfigWithAppProperties(appProperties, packageName, appCode, locale);
            appProperties.putAll(userProperties);
            final File appFolder = new File(packageFolder, APP_FOLDER_NAME);
            if(!appFolder.exists() && !appFolder.mkdir()) {
                return false;
            }
            final String appFileName = buildFileName(appCode.trim().toLowerCase(), locale);
            final File appFile = new File(appFolder, appFileName);
            if(!appFile.exists() && !appFile.createNewFile()) {
                return false;
            }
            return persistProperties(appProperties, appFile);
        } catch(IOException ex) {
            LOG.error("error packing app preferences", ex);
            return false;
        } finally {
            userProperties.clear();
            appProperties.clear();
        }
    }
    
    /**
     * Appends the language, country and variant only when they are non-empty, each after an
     * underscore, then ".properties". Example: ("Sales", Locale.US) gives
     * "sales_en_US.properties", and ("Sales", Locale.ROOT) gives "sales.properties". The base name
     * is trimmed and lower-cased, but the locale parts keep their case.
     */
    public static synchronized String buildFileName(final String baseName, final Locale locale) {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(baseName.trim().toLowerCase());
        if(!locale.getLanguage().isEmpty()) {
            stringBuilder.append(UNDERSCORE).append(locale.getLanguage());
        }
        if(!locale.getCountry().isEmpty()) {
            stringBuilder.append(UNDERSCORE).append(locale.getCountry());
        }
        if(!locale.getVariant().isEmpty()) {
            stringBuilder.append(UNDERSCORE).append(locale.getVariant());
        }
        stringBuilder.append(PROPERTIES_SUFFIX);
        return stringBuilder.toString();
    }
    
    /**
     * A name with no underscore is treated as a root-locale file. For example, "common.properties"
     * is true and "common_fr.properties" is false. User and LOV files always contain an
     * underscore, so they count as non-basic.
     */
    public static synchronized boolean isBasicConfigFileName(final String fileName) {
        return !fileName.contains(UNDERSCORE);
    }
    
    //USER CONFIG CLEANUP
    public static synchronized boolean removeUserConfig(final String appCode, final String userId) {
        return false;
    }
    
    /**
     * Deletes the given user's files from the user folder of the current package, leaving other
     * users' files. Uses packageName as stored, lower-cased by setPackageName.
     */
    public static synchronized boolean removeUserConfigs(final String userId) {
        final String appConfigFolderPath = getAppConfigFolderPath();
        final File appConfigFolder = new File(appConfigFolderPath);
        if(!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
            return false;
        }
        final File packageFolder = new File(appConfigFolder, packageName);
        if(!packageFolder.exists() && !packageFolder.mkdir()) {
            return false;
        }
        final File userFolder = new File(packageFolder, USER_FOLDER_NAME);
        if(!userFolder.exists() && !userFolder.mkdir()) {
            return false;
        }
        // Example: userId " Bob " gives the suffix "_bob.properties", which matches
        // ord01_bob.properties and inv_bob.properties in the same user folder. The match ignores
        // case.
        final String userFileSuffix = (UNDERSCORE + userId.trim() + PROPERTIES_SUFFIX).toLowerCase();
        final File[] userFiles = userFolder.listFiles();
        for(final File userFile : userFiles) {
            if(userFile.isFile() && userFile.getName().toLowerCase().endsWith(userFileSuffix)) {
                delete(userFile, false);
            }
        }
        Arrays.fill(userFiles, null);
        return true;
    }
    
    //USER CONFIG
    static synchronized boolean updateUserConfig(final Block block, final Properties config) {
        final Properties userProperties = new Properties();
        try {
            final String appConfigFolderPath = getAppConfigFolderPath();
            final File appConfigFolder = new File(appConfigFolderPath);
            if(!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
                return false;
            }
            final File packageFolder = new File(appConfigFolder, packageName);
            if(!packageFolder.exists() && !packageFolder.mkdir()) {
                return false;
            }
            final File userFolder = new File(packageFolder, USER_FOLDER_NAME);
            if(!userFolder.exists() && !userFolder.mkdir()) {
                return false;
            }

            final ApplicationHome applicationHome = searchBlockHome(block);
            if(applicationHome == null) {
                return false;
            }
            // The app code and user id are trimmed and lower-cased here, so the file name matches
            // what fillConfigWithUserProperties and removeUserConfigs compute.
            final String appCode = applicationHome.getAppCode().trim().toLowerCase();
            final String userId = applicationHome.getUserId().trim().toLowerCase();
            final String userFileName =  buildUserFileName(appCode, userId);
            final File userFile = new File(userFolder, userFileName);
            if(!userFile.exists() && !userFile.createNewFile()) {
                return false;
            }
            // Existing values are loaded first, so keys for other blocks and older settings
            // survive and only the matching keys from config replace them.
            fillConfigWithUserProperties(userProperties, packageName, appCode, userId);
            for(final String key : config.stringPropertyNames()) {
                if( PropertyUtility.isColumnWidthProperty(block.getEffectiveName(), key) ||
                    PropertyUtility.isColumnSequence(block.getEffectiveName(), key) ||
                    PropertyUtility.isColumnSortings(block.getEffectiveName(), key) ||
                    PropertyUtility.isCriteriaSequence(block.getEffectiveName(), key) ||
                    PropertyUtility.isCalculationSequence(block.getEffectiveName(), key) ||
                    PropertyUtility.isTableTemplates(block.getEffectiveName(), key) ||
                    PropertyUtility.isFormSequence(block.getEffectiveName(), key) ||
                    PropertyUtility.isRequiredFields(block.getEffectiveName(), key) ||
                    PropertyUtility.isDividerLocation(block.getEffectiveName(), key) ||
                    PropertyUtility.isFreezedColumnCount(block.getEffectiveName(), key)
                ) {
                    final String value = config.getProperty(key);
                    userProperties.setProperty(key, value);
                }
            }
            return persistProperties(userProperties, userFile);
        } catch(IOException ex) {
            LOG.error("error updating user config", ex);
            return false;
        } finally {
            userProperties.clear();
        }
    }
    
    //START OF LOV MANAGEMENT 
    static synchronized boolean updateLOVConfig(final Block block, final String lovId, final Properties config) {
        final Properties lovProperties = new Properties();
        try {
            final String appConfigFolderPath = getAppConfigFolderPath();
            final File appConfigFolder = new File(appConfigFolderPath);
            if(!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
                return false;
            }
            final File packageFolder = new File(appConfigFolder, packageName);
            if(!packageFolder.exists() && !packageFolder.mkdir()) {
                return false;
            }
            final File lovFolder = new File(packageFolder, LOV_FOLDER_NAME);
            if(!lovFolder.exists() && !lovFolder.mkdir()) {
                return false;
            }
            final String lovFileName =  new StringBuilder().append(lovId).append(UNDERSCORE).append(LOV_FOLDER_NAME).append(PROPERTIES_SUFFIX).toString().toLowerCase();
            final File lovFile = new File(lovFolder, lovFileName);
            if(!lovFile.exists() && !lovFile.createNewFile()) {
                return false;
            }
            fillConfigWithLOVProperties(lovProperties, lovId);
            for(final String key : config.stringPropertyNames()) {
                if( PropertyUtility.isColumnWidthProperty(block.getEffectiveName(), key) ||
                    PropertyUtility.isColumnSequence(block.getEffectiveName(), key) ||
                    PropertyUtility.isLOVSize(block.getEffectiveName(), key)
                ) {
                    final String value = config.getProperty(key);
                    lovProperties.setProperty(key, value);
                }
            }
            return persistProperties(lovProperties, lovFile);
        } catch(IOException ex) {
            LOG.error("error updating LOV config", ex);
            return false;
        } finally {
            lovProperties.clear();
        }
    }
    
    /**
     * Returns false when the file does not exist, and true once delete has been called. Because it
     * catches Exception, an unset appConfigFolderPath also yields false here instead of the
     * RuntimeException the other methods let through.
     */
    static synchronized boolean deleteLOVConfig(final String lovId) {
        try {
            final String appConfigFolderPath = getAppConfigFolderPath();
            final File appConfigFolder = new File(appConfigFolderPath);
            if(!appConfigFolder.exists() && !appConfigFolder.mkdir()) {
                return false;
            }
            final File packageFolder = new File(appConfigFolder, packageName);
            if(!packageFolder.exists() && !packageFolder.mkdir()) {
                return false;
            }
            final File lovFolder = new File(packageFolder, LOV_FOLDER_NAME);
            if(!lovFolder.exists() && !lovFolder.mkdir()) {
                return false;
            }
            final String lovFileName =  new StringBuilder().append(lovId).append(UNDERSCORE).append(LOV_FOLDER_NAME).append(PROPERTIES_SUFFIX).toString().toLowerCase();
            final File lovFile = new File(lovFolder, lovFileName);
            if(!lovFile.exists()) {
                return false;
            }
            lovFile.delete();
            return true;
            
        } catch (Exception ex) {
            LOG.error("error deleteing LOV config", ex);
            return false;
        }
    }

    //DIRECT LOAD CONFIG
    static synchronized Properties loadAppUserConfig(final String appCode, final String userId) {
        final Properties appUserConfig = new Properties();
        final Properties appOnlyConfig = loadAppOnlyConfig(appCode);
        appUserConfig.putAll(appOnlyConfig);
        appOnlyConfig.clear();
        if(userId == null) {
            return appUserConfig;
        }
        fillConfigWithUserProperties(appUserConfig, packageName, appCode, userId);
        return appUserConfig;
    }
    
    /**
     * Builds the config for a LOV popup. It starts from the block's generated defaults, adds
     * column titles for the block from the LOV id's app file and then from the owning
     * application's app file (later wins), then adds the LOV file. Missing widths and sequence are
     * filled from the selecting field names.
     */
    static synchronized Properties loadLOVConfig(final Block block, final LOVBean lovBean) {
        final Properties lovConfig = new Properties();
        buildBlockConfig(lovConfig, block, packageName, Locale.getDefault());
        final String blockName = block.getEffectiveName();
        // An empty or null LOV id skips only this title lookup.
        if(lovBean.getLovId() != null && lovBean.getLovId().length() != 0) {
            final Properties appOnlyConfig = loadAppOnlyConfig(lovBean.getLovId(), packageName, Locale.getDefault());
            for(final String key : appOnlyConfig.stringPropertyNames()) {
                if( PropertyUtility.isColumnTitleProperty(blockName, key) ) {
                    lovConfig.put(key, appOnlyConfig.get(key));
                }
            }
            appOnlyConfig.clear();
        }
        final ValueContext[] valueContexts = block.getValueContexts();
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if(applicationHome != null) {
            final Properties appOnlyConfig = loadAppOnlyConfig(applicationHome.getAppCode(), packageName, Locale.getDefault());
            for(final String key : appOnlyConfig.stringPropertyNames()) {
                if( PropertyUtility.isColumnTitleProperty(blockName, key) ) {
                    lovConfig.put(key, appOnlyConfig.get(key));
                }
            }
            appOnlyConfig.clear();
        }
        Arrays.fill(valueContexts, null);
        fillConfigWithLOVProperties(lovConfig, lovBean.getLovId());
        final Dimension dimension = PropertyUtility.getLOVSize(lovConfig, blockName); 
        
        final String[] selectingFieldNames = lovBean.getSelectingFieldNames();
        final Map<String, Integer> columnWidths = PropertyUtility.getColumnWidths(lovConfig, blockName);
        if(columnWidths.isEmpty()) {
            // Splits the LOV width minus 40 evenly with integer division. For example, width 640
            // and 3 fields give 200 each, and width 500 and 3 fields give 153. With no selecting
            // fields the division throws ArithmeticException.
            final int width = (dimension.width - 40) / selectingFieldNames.length;
            for(final String selectingFieldName : selectingFieldNames) {
                columnWidths.put(selectingFieldName, width);
            }
            PropertyUtility.updateColumnWidths(lovConfig, blockName, columnWidths);
            
        }
        columnWidths.clear(); 
        // With no stored sequence, the columns appear in the order of the selecting field names.
        if(!PropertyUtility.containsColumnSequence(lovConfig, blockName)) {
            PropertyUtility.updateColumnSequence(lovConfig, blockName, selectingFieldNames);
        }
        return lovConfig;
    }
    
    //UTILITIES
    private static synchronized ApplicationHome searchBlockHome(final Block block) {
        final ValueContext[] valueContexts = block.getValueContexts();
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        Arrays.fill(valueContexts, null);
        return applicationHome;
    }
    
    /**
     * Writes the properties to the file, replacing its contents. It copies them into an anonymous
     * Properties whose keys() returns the keys sorted. Any Throwable is logged and turned into
     * false. store also writes a timestamp comment line. On success the bundle cache is cleared so
     * later getBundle calls read the new file.
     */
    private static synchronized boolean persistProperties(final Properties properties, final File file) {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file, false));
            final Properties sortedProperties = new Properties() {
                @Override
                public synchronized Enumeration<Object> keys() {
                    final Enumeration keysEnum = super.keys();
                    final Vector keyVector = new Vector();

                    while(keysEnum.hasMoreElements()) {
                        keyVector.add(keysEnum.nextElement());
                    }
                    // Collections.sort needs mutually comparable keys; all keys put by this class
                    // are Strings.
                    Collections.sort(keyVector);
                    return keyVector.elements();
                }
            };
            sortedProperties.putAll(properties);
            sortedProperties.store(bufferedOutputStream, null);
            sortedProperties.clear();
            ResourceBundle.clearCache();
            return true;
        } catch(final Throwable ex) {
            LOG.error("error persisting properties", ex);
            return false;
        } finally {
            closeIO(bufferedOutputStream);
        }
    }

    /**
     * Fails fast with RuntimeException rather than resolving folders against a null path.
     */
    private static synchronized String getAppConfigFolderPath() {
        final String appConfigFolderPath = System.getProperty(APP_CONFIG_FOLDER_PATH);
        if(appConfigFolderPath == null) {
            throw new RuntimeException("Please set system property: "+APP_CONFIG_FOLDER_PATH);
        }
        return appConfigFolderPath;
    }
    
    /**
     * Collects the bean property names of the template class from commons-beanutils introspection,
     * leaving out "class", plus each transform's transformed field name. For example, a class with
     * getQty and getPrice plus one transform to "total" gives {qty, price, total}. A null
     * transformSupports array throws NullPointerException.
     */
    private static synchronized Set<String> getConcernedKeys(final Class templateClass, final TransformSupport[] transformSupports) {
        final Set<String> concernedKeys = new HashSet<String>();
        final PropertyDescriptor[] templateClassPropertyDescriptors = PropertyUtils.getPropertyDescriptors(templateClass);
        for(final PropertyDescriptor propertyDescriptor : templateClassPropertyDescriptors) {
            if(!SKIPPING_PROPERTY.equals(propertyDescriptor.getName())) {
                concernedKeys.add(propertyDescriptor.getName());
            }
        }
        for(final TransformSupport transformSupport : transformSupports) {
            concernedKeys.add(transformSupport.getTransformedFieldName());
        }
        return concernedKeys;
    }
    
    /**
     * Same pattern the user bundle control is asked for: appcode_userid.properties, lower-cased.
     */
    private static synchronized String buildUserFileName(final String appCode, final String userId) {
        final String userFileName =  (appCode+UNDERSCORE+userId+ConfigUtility.PROPERTIES_SUFFIX).toLowerCase();
        return userFileName;
    }
    
    /**
     * Maps the common config onto the block's basic name and template class, then, when a view
     * template exists, again under the view name with the same transforms, so both name prefixes
     * get titles and widths.
     */
    private static synchronized void buildBlockConfig(final Properties feedBackConfig, final Block block, final String packageName, final Locale locale) {
        final Properties commonConfig = loadCommonConfig(packageName, locale);
        final String basicName = block.getBasicName();

        final Class basicTemplateClass = block.getTemplateClass();
        final TransformSupport[] transformSupports = block.getTransformSupports();
        buildConfig(feedBackConfig, commonConfig, basicName, basicTemplateClass, transformSupports);
        if(block.getViewTemplateClass() != null) {
            final String viewName = block.getViewName();
            final Class viewTemplateClass = block.getViewTemplateClass();
            buildConfig(feedBackConfig, commonConfig, viewName, viewTemplateClass, transformSupports);
        }

        commonConfig.clear();
        Arrays.fill(transformSupports, null);
    }
    
    /**
     * Used only by updateAppConfig as the baseline that decides which values are redundant.
     */
    private static synchronized Properties loadUpdateBlockConfig(final Block block, final String packageName, final String appCode, final Locale locale) {
        final Properties blockConfig = new Properties();
        buildUpdateBlockConfig(blockConfig, block, packageName, appCode, locale);
        return blockConfig;
    }
    
    /**
     * Like buildBlockConfig but adds the standard package's title, tooltip and block keys for this
     * app code. putAll runs after the generated keys, so those translations win over generated
     * titles.
     */
    private static synchronized void buildUpdateBlockConfig(final Properties feedBackConfig, final Block block, final String packageName, final String appCode, final Locale locale) {
        final Properties commonConfig = loadCommonConfig(packageName, locale);
        final Properties defaultPackAppConfig = new Properties();
        fillConfigWithAppDeaultPackageTranslateProperties(defaultPackAppConfig, packageName, appCode, locale);
        
        final String basicName = block.getBasicName();

        final Class basicTemplateClass = block.getTemplateClass();
        final TransformSupport[] transformSupports = block.getTransformSupports();
        buildConfig(feedBackConfig, commonConfig, basicName, basicTemplateClass, transformSupports);
        if(block.getViewTemplateClass() != null) {
            final String viewName = block.getViewName();
            final Class viewTemplateClass = block.getViewTemplateClass();
            buildConfig(feedBackConfig, commonConfig, viewName, viewTemplateClass, transformSupports);
        }
        feedBackConfig.putAll(defaultPackAppConfig);

        commonConfig.clear();
        defaultPackAppConfig.clear();
        Arrays.fill(transformSupports, null);
    }
    
    /**
     * For each common key it copies block descriptions as they are. For a dotted key ending in
     * title or width, it takes the text before the first dot as the field name and, if that field
     * belongs to the block, writes blockName.key. Each field takes only the first such title and
     * the first such width met. Fields with no common title get their own name as title. Example
     * for block orders with fields {qty, price} and common qty.title=Quantity, qty.width=80:
     * orders.qty.title=Quantity, orders.qty.width=80, orders.price.title=price.
     */
    private static synchronized void buildConfig(final Properties feedBackConfig, final Properties commonConfig,
        final String blockName, final Class templateClass, final TransformSupport[] transformSupports) {
        final Set<String> concernedKeys = getConcernedKeys(templateClass, transformSupports);
        // Widths are tracked in a separate set, so claiming a field's title does not stop its
        // width from being copied.
        final Set<String> concernedWidthKeys = getConcernedKeys(templateClass, transformSupports);
        for(final String key : commonConfig.stringPropertyNames()) {
            if(PropertyUtility.isBlockDescription(blockName, key)) {
                feedBackConfig.setProperty(key, commonConfig.getProperty(key));
                continue;
            }
            
            if (!key.contains(".")) {
                continue;
            }
            
            // endsWith("title") without the dot, so a key like qty.subtitle also counts as a title
            // for qty.
            if(key.endsWith("title")) {
                final String fieldNameCandidate = key.substring(0, key.indexOf("."));
                if(!concernedKeys.contains(fieldNameCandidate)) {
                    continue;
                }
                feedBackConfig.setProperty(blockName+"."+key, commonConfig.getProperty(key));
                concernedKeys.remove(fieldNameCandidate);
            } else if(key.endsWith("width")) {
                final String fieldNameCandidate = key.substring(0, key.indexOf("."));
                if(!concernedWidthKeys.contains(fieldNameCandidate)) {
                    continue;
                }
                feedBackConfig.setProperty(blockName+"."+key, commonConfig.getProperty(key));
                concernedWidthKeys.remove(fieldNameCandidate);
            }
        }
        // Whatever is still in concernedKeys had no title in common config, so the raw field name
        // becomes the title.
        final Iterator<String> iterator = concernedKeys.iterator();
        while(iterator.hasNext()) {
            final String concernedKey = iterator.next();
            final String key = new StringBuilder().append(concernedKey).append(".").append("title").toString();
            feedBackConfig.setProperty(blockName+"."+key, concernedKey);
            iterator.remove();
        }
    }
    
    /**
     * Pre-order depth-first walk, so a parent's keys go in before its children's and a child's
     * identically named keys overwrite them. getSubBlocks must return a non-null array; an empty
     * one ends the recursion.
     */
    private static synchronized void buildBlockConfigChain(final Properties feedBackConfig, final Block block, final String packageName, final Locale locale) {
        final Properties blockConfig = loadBlockConfig(block, packageName, locale);
        feedBackConfig.putAll(blockConfig);
        blockConfig.clear();
        final Block[] subBlocks = block.getSubBlocks();
        for(final Block subBlock : subBlocks) {
            buildBlockConfigChain(feedBackConfig, subBlock, packageName, locale);
        }
        Arrays.fill(subBlocks, null);
    }
    
    /**
     * Loads standard first and then the requested package into the same Properties, so package
     * keys override standard keys. ResourceBundle caches by base name, locale and loader, not by
     * Control, so without the clearCache between the two loads the second getBundle for "common"
     * could return the cached standard bundle. The equals check is case-sensitive.
     */
    private static synchronized void fillConfigWithCommonProperties(final Properties configToFill, final String packageName, final Locale locale) {
        if(!DEFAULT_PACKAGE_NAME.equals(packageName)) {
            fillConfig(configToFill, COMMON_BASE_NAME, locale, BundleControl.getCommonBundleControl(DEFAULT_PACKAGE_NAME));
            ResourceBundle.clearCache();
        }
        fillConfig(configToFill, COMMON_BASE_NAME, locale, BundleControl.getCommonBundleControl(packageName));
    }
    
    /**
     * Same two-step layering as common, with the trimmed, lower-cased app code as base name and
     * the app bundle controls.
     */
    private static synchronized void fillConfigWithAppProperties(final Properties configToFill, final String packageName, final String appCode, final Locale locale) {
        final String baseName = appCode.trim().toLowerCase();
        if(!DEFAULT_PACKAGE_NAME.equals(packageName)) {
            fillConfig(configToFill, baseName, locale, BundleControl.getAppBundleControl(DEFAULT_PACKAGE_NAME));
            ResourceBundle.clearCache();
        }
        fillConfig(configToFill, baseName, locale, BundleControl.getAppBundleControl(packageName));
    }
    
    /**
     * Fills only the standard package's translation keys (those containing .title, .tooltip or
     * .block) and removes all others. Because the filter runs over all of configToFill, keys the
     * caller had already put there would also be removed. When packageName is standard it adds
     * nothing.
     */
    private static synchronized void fillConfigWithAppDeaultPackageTranslateProperties(final Properties configToFill, final String packageName, final String appCode, final Locale locale) {
        final String baseName = appCode.trim().toLowerCase();
        if(!DEFAULT_PACKAGE_NAME.equals(packageName)) {
            fillConfig(configToFill, baseName, locale, BundleControl.getAppBundleControl(DEFAULT_PACKAGE_NAME));
            for(final String key : configToFill.stringPropertyNames()) {
                if( !key.contains(TITLE_SUFFIX) && !key.contains(TOOLTIP_SUFFIX) && !key.contains(BLOCK_SUFFIX) ) {
                    configToFill.remove(key);
                }
            }
            ResourceBundle.clearCache();
        }
    }
    
    /**
     * User files are always read at Locale.ROOT, so one user file serves every locale; the base
     * name is appcode_userid, trimmed and lower-cased.
     */
    private static synchronized void fillConfigWithUserProperties(final Properties configToFill, final String packageName, final String appCode, final String userId) {
        final String baseName = appCode.trim().toLowerCase()+"_"+userId.trim().toLowerCase();
        fillConfig(configToFill, baseName, Locale.ROOT, BundleControl.getUserBundleControl(packageName));
    }
    
    private static synchronized void fillConfigWithLibProperties(final Properties configToFill, final String packageName, final String libName, final Locale locale) {
        final String baseName = libName.trim().toLowerCase();
        fillConfig(configToFill, baseName, locale, BundleControl.getLibBundleControl(packageName));
    }
    
    /**
     * Base name is <lovid>_lov, and the LOV control takes no package name, so where the file is
     * looked up is up to that control.
     */
    private static synchronized void fillConfigWithLOVProperties(final Properties configToFill, final String lovId) {
        final String baseName = lovId.trim().toLowerCase()+"_"+LOV_FOLDER_NAME.trim().toLowerCase();
        fillConfig(configToFill, baseName, Locale.ROOT, BundleControl.getLOVBundleControl());
    }
    
    /**
     * Copies every key visible in the bundle, including keys inherited through its parent chain,
     * into config and overwrites existing values. A missing bundle is logged at debug level and
     * leaves config unchanged, so absent layers are silently skipped.
     */
    private static synchronized void fillConfig(final Properties config, final String baseName, final Locale locale, final ResourceBundle.Control control) {
        try {
            final ResourceBundle resourceBundle = ResourceBundle.getBundle(baseName, locale, control);
            for(final String key : resourceBundle.keySet()) {
                config.setProperty(key, resourceBundle.getString(key));
            }
        } catch(MissingResourceException missingResourceException) {
            LOG.debug(missingResourceException.getMessage());
        }
    }

    /**
     * Accepts null so finally blocks can call it for streams that were never opened; close
     * failures are logged, not thrown.
     */
    private static synchronized void closeIO(final Closeable closeable) {
        if(closeable != null) {
            try {
                closeable.close();
            } catch(IOException ex) {
                LOG.error("error closing IO", ex);
            }
        }
    }

    /**
     * Deletes recursively, children first so the directory is empty when its own delete runs. With
     * preserveUserPreferences, any folder named user, at any depth, is kept with its contents, and
     * its parents then stay because they are not empty. The results of File.delete are not
     * checked, and true is always returned.
     */
    private static synchronized boolean delete(final File file, final boolean preserveUserPreferences) {
        if(file.isDirectory()) {
            if(file.getName().equals(USER_FOLDER_NAME) && preserveUserPreferences) { //skip user folder
            } else {
                final File[] subFiles = file.listFiles();
                for(final File subFile : subFiles) {
                    delete(subFile, preserveUserPreferences);
                }
                Arrays.fill(subFiles, null);
                file.delete();
            }
        } else {
            file.delete();
        }
        return true;
    }

    /**
     * Creates the source folder if it is missing, so a template without that subfolder copies
     * nothing but still succeeds. Each localized file is copied by loading and storing it as
     * properties, which overwrites the target and rewrites its comments and formatting. The first
     * IOException returns false and leaves any files already copied.
     */
    private static synchronized boolean copyConfigFiles(final File sourceFolder, final File targetFolder) {
        if(!sourceFolder.exists() && !sourceFolder.mkdir()) {
            return false;
        }
        if(!targetFolder.exists() && !targetFolder.mkdir()) {
            return false;
        }
        final File[] sourceFiles = sourceFolder.listFiles();
        for(final File sourceFile : sourceFiles) {
            if(!isBasicConfigFileName(sourceFile.getName())) {
                final Properties properties = new Properties();
                BufferedInputStream bufferedInputStream = null;
                BufferedOutputStream bufferedOutputStream = null;
                try {
                    final File targetFile = new File(targetFolder, sourceFile.getName());
                    bufferedInputStream = new BufferedInputStream(new FileInputStream(sourceFile));
                    bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(targetFile, false));
                    properties.load(bufferedInputStream);
                    properties.store(bufferedOutputStream, null);
                } catch(IOException ex) {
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
    
    /**
     * Returns null on any failure, including a missing file, after logging it at error level.
     * Callers treat null as "no standard file" and skip the merge.
     */
    private static Properties loadProperties(final String sourceFilePath) {
        try {
            final FileInputStream fileInputStream = new FileInputStream(sourceFilePath);
            final Properties appcfgProps = new Properties();
            appcfgProps.load(fileInputStream);
            fileInputStream.close();
            return appcfgProps;

        } catch(Exception ex) {
            LOG.error("error loading properties", ex);
            return null;
        }
    }

    //CONSTANTS
    private static final Log LOG = LogFactory.getLog(ConfigUtility.class);
    /**
     * Bean introspection reports getClass() as a property named class; it is excluded so no title
     * is generated for it.
     */
    private static final String SKIPPING_PROPERTY = "class";
    private static final String UNDERSCORE = "_";
    /**
     * These three markers select translation keys. They are matched with contains, so they can
     * appear anywhere in a key.
     */
    private static final String TITLE_SUFFIX = ".title";
    private static final String TOOLTIP_SUFFIX = ".tooltip";
    private static final String BLOCK_SUFFIX = ".block";
    
    //PROPERTIES
    private static String packageName = DEFAULT_PACKAGE_NAME;
    private static boolean configAllowed = true;
}
