/*
 * Stores key/value preferences as properties files in a "preference" folder under the application
 * launch path, one file per trimmed user id plus one shared file named from
 * SYSTEM_PREFERENCE_NAME. The getters read a whole file into a fresh Properties using ISO-8859-1.
 * savePreference can merge the file's current pairs with the new ones, with new values winning,
 * then rewrites the file with a timestamp comment. File lookup creates the folder and an empty
 * file on first use. I/O failures are logged and give an empty result or false rather than an
 * exception. Instances hold no state.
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
 * This class is used to save the user preference.
 */
public class Preference {

    private static final Logger LOGGER = Logger.getLogger(Preference.class.getName());
    private static final String DIR_NAME = "preference";
    private static final String EXTENSION = ".properties";
    private static final String SYSTEM_PREFERENCE_NAME = "";
    private static final String CHARSET = "ISO-8859-1";
    private static final String COMMENT = "Updated: ";
    //Preference ID
    public static final String ID_LAST_LOCATION = "lastLocation";
    public static final String ID_LAST_APPLICATIONS = "lastApplications";
    public static final String ID_THAI_FONT_NAME = "thaiFontName";
    public static final String ID_GENERIC_FONT_NAME = "genericFontName";
    //Default
    public static final String DEFAULT_THAI_FONT_NAME = "SansSerif";
    public static final String DEFAULT_GENERIC_FONT_NAME = "SansSerif";

    /**
     * Instances hold no state, so each call may build a new one.
     */
    public static Preference getNewInstance() {
        return new Preference();
    }

    private Preference() {
    }

    /**
     * Returns the shared preference, the one kept for every user of this launch folder.
     */
    public Properties getPreference() {
        return getSystemPreference();
    }

    /**
     * Returns user preference.
     */
    public Properties getPreference(String userId) {
        return getPreference(userId, null);
    }

    /**
     * Returns user preference. All preference ids are loaded, whatever the
     * preference id given.
     */
    public Properties getPreference(String userId, String preferenceId) {
        Properties properties = new Properties();
        File file = getPreferenceFileByUserId(userId);
        // A null or blank user id, or a file that cannot be created, gives an empty Properties
        // rather than null, so callers can always call getProperty.
        if (file == null) {
            return properties;
        }

        loadPropertiesFromFile(properties, file, preferenceId);
        return properties;

    }

    /**
     * Returns system preference.
     */
    public Properties getSystemPreference() {
        Properties properties = new Properties();
        File file = getPreferenceFileByName(SYSTEM_PREFERENCE_NAME);
        if (file == null) {
            return properties;
        }
        loadPropertiesFromFile(properties, file, null);
        return properties;
    }

    /**
     * Save users properties preference. Remark: keep Existing pairs.
     */
    public boolean savePreference(String userId, Properties properties) {
        return savePreference(userId, properties, true);
    }

    /**
     * Save users properties preference
     */
    public boolean savePreference(String userId, Properties properties, boolean keepExisting) {
        return savePreference(userId, properties, keepExisting, false);
    }

    /**
     * Save properties preference; when systemPreference is true they go to the shared file and
     * userId is not used.
     */
    public boolean savePreference(String userId, Properties properties, boolean keepExisting, boolean systemPreference) {
        // The file is chosen before anything is loaded; if it cannot be found or created nothing
        // is written and false is returned.
        File file = systemPreference ? getPreferenceFileByName(SYSTEM_PREFERENCE_NAME) : getPreferenceFileByUserId(userId);
        if (file == null) {
            return false;
        }
        //-- Add sorting
        final Properties sortedProperties = new Properties() {
            @Override
            public synchronized Enumeration keys() {
                Enumeration keysEnum = super.keys();
                Vector keyVector = new Vector();
                while (keysEnum.hasMoreElements()) {
                    keyVector.add(keysEnum.nextElement());
                }
                Collections.sort(keyVector);
                return keyVector.elements();
            }
        };

        //-- Load existing pairs
        if (keepExisting) {
            Properties existingProperties = new Properties();
            loadPropertiesFromFile(existingProperties, file, null);
            for (String propertyName : existingProperties.stringPropertyNames()) {
                sortedProperties.setProperty(propertyName, existingProperties.getProperty(propertyName));
            }
        }

        // stringPropertyNames covers only pairs whose key and value are both Strings, defaults
        // included, so entries put with other types are not saved.
        for (String propertyName : properties.stringPropertyNames()) {
            sortedProperties.setProperty(propertyName, properties.getProperty(propertyName));
        }

        //-- Start writing
        String comments = COMMENT + new Date();
        FileOutputStream fileOutputStream = null;
        try {
            // Opening with append false truncates the file, which is why existing pairs must be
            // merged into memory beforehand.
            fileOutputStream = new FileOutputStream(file, false);
            sortedProperties.store(fileOutputStream, comments);

            // The finally block still closes the stream after this return; a close failure is only
            // logged, so true is still returned.
            return true;
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        } finally {
            close(fileOutputStream);
        }
        return false;
    }

    /**
     * Rejects null or blank ids so no file is named from an empty id; " u1 " and "u1" reach the
     * same file because the name is trimmed later.
     */
    private File getPreferenceFileByUserId(String userId) {
        if (userId == null || userId.trim().length() == 0) {
            return null;
        }
        return getPreferenceFileByName(userId);
    }

    /**
     * Creates the preference folder with mkdir, one level only, and the file with createNewFile;
     * either failing, or the file appearing between the exists check and creation, gives null.
     */
    private File getPreferenceFileByName(String fileName) {
        try {
            File launchDir = EpbSharedObjects.getApplicationLaunchPath();
            File preferenceDir = new File(launchDir, DIR_NAME);
            if (!preferenceDir.exists()) {
                if (!preferenceDir.mkdir()) {
                    return null;
                }
            }
            File preferenceFile = new File(preferenceDir, fileName.trim() + EXTENSION);
            if (preferenceFile.exists()) {
                return preferenceFile;
            } else {
                if (preferenceFile.createNewFile()) {
                    return preferenceFile;
                } else {
                    return null;
                }
            }
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * A read failure is logged and leaves the target as it was, possibly partly filled, so callers
     * see fewer pairs instead of an error.
     */
    private void loadPropertiesFromFile(Properties properties, File file, String preferenceId) {
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(new FileInputStream(file), CHARSET);
            properties.load(inputStreamReader);
        } catch (IOException ex) {
            LOGGER.log(Level.SEVERE, null, ex);
        } finally {
            close(inputStreamReader);
        }
    }

    /**
     * Null-tolerant so the finally blocks can call it even when the stream never opened.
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
     * Demo round trip: saves a non-Latin key and value into the user123 file under the launch path
     * and prints whether the save succeeded.
     */
    public static void main(String[] args) throws Throwable {
        Preference preference = Preference.getNewInstance();
        Properties properties = preference.getPreference("user123");
        properties.put("user", "用户");
        properties.put("用户", "user");
        System.out.println(preference.savePreference("user123", properties));
    }
}
