/*
 * Supplies ResourceBundle.Control instances that read properties bundles from a per-package,
 * per-kind configuration folder, with class path lookup as an option. The factory methods fix the
 * package and kind folder. ResourceBundle then calls getFormats, newBundle, getTimeToLive and
 * needsReload. Both loading and reload checks resolve the same file through getBundleFile, so they
 * always look at one path.
 */
package com.bririren.framework;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Finds the *.properties bundles of the framework, the apps and the user settings. A bundle is
 * looked up first in the configuration folder (system property appConfigFolderPath) at
 * &lt;package&gt;/&lt;kind&gt;/&lt;baseName&gt;[_locale].properties, where kind is app, common, lib, user or lov;
 * app, common and lib bundles that are not there are then looked up on the class path by their
 * base name, as the default control does. User and LOV settings live only in the folder.
 */
public final class BundleControl extends ResourceBundle.Control {

    private static final Log LOG = LogFactory.getLog(BundleControl.class);

    private static final String PROPERTIES_SUFFIX = "properties";
    /**
     * Offering only the properties format means the default newBundle fallback never tries
     * class-based bundles.
     */
    private static final List<String> FORMATS = Collections.unmodifiableList(Collections.singletonList("java.properties"));

    private final String packageName;
    private final String kindFolderName;
    private final boolean classPathFallback;

    private BundleControl(String packageName, String kindFolderName, boolean classPathFallback) {
        // A null package falls back to the default; otherwise " MyApp " and "myapp" resolve to the
        // same folder.
        this.packageName = packageName == null ? ConfigUtility.DEFAULT_PACKAGE_NAME : packageName.trim().toLowerCase();
        this.kindFolderName = kindFolderName;
        this.classPathFallback = classPathFallback;
    }

    public static ResourceBundle.Control getAppBundleControl() {
        return getAppBundleControl(ConfigUtility.getPackageName());
    }

    public static ResourceBundle.Control getAppBundleControl(String packageName) {
        return new BundleControl(packageName, ConfigUtility.APP_FOLDER_NAME, true);
    }

    public static ResourceBundle.Control getCommonBundleControl() {
        return getCommonBundleControl(ConfigUtility.getPackageName());
    }

    public static ResourceBundle.Control getCommonBundleControl(String packageName) {
        return new BundleControl(packageName, ConfigUtility.COMMON_FOLDER_NAME, true);
    }

    public static ResourceBundle.Control getLibBundleControl() {
        return getLibBundleControl(ConfigUtility.getPackageName());
    }

    public static ResourceBundle.Control getLibBundleControl(String packageName) {
        return new BundleControl(packageName, ConfigUtility.LIB_FOLDER_NAME, true);
    }

    public static ResourceBundle.Control getUserBundleControl(String packageName) {
        return new BundleControl(packageName, ConfigUtility.USER_FOLDER_NAME, false);
    }

    /**
     * LOV settings of the current package, where ConfigUtility writes them.
     */
    public static ResourceBundle.Control getLOVBundleControl() {
        return new BundleControl(ConfigUtility.getPackageName(), ConfigUtility.LOV_FOLDER_NAME, false);
    }

    @Override
    public List<String> getFormats(String baseName) {
        return FORMATS;
    }

    @Override
    public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader, boolean reload)
            throws IllegalAccessException, InstantiationException, IOException {
        // This is null when the configuration folder property is unset, which sends the lookup
        // straight to the class path step or to null.
        final File file = getBundleFile(baseName, locale);
        if (file != null && file.isFile()) {
            InputStream inputStream = null;
            try {
                inputStream = new BufferedInputStream(new FileInputStream(file));
                // PropertyResourceBundle reads every property in its constructor, so closing the
                // stream in finally does not affect the returned bundle.
                return new PropertyResourceBundle(inputStream);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ex) {
                        LOG.error("error closing bundle file", ex);
                    }
                }
            }
        }
        // This is only reached when the folder has no file. The default Control then looks up the
        // same bundle name as a class path resource.
        if (classPathFallback) {
            return super.newBundle(baseName, locale, format, loader, reload);
        }
        // Returning null tells ResourceBundle that this locale has no bundle, so it moves on to
        // the next candidate locale, or throws MissingResourceException if none is found.
        return null;
    }

    @Override
    public long getTimeToLive(String baseName, Locale locale) {
        // A time-to-live of zero makes every getBundle call check the cached bundle through
        // needsReload.
        return 0L;
    }

    @Override
    public boolean needsReload(String baseName, Locale locale, String format, ClassLoader loader, ResourceBundle bundle, long loadTime) {
        final File file = getBundleFile(baseName, locale);
        // Only an existing folder file newer than the load time triggers a reload. Class path
        // bundles, and cached bundles whose file was deleted, stay cached.
        return file != null && file.isFile() && file.lastModified() > loadTime;
    }

    private File getBundleFile(String baseName, Locale locale) {
        final String appConfigFolderPath = System.getProperty(ConfigUtility.APP_CONFIG_FOLDER_PATH);
        if (appConfigFolderPath == null) {
            return null;
        }
        // For example, with the property set to /cfg and package myapp, the base is
        // /cfg/myapp/<kind folder>.
        final File kindFolder = new File(new File(new File(appConfigFolderPath), packageName), kindFolderName);
        // toBundleName appends the locale, so base name messages with locale de_DE gives
        // messages_de_DE.properties. toResourceName turns dots into slashes, so a dotted base name
        // maps to subfolders.
        return new File(kindFolder, toResourceName(toBundleName(baseName, locale), PROPERTIES_SUFFIX));
    }
}
