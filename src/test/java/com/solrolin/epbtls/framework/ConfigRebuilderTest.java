/*
 * Points the appConfigFolderPath system property at a fresh temporary folder for each test, then
 * restores the previous value or clears it in finally. The first test inserts three SYSCFG rows
 * with negative rec keys, rebuilds the configuration files from them, and reads X.properties back
 * to check both of its keys. The second creates two users' preference files and removes one user's
 * configuration through ConfigUtility.
 */
package com.solrolin.epbtls.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bririren.framework.ConfigUtility;

import com.bririren.persistence.LocalPersistence;
import com.bririren.xposshell.Shell;

import java.io.Reader;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/** ConfigRebuilder.rebuildConfigs writes the SYSCFG rows into the configuration files. */
class ConfigRebuilderTest {

    /** Rows of one file with a row of another file between them (newest first): the file keeps the keys of both groups. */
    @Test
    void keepsTheKeysOfAFileWhoseRowsAreApart() throws Exception {
        Shell.launch();
        Path folder = Files.createTempDirectory("appcfg");
        // The old value is kept so finally can put it back. A null means the property was unset,
        // so it is cleared rather than set.
        String appConfigFolderPath = System.getProperty("appConfigFolderPath");
        System.setProperty("appConfigFolderPath", folder.toString());
        try {
            // X's rows at -6603 and -6601 have Y's row at -6602 between them, so X's keys never
            // come out next to each other. A rebuild that started X's file anew for each group
            // would lose a or c.
            insert(-6603, "X.properties", "a", "1");
            insert(-6602, "Y.properties", "b", "2");
            insert(-6601, "X.properties", "c", "3");
            ConfigRebuilder.rebuildConfigs();
            Properties x = new Properties();
            // The rebuilt file lies under the rows' DIRS value, standard/app, inside the temporary
            // folder.
            try (Reader reader = Files.newBufferedReader(folder.resolve("standard/app/X.properties"))) {
                x.load(reader);
            }
            assertEquals("1", x.getProperty("a"));
            assertEquals("3", x.getProperty("c"));
        } finally {
            // Deletes exactly the three rows inserted above, by their rec keys.
            LocalPersistence.executeUpdate("DELETE FROM SYSCFG WHERE REC_KEY IN (-6601, -6602, -6603)");
            if (appConfigFolderPath == null) {
                System.clearProperty("appConfigFolderPath");
            } else {
                System.setProperty("appConfigFolderPath", appConfigFolderPath);
            }
        }
    }

    /** The shell's reset of one user's UI preferences: another user's saved file stays. */
    @Test
    void removingOneUsersConfigsKeepsAnotherUsersFile() throws Exception {
        // This test uses Shell.login, where the first one only launches.
        Shell.login();
        Path folder = Files.createTempDirectory("appcfg");
        String appConfigFolderPath = System.getProperty("appConfigFolderPath");
        System.setProperty("appConfigFolderPath", folder.toString());
        try {
            // The user folder is built from ConfigUtility's own package name and USER_FOLDER_NAME,
            // so the files sit where the utility keeps user configurations.
            Path userFolder = Files.createDirectories(folder.resolve(ConfigUtility.getPackageName()).resolve(ConfigUtility.USER_FOLDER_NAME));
            Path mine = Files.createFile(userFolder.resolve("stkmas_admin.properties"));
            Path other = Files.createFile(userFolder.resolve("stkmas_clerk.properties"));
            ConfigUtility.removeUserConfigs("ADMIN");
            // [false, true]: removeUserConfigs("ADMIN") deleted the _admin file and left the
            // _clerk file in place.
            assertEquals(List.of(false, true), List.of(Files.exists(mine), Files.exists(other)));
        } finally {
            if (appConfigFolderPath == null) {
                System.clearProperty("appConfigFolderPath");
            } else {
                System.setProperty("appConfigFolderPath", appConfigFolderPath);
            }
        }
    }

    /**
     * Inserts one SYSCFG row under DIRS standard/app, with the rec key bound as a BigDecimal.
     */
    private static void insert(int recKey, String fileName, String key, String value) throws Exception {
        LocalPersistence.executeUpdate("INSERT INTO SYSCFG (REC_KEY, DIRS, FILE_NAME, KEY, VALUE) VALUES (?, ?, ?, ?, ?)",
                new BigDecimal(recKey), "standard/app", fileName, key, value);
    }
}
