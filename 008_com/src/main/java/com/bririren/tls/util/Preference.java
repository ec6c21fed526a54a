/*
 * Stores per-user settings as a Java properties file named after the trimmed user id, inside a
 * "preference" folder under the directory from EpbSharedObjects.getApplicationLaunchPath(); the
 * folder and an empty file are created on first use. getPreference loads the whole file into a
 * fresh Properties. savePreference by default merges the caller's entries over what is already
 * stored, sorts the keys and rewrites the file with a timestamp comment. Both share
 * getPreferenceFile, and failures are logged rather than thrown, so callers get an empty result or
 * false.
 */
package com.bririren.tls.util;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A helper class to save and retrieve user's settings.
 *
 */
public class Preference {

    private static final Logger LOGGER = Logger.getLogger(Preference.class.getName());
    private static final String DIR_NAME = "preference";
    private static final String EXTENSION = ".properties";
    private static final String CHARSET = "ISO-8859-1";
    private static final String COMMENT = "Updated: ";
    public static final String ID_LAST_LOCATION = "lastLocation";
    public static final String ID_LAST_APPLICATIONS = "lastApplications";

    private Preference() {
    }

    /**
     * The class keeps no per-instance state, so every instance returned here behaves the same.
     */
    public static Preference getNewInstance() {
        return new Preference();
    }

    public Properties getPreference(String userId) {
        return getPreference(userId, null);
    }

    /**
     * Returns an empty Properties when the user id is blank or the file cannot be found or
     * created; otherwise it holds all entries loaded from the file.
     */
    public Properties getPreference(String userId, String preferenceId) {
        Properties properties = new Properties();
        File preferenceFile = getPreferenceFile(userId);
        if (preferenceFile == null) {
            return properties;
        }
        loadPropertiesFromFile(properties, preferenceFile, preferenceId);
        return properties;
    }

    public boolean savePreference(String userId, Properties properties) {
        return savePreference(userId, properties, true);
    }

    /**
     * With keepExisting true, stored entries are loaded first and then overwritten key by key, so
     * stored keys the caller omits survive; with false, the file ends up holding only the given
     * entries. Returns false when the file cannot be obtained or writing fails.
     */
    public boolean savePreference(String userId, Properties properties, boolean keepExisting) {
        File preferenceFile = getPreferenceFile(userId);
        if (preferenceFile == null) {
            return false;
        }

        // keys are sorted so that the stored file lists them in order
        Properties tryingToSavingProperties = new Properties() {

            @Override
            public synchronized Enumeration keys() {
                Enumeration keysEnum = super.keys();
                Vector keyVector = new Vector();
                while (keysEnum.hasMoreElements()) {
                    keyVector.add(keysEnum.nextElement());
                }
                // Collections.sort uses natural ordering, which works because only String keys
                // from stringPropertyNames are ever put into this object.
                Collections.sort(keyVector);
                return keyVector.elements();
            }
        };

        if (keepExisting) {
            Properties existingProperties = new Properties();
            loadPropertiesFromFile(existingProperties, preferenceFile, null);
            for (String propertyName : existingProperties.stringPropertyNames()) {
                tryingToSavingProperties.setProperty(propertyName, existingProperties.getProperty(propertyName));
            }
        }

        // stringPropertyNames skips entries whose key or value is not a String, so such entries
        // from the caller are not saved.
        for (String propertyName : properties.stringPropertyNames()) {
            tryingToSavingProperties.setProperty(propertyName, properties.getProperty(propertyName));
        }

        // Properties.store writes this as a leading # line, "Updated: " followed by
        // Date.toString().
        String comments = COMMENT + new Date();
        FileOutputStream fos = null;
        try {
            // append is false, so the file is truncated and rewritten whole; only the merge above
            // keeps old entries.
            fos = new FileOutputStream(preferenceFile, false);
            tryingToSavingProperties.store(fos, comments);
            return true;
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
            return false;
        } finally {
            close(fos);
        }
    }

    private File getPreferenceFile(String userId) {
        try {
            // A null, empty or whitespace-only id yields null, which the public methods turn into
            // an empty result or false.
            if (userId == null || userId.trim().length() == 0) {
                return null;
            }

            File launchDir = EpbSharedObjects.getApplicationLaunchPath();
            File preferenceDir = new File(launchDir, DIR_NAME);
            // mkdir creates only the last directory level, so this returns null if the launch
            // directory itself does not exist.
            if (!preferenceDir.exists() && !preferenceDir.mkdir()) {
                return null;
            }
            // Because the id is trimmed, " bob " and "bob" map to the same bob.properties.
            File preferenceFile = new File(preferenceDir, userId.trim() + EXTENSION);
            // Creating an empty file up front means the load in savePreference finds a file even
            // on a user's first save.
            if (preferenceFile.exists() || preferenceFile.createNewFile()) {
                return preferenceFile;
            }
            return null;
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * On a read error the properties stay partly filled or empty and the caller carries on.
     */
    private void loadPropertiesFromFile(Properties properties, File file, String preferenceId) {
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(new FileInputStream(file), CHARSET);
            properties.load(reader);
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        } finally {
            close(reader);
        }
    }

    /**
     * Close errors are logged and swallowed so they do not change the outcome of a read or write
     * that already finished.
     */
    private void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Loads user123's settings, adds a key and a value in non-Latin-1 characters to exercise the
     * escaping on store, and prints whether the save succeeded.
     */
    public static void main(String[] args) throws Throwable {
        Preference preference = Preference.getNewInstance();
        Properties properties = preference.getPreference("user123");
        properties.put("user", "用户");
        properties.put("用户", "user");

        System.out.println(preference.savePreference("user123", properties));
    }

}
