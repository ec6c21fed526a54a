/*
 * Runs the shell's startup sequence and its interactive login as static steps, most of which
 * report failure by returning false so the caller can stop the launch. setupSystem takes a
 * numbered lock file in the working directory and adds its lib folder to the native library path
 * on Windows. It then reads XML files from the working directory's parent and grandparent into
 * EpbSharedObjects and the CGlobal mirrors, writes a persistence properties file, configures the
 * proxy and web service, reads the site number, and applies database settings to framework and UI
 * classes. loginSystem then runs the login, password and location dialogs, and the persist methods
 * save the chosen user and location to preferences.
 */
package com.bririren.xposshell;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.Criteria;
import com.bririren.framework.Enquiry;
import com.bririren.framework.Formatting;
import com.bririren.framework.Master;
import com.bririren.framework.UISetting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpSysSetting;
import com.bririren.pst.entity.SysSite;
import com.bririren.tls.util.Preference;
import com.bririren.trans.CGlobal;
import com.solrolin.epbfrw.DatabaseConfig;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.ConfigRebuilder;
import com.solrolin.epbusl.LocationView;
import com.solrolin.epbusl.LoginView;
import com.solrolin.epbusl.PasswordView;
import com.solrolin.epbusl.utl.LoginUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds only static members. Every synchronized static method locks the same class monitor, so
 * setup, login and their helpers cannot run at the same time on different threads.
 */
class LaunchUtility {
    
    /**
     * The steps run in a fixed order because later ones read what earlier ones stored.
     * setupPersistenceProperties branches on the db type from setupDatabaseType and uses the home
     * name from setupBasics, and setupWebService reads the common WSDL stored by setupBasics. The
     * method returns false at the first checked step that fails. ConfigRebuilder and the three
     * settings steps have no result to check. The finally block dismisses the splash on every
     * exit, including early returns and exceptions.
     */
    public synchronized static boolean setupSystem() {        
        try {
            // The JVM working directory anchors every file used here: lock files, the lib folder,
            // ap.properties and persistence.properties sit in it. Setting.xml sits in its parent,
            // and NETWORK.xml sits in its grandparent.
            String userDirPath = System.getProperty(SYSTEM_PROPERTY_USER_DIR);
            File userDir = new File(userDirPath); 
            LOG.debug("user dir is: " + userDir);
            EpbSharedObjects.setApplicationLaunchPath(userDir);
            
            // Taken before anything else. It fails only when no numbered lock file could be
            // created and locked within the attempt limit.
            if ( !setupFileLock(userDir) ) {
                return false;
            }                        
            
            // Progress is reported as a step out of a fixed total of six, so every update call
            // here uses the same total.
            SplashUtility.update("Setting up environment...", 1, 6);
            if ( !setupDLL(userDir) ) {
                return false;
            }           
            
            if ( !setupBasics(userDir) ) {
                return false;
            }
            
            SplashUtility.update("Locating persistence layer...", 2, 6);
            if ( !setupDatabaseType(userDir) ) {
                return false;
            }

            if ( !setupPersistenceProperties(userDir) ) {
                return false;
            }            
            
            SplashUtility.update("Locating web service...", 3, 6);
            if ( !setupProxy(userDir) ) {
                return false;
            }

            if ( !setupWebService(userDir) ) {
                return false;
            }   

            SplashUtility.update("Locating site...", 4, 6);
            if ( !setupSite() ) {
                return false;
            }   
            
            SplashUtility.update("Rebuilding configurations...", 5, 6);
            // Runs once the site is known and before any setting is applied. Its result is not
            // checked, so setup continues whatever it does.
            ConfigRebuilder.rebuildConfigs();
            
            SplashUtility.update("Applying settings...", 6, 6);
            LOG.debug("setupSettings");
            // These steps return nothing. setupFrameworkSettings and setupFrameworkUISettings
            // catch and log their own errors, so a bad setting there does not stop the launch.
            setupSettings();
            
            LOG.debug("setupFrameworkSettings");
            setupFrameworkSettings();
            
            LOG.debug("setupFrameworkUISettings");
            setupFrameworkUISettings();
            LOG.debug("end setupSystem");
            return true;
        } finally {
            // Runs on success, on an early false and on an exception, so the splash never outlives
            // setupSystem.
            LOG.debug("dismiss");
            SplashUtility.dismiss();  
            LOG.debug("end dismiss");
        }        
    }
    
    /**
     * Returns true only when the user logs in, completes any forced password change and picks a
     * location. It returns false when a hot-patch quit is pending or any dialog is cancelled or
     * fails. Until then the dialogs store the user, location, organisation and charset in
     * EpbSharedObjects.
     */
    public synchronized static boolean loginSystem() {
        JFrame undecoratedFrame = new JFrame("Enterprise Browser");
        // With closing disabled, the frame can only go away through the dispose call in the
        // finally block.
        undecoratedFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        undecoratedFrame.setUndecorated(true);
        // A zero-size, undecorated, visible frame gives the modal dialogs an owner without drawing
        // any window of its own.
        undecoratedFrame.setPreferredSize(new Dimension(0, 0));
        undecoratedFrame.pack();
        undecoratedFrame.setLocationRelativeTo(null);
        undecoratedFrame.setVisible(true);
        
        try {
            // Checked before the login dialog, so nobody can sign in while isRequestedToQuit
            // reports a pending update.
            if ( isRequestedToQuit() ) {
                JOptionPane.showMessageDialog(undecoratedFrame, "Updating system, please try again later", "Login", JOptionPane.INFORMATION_MESSAGE);                
                return false;
            }

            LOG.debug("showLoginDialog");
            if ( !LoginView.showLoginDialog(undecoratedFrame) ) {
                LOG.debug("false");
                return false;
            }
            LOG.debug("end showLoginDialog");

            // The && short-circuits, so the password dialog appears only for users who must change
            // their password. Cancelling it aborts the login.
            if ( LoginUtility.isForcedToChangePassword(EpbSharedObjects.getUserId())
                    && !PasswordView.showPasswordDialog(EpbSharedObjects.getUserId(), undecoratedFrame) ) {
                return false;
            }
            LOG.debug("end password");

            boolean locationSelected = LocationView.showLocationDialog(undecoratedFrame);
            if ( !locationSelected ) {
                return false;
            }
            LOG.debug("end locationSelected");

            // Built from the values the dialogs just stored in EpbSharedObjects. That is why this
            // step must follow the location dialog.
            ApplicationHome applicationHome = new ApplicationHome(null, EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
            LOG.debug("charset is: " + applicationHome.getCharset());
            LOG.debug("loc id is: " + applicationHome.getLocId());
            LOG.debug("org id is: " + applicationHome.getOrgId());
            LOG.debug("user id is: " + applicationHome.getUserId());

            String packId = BusinessUtility.getPackId(applicationHome);
            // The package name changes only when a non-empty pack id is found. Otherwise
            // ConfigUtility keeps whatever name it already had.
            if ( packId != null && !packId.isEmpty() ) {
                ConfigUtility.setPackageName(packId);
            }
            LOG.debug("package is: " + ConfigUtility.getPackageName());       

            return true;
        } finally {
            // Disposing in finally removes the hidden owner frame on every path, including early
            // returns.
            undecoratedFrame.dispose();
        }
    }
    
    /**
     * Acts only after setupFileLock has stored a lock. The lock is released first, then the
     * channel is closed, and the file is deleted last, once nothing holds it open. Errors are
     * logged instead of thrown, so this can run during shutdown. The static fields are not reset
     * afterwards.
     */
    public static void releaseFileLock() {
        try {
            if (FILE_LOCK != null) {
                FILE_LOCK.release();
                FILE_CHANNEL.close();

                LOCK_FILE.delete();            
            }        
        } catch (Throwable ex) {
            LOG.error("error releasing file lock", ex);
        }
    }
    
    /**
     * Reads the preference properties kept under the current user id, sets lastLocation and saves
     * them under the same id. It returns false without saving when no location has been chosen
     * yet; otherwise it returns the result of the save.
     */
    public static boolean persistLastUsedLocation() {
        Preference preference = Preference.getNewInstance();
        String userId = EpbSharedObjects.getUserId();

        Properties properties = preference.getPreference(userId);
        String locId = EpbSharedObjects.getLocId();
        
        if (locId == null) {
            LOG.debug("no location set yet");
            return false;
        }
        
        properties.setProperty("lastLocation", locId);

        return preference.savePreference(userId, properties);
    }
    
    /**
     * Uses the preferences that are not tied to a user id, records the last user and charset, and
     * saves them with savePreference's four-argument form. Without a logged-in user it returns
     * false and saves nothing.
     */
    public static boolean persistLastUserLogin() {        
        Preference preference = Preference.getNewInstance();
        
        Properties properties = preference.getPreference();
        String loginUserId = EpbSharedObjects.getUserId();
        String charset = EpbSharedObjects.getCharset();
        
        if (loginUserId == null) {
            LOG.debug("no user set yet");
            return false;
        }
        
        properties.setProperty("lastUserId", loginUserId);
        properties.setProperty("lastCharset", charset);

        return preference.savePreference(null, properties, true, true);        
    }    
    
    /**
     * Deletes SHELL_LOCK_ files left from earlier days, then tries up to LOCK_ATTEMPTS times to
     * create and lock a new numbered file. On success the three static fields describe the held
     * lock until releaseFileLock runs.
     */
    private synchronized static boolean setupFileLock(File userDir) {
        // Cutoff for stale lock files: a file whose last-modified time is before this value counts
        // as outdated.
        long beginningOfTheDay = BusinessUtility.today().getTime();
        
        File[] outdatedLockFiles = userDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.getName().startsWith(LOCK_FILE_PREFIX) && file.lastModified() < beginningOfTheDay;
            } 
        });        
        LOG.debug("found outdated lock files (" + outdatedLockFiles.length + ")");

        int deletedOutdatedLockFilesCount = 0;
        for (File outdatedFile : outdatedLockFiles ) {
            // A failed delete, for example of a file another process still holds, is only left out
            // of the count. It does not stop the lock attempt.
            deletedOutdatedLockFilesCount += outdatedFile.delete() ? 1 : 0;
        }
        LOG.debug("deleted outdated lock files (" + deletedOutdatedLockFilesCount + ")");
        
        for ( int i = 1; i <= LOCK_ATTEMPTS; i++ ) {
            try {
                LOCK_FILE = new File(getLockFileName(userDir));
                // getLockFileName already returns one past the highest existing number. The loop
                // covers a name that appears between listing and checking, and recomputing then
                // yields a higher number.
                while ( LOCK_FILE.exists() ) {
                    LOCK_FILE = new File(getLockFileName(userDir));
                }
                // Opening in "rw" mode creates the file. Only the channel is kept, and closing it
                // later also closes the file.
                FILE_CHANNEL = new RandomAccessFile(LOCK_FILE, "rw").getChannel();

                // tryLock returns null when another program holds an overlapping lock. Closing the
                // channel then leaves the created file on disk, so the next attempt picks a higher
                // number. A lock already held inside this JVM throws instead and is logged by the
                // catch.
                FILE_LOCK = FILE_CHANNEL.tryLock();
                if (FILE_LOCK == null) {
                    FILE_CHANNEL.close();
                }

                // FILE_CHANNEL may still refer to a closed channel from a failed attempt. Success
                // is therefore decided by FILE_LOCK being non-null.
                if ( LOCK_FILE != null
                        && FILE_CHANNEL != null
                        && FILE_LOCK != null ) {
                    return true;
                }
            } catch (Throwable ex) {
                LOG.error("error locking file", ex);
            }
        }        
        LOG.debug("no file lock acquired after trying " + LOCK_ATTEMPTS + " times");
        return false;
    }
    
    /**
     * Does nothing on systems whose name lacks "windows". On Windows it appends the lib folder
     * under the working directory to ClassLoader's private usr_paths array, which the JDK searches
     * when loading native libraries. Any reflection failure returns false and stops setup.
     */
    private synchronized static boolean setupDLL(File userDir) {
        try {
            String osName = System.getProperty(SYSTEM_PROPERTY_OS_NAME);
            LOG.debug("os name is: " + osName);
            // os.name is lower-cased before the match, so "Windows 10" becomes "windows 10" and
            // matches the constant.
            if (osName == null || !osName.toLowerCase().contains(OS_NAME_WINDOWS)) {
                return true;
            }

            String dllDirPath = userDir.getAbsolutePath() + System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR) + LIB_FOLDER_NAME;
            File dllDir = new File(dllDirPath);            
            LOG.debug("dll dir is: " + dllDir);

            Field field = ClassLoader.class.getDeclaredField(FIELD_USR_PATHS);
            field.setAccessible(true);

            String[] paths = (String[]) (String[]) field.get(null);
            // A new array one longer keeps the existing entries in their order, so lib is searched
            // last. For example, [a, b] becomes [a, b, <dir>\lib].
            String[] tmp = new String[paths.length + 1];
            System.arraycopy(paths, 0, tmp, 0, paths.length);              
            
            tmp[paths.length] = dllDirPath;

            // usr_paths is a static field, so both get and set take a null receiver.
            field.set(null, tmp);
            return true;
        } catch (Throwable ex) {
            LOG.error("error setting up DLL", ex);
            return false;
        }
    }
    
    /**
     * Reads Setting.xml from the working directory's parent and returns false when it is missing
     * or cannot be parsed. Missing tags come back as empty strings from getSimpleNodeValue, so the
     * isEmpty check needs no null test. An empty DB_ID falls back to DEFAULT_DB_ID.
     */
    private static boolean setupBasics(File userDir) {
        try {
            String settingFilePath = userDir.getParent() + System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR) + SETTING_FILE_NAME;
            File settingFile = new File(settingFilePath);
            if ( !settingFile.exists() ) {
                LOG.debug("no setting file found at this location: " + settingFile);
                return false;
            }

            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document settingDocument = documentBuilder.parse(settingFile);         

            String dbId = getSimpleNodeValue(settingDocument, TAG_DB_ID);
            String adjustedDbId = (dbId.isEmpty()) ? DEFAULT_DB_ID : dbId;
            String homeName = getSimpleNodeValue(settingDocument, TAG_HOME);
            String transferWSDL = getSimpleNodeValue(settingDocument, TAG_TRANS_URL);
            String commonWSDL = getSimpleNodeValue(settingDocument, TAG_EPB_URL);

            // Stored for later steps: setupPersistenceProperties reads the home name and
            // setupWebService reads the common WSDL.
            EpbSharedObjects.setDbId(adjustedDbId);
            EpbSharedObjects.setHomeName(homeName);
            EpbSharedObjects.setTransferWsdl(transferWSDL);
            EpbSharedObjects.setCommonWsdl(commonWSDL);

            // XPOS BEGIN --->            
            CGlobal.m_DB_ID = adjustedDbId;
            // CGlobal receives the same values as EpbSharedObjects, so code reading either one
            // sees the same db id, home and transfer URL.
            CGlobal.m_HOME = homeName;
            CGlobal.m_TRANS_URL = transferWSDL;
            // <--- XPOS END

            LOG.debug("set db id to: " + dbId);
            LOG.debug("set home name to: " + homeName);
            LOG.debug("set transfer wsdl to: " + transferWSDL);
            LOG.debug("set common wsdl to: " + commonWSDL);
            return true;
        } catch (Throwable ex) {
            LOG.error("error setting up basics", ex);
            return false;
        }
    }
    
    /**
     * Looks for DB_TYPE.xml in the parent first, then the grandparent; when both exist the
     * parent's copy is parsed. A missing file, a missing tag or a non-numeric DB_TYPE gives type
     * 0. A DatabaseConfig is stored whenever the file exists, but setupPersistenceProperties uses
     * it only for negative types.
     */
    private static boolean setupDatabaseType(File userDir) {
        try {
            String dbTypeFilePathCandidate1 = userDir.getParent() + System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR) + DB_TYPE_FILE_NAME;
            String dbTypeFilePathCandidate2 = userDir.getParentFile().getParent() + System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR) + DB_TYPE_FILE_NAME;
            File dbTypeFileCandidate1 = new File(dbTypeFilePathCandidate1);
            File dbTypeFileCandidate2 = new File(dbTypeFilePathCandidate2);

            int dbType;
            if ( dbTypeFileCandidate1.exists() || dbTypeFileCandidate2.exists() ) {
                DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
                Document dbTypeDocument = (dbTypeFileCandidate1.exists() ? documentBuilder.parse(dbTypeFileCandidate1) : documentBuilder.parse(dbTypeFileCandidate2));

                String dbTypeString = getSimpleNodeValue(dbTypeDocument, TAG_DB_TYPE);
                try {
                    dbType = Integer.parseInt(dbTypeString);
                } catch (Throwable t) {
                    // For example, an empty DB_TYPE element or a value like "abc" lands here and
                    // is treated as type 0.
                    dbType = 0;
                }
                
                DatabaseConfig presetDatabaseConfig = new DatabaseConfig();
                presetDatabaseConfig.setVendor(getSimpleNodeValue(dbTypeDocument, TAG_VENDOR));
                presetDatabaseConfig.setServerName(getSimpleNodeValue(dbTypeDocument, TAG_SERVER_NAME));         
                presetDatabaseConfig.setServiceName(getSimpleNodeValue(dbTypeDocument, TAG_SERVICE_NAME));         
                presetDatabaseConfig.setPortNumber(getSimpleNodeValue(dbTypeDocument, TAG_PORT_NUMBER));
                presetDatabaseConfig.setDatabaseName(getSimpleNodeValue(dbTypeDocument, TAG_DATABASE_NAME));
                presetDatabaseConfig.setUser(getSimpleNodeValue(dbTypeDocument, TAG_USER));
                presetDatabaseConfig.setPassword(getSimpleNodeValue(dbTypeDocument, TAG_PASSWORD));
             
                EpbSharedObjects.setDatabaseConfig(presetDatabaseConfig);
            } else {
                dbType = 0;
            }
            // setupPersistenceProperties reads this value, so it must be set before that step
            // runs.
            EpbSharedObjects.setDbType(dbType);
            
            // XPOS BEGIN --->     
            CGlobal.m_DB_TYPE = dbType;
            // <--- XPOS END           
            
            LOG.debug("set db type to: " + dbType);            
            return true;
        } catch (Throwable ex) {
            LOG.error("error setting up datavase type", ex);
            return false;
        }
    }
 
    /**
     * Writes persistence.properties into the working directory, replacing any earlier copy. There
     * are three cases: a negative db type copies every DatabaseConfig field from DB_TYPE.xml, type
     * 0 points at a local postgres database named after the home, and any positive type points at
     * a local oracle XE instance with the home name as user.
     */
    private synchronized static boolean setupPersistenceProperties(File userDir) {
        BufferedReader bufferedReader = null;
        BufferedWriter bufferedWriter = null;        
        
        try {
            File configFile = new File(userDir, PERSISTENCE_PROPERTIES_FILE_NAME);
            Properties properties = new Properties();
            
            if ( EpbSharedObjects.getDbType() < 0 ) {
                DatabaseConfig databaseConfig = EpbSharedObjects.getDatabaseConfig();
                properties.put("vendor", databaseConfig.getVendor());
                properties.put("serverName", databaseConfig.getServerName());
                properties.put("serviceName", databaseConfig.getServiceName());
                properties.put("portNumber", databaseConfig.getPortNumber());
                properties.put("databaseName", databaseConfig.getDatabaseName());
                properties.put("user", databaseConfig.getUser());
                properties.put("password", databaseConfig.getPassword());                
            } else if ( EpbSharedObjects.getDbType() == 0 ) {
                properties.put("vendor", "postgres");
                properties.put("serverName", "localhost");
                properties.put("portNumber", "5432");
                properties.put("databaseName", EpbSharedObjects.getHomeName());
            } else {
                properties.put("vendor", "oracle");
                properties.put("serverName", "127.0.0.1");
                properties.put("serviceName", "XE");
                properties.put("portNumber", "1523");
                properties.put("databaseName", "XE");
                properties.put("user", EpbSharedObjects.getHomeName());
            }
            
            close(bufferedReader);
            // The false argument truncates the file, so no keys from an earlier run survive.
            bufferedWriter = new BufferedWriter(new FileWriter(configFile, false));            
            // A null comment still makes store write its date comment line before the key=value
            // lines.
            properties.store(bufferedWriter, null);
            
            // The path is published only after the file was written. If writing throws, the catch
            // returns false and the property is never set.
            System.setProperty("persistenceConfigFilePath", configFile.getAbsolutePath());
            return true;
        } catch (Throwable ex) {
            LOG.error("error preparing persistence properties", ex);
            return false;
        } finally {
            // The finally closes the writer on every path, which also flushes the stored
            // properties to disk.
            close(bufferedReader);
            close(bufferedWriter);
        }
    } 
    
    /**
     * Reads NETWORK.xml from the working directory's grandparent and returns true with no change
     * when the file is missing. Proxy properties are set only when PROXY_FLG is exactly "Y" after
     * trimming.
     */
    private synchronized static boolean setupProxy(File userDir) {
        try {
            String networkFilePath = userDir.getParentFile().getParent() + System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR) + NETWORK_FILE_NAME;
            File networkFile = new File(networkFilePath);
            if ( !networkFile.exists() ) {
                return true;
            }

            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document networkDocument = documentBuilder.parse(networkFile);      
            
            String proxyFlg = getSimpleNodeValue(networkDocument, "PROXY_FLG");
            String httpProxyhost = getSimpleNodeValue(networkDocument, "HTTP_PROXYHOST");
            String httpProxyport = getSimpleNodeValue(networkDocument, "HTTP_PROXYPORT");
            String ftpProxyhost = getSimpleNodeValue(networkDocument, "FTP_PROXYHOST");
            String ftpProxyport = getSimpleNodeValue(networkDocument, "FTP_PROXYPORT");
            
            // Declared final because the anonymous Authenticator below captures them.
            final String proxyUser = getSimpleNodeValue(networkDocument, "PROXY_USER");
            final String proxyPassword = getSimpleNodeValue(networkDocument, "PROXY_PASSWORD");
            
            LOG.debug("proxy flg is: " + proxyFlg);
            LOG.debug("http proxyhost is: " + httpProxyhost);
            LOG.debug("http proxyport is: " + httpProxyport);
            LOG.debug("ftp proxyhost is: " + ftpProxyhost);
            LOG.debug("ftp proxyport is: " + ftpProxyport);
            LOG.debug("proxy user is: " + proxyUser);
            // Only whether a password exists reaches the log: any non-empty value prints as six
            // asterisks.
            LOG.debug("proxy password is: " + (proxyPassword.isEmpty() ? "" : "******"));
            
            if ( !"Y".equals(proxyFlg) ) {
                return true;
            }
            
            // Only the JVM-wide http proxy properties are set here.
            System.setProperty("http.proxyHost", httpProxyhost);
            System.setProperty("http.proxyPort", httpProxyport);
            // With an empty PROXY_USER the proxy is used without credentials and no Authenticator
            // is installed.
            if ( proxyUser.isEmpty() ) {
                return true;
            }
            
            // Replaces the JVM-wide default Authenticator, which then answers every authentication
            // request with the proxy credentials.
            Authenticator.setDefault(new Authenticator() {
                @Override
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(proxyUser, proxyPassword.toCharArray());
                }
            });
            return true;
        } catch (Throwable ex) {
            LOG.error("error setting up proxy", ex);
            return false;
        }
    }
    
    /**
     * The redirect URL is EPB_URL from Setting.xml when it is non-empty; otherwise it is the wsdl
     * property of ap.properties in the working directory; otherwise there is none. A failed
     * redirect is only logged. The request timeout always gets a value: WSTIMEOUT minutes, or one
     * minute by default.
     */
    private synchronized static boolean setupWebService(File userDir) {
        try {
            String redirectingURL;
            if ( EpbSharedObjects.getCommonWsdl() != null && !EpbSharedObjects.getCommonWsdl().isEmpty() ) {
                redirectingURL = EpbSharedObjects.getCommonWsdl();
            } else {
                File apPropertiesFile = new File(userDir, AP_PROPERTIES_FILE_NAME);
                if ( apPropertiesFile.exists() ) {
                    Properties properties = new Properties();

                    FileInputStream fileInputStream = new FileInputStream(apPropertiesFile);
                    properties.load(fileInputStream);
                    close(fileInputStream);

                    redirectingURL = properties.getProperty(PROPERTY_WSDL);
                } else {
                    redirectingURL = null;
                }                   
            }
            
            if ( redirectingURL != null && !redirectingURL.isEmpty() ) {
                // A false result from redirect is logged and setup carries on, so the consumer
                // keeps whatever endpoint it already had.
                if ( EpbWebServiceConsumer.redirect(redirectingURL) ) {
                    LOG.debug("redirected web service to: " + redirectingURL);
                } else {
                    LOG.debug("failed to redirect web service to: " + redirectingURL);
                }
            } else {
                LOG.debug("no redirecting url to use");
            }            

            int requestTimeoutInMilliSeconds;
            String setting = BusinessUtility.getSetting("WSTIMEOUT");
            if ( setting != null && !setting.trim().isEmpty() ) {
                try {
                    // Converts minutes to milliseconds: "5" becomes 5 × 60 × 1000 = 300000. This
                    // is int arithmetic, so any value above 35791 minutes wraps around.
                    requestTimeoutInMilliSeconds = Integer.parseInt(setting) * 60 * 1000;
                } catch (Throwable t) {
                    // A non-numeric WSTIMEOUT such as "abc" or "5m" falls back to one minute, the
                    // same as a blank setting.
                    requestTimeoutInMilliSeconds = 60 * 1000;
                }
            } else {
                requestTimeoutInMilliSeconds = 60 * 1000;
            }
            
            EpbWebServiceConsumer.setRequestTimeout(requestTimeoutInMilliSeconds);
            // Logged in seconds, so 300000 ms prints as 300.
            LOG.debug("set web service request timeout (in seconds) to: " + (requestTimeoutInMilliSeconds / 1000));            
            return true;
        } catch (Throwable ex) {
            LOG.error("error setting up web service", ex);
            return false;
        }
    }
    
    /**
     * Takes the site number from the first SYS_SITE row and mirrors it into CGlobal. A null or
     * empty result returns false, which stops setupSystem.
     */
    private synchronized static boolean setupSite() {
        List<Object> resultList = LocalPersistence.getResultList(SysSite.class, "SELECT * FROM SYS_SITE");
        if ( resultList != null && !resultList.isEmpty() ) {
            String siteNum = ((SysSite)resultList.get(0)).getSiteNum().toString();
            EpbSharedObjects.setSiteNum(siteNum);
            
            // XPOS BEGIN --->                      
            CGlobal.m_SITE_NUM = siteNum;
            // <--- XPOS END
            
            LOG.debug("set site num to: " + siteNum);
            return true;
        } else {
            LOG.debug("no site information found");
            return false;
        }
    }
    
    /**
     * Debug messages stay on unless DEBUGMSG is exactly "N", so a missing setting turns them on.
     * Each number format is applied on its own, and date formats come last.
     */
    private synchronized static void setupSettings() {
        EpbSharedObjects.setShowDebugMessage( !"N".equals(BusinessUtility.getSetting("DEBUGMSG")) );
        
        setNumberFormat("AMOUNTFORMAT");
        setNumberFormat("CURRENCYRATEFORMAT");
        setNumberFormat("LINENUMBERFORMAT");
        setNumberFormat("LINETOTALFORMAT");
        setNumberFormat("LINETOTALTAXFORMAT");
        setNumberFormat("QUANTITYFORMAT");
        setNumberFormat("TAXRATEFORMAT");        
        setNumberFormat("UNITCOSTFORMAT");
        setNumberFormat("UNITPRICEFORMAT");
        setNumberFormat("UOMRATEFORMAT");
        
        setDateFormats();
    } 
    
    /**
     * Every step shares one try block, so the first exception, for example a non-numeric
     * MAX_OPEN_DOC, skips every step after it. Most Criteria flags change only when their setting
     * is non-empty, with "Y" meaning true and anything else meaning false.
     */
    private synchronized static void setupFrameworkSettings() {      
        try {
            String insertPrecedingWildcard = BusinessUtility.getSetting("INSERT_PRECEDING_WILDCARD");
            if (insertPrecedingWildcard != null && !insertPrecedingWildcard.isEmpty()) {
               Criteria.setAutoInsertPrecedingWildcardEnabled("Y".equals(insertPrecedingWildcard));
            }

            String appendTrailingWildcard = BusinessUtility.getSetting("APPEND_TRAILING_WILDCARD");
            if (appendTrailingWildcard != null && !appendTrailingWildcard.isEmpty()) {
               Criteria.setAutoAppendTrailingWildcardEnabled("Y".equals(appendTrailingWildcard));
            }

            String convertWhiteSpaceToWildcard = BusinessUtility.getSetting("CONVERT_WHITE_SPACE_TO_WILDCARD");
            if (convertWhiteSpaceToWildcard != null && !convertWhiteSpaceToWildcard.isEmpty()) {
               Criteria.setAutoConvertWhiteSpaceToWildcardEnabled("Y".equals(convertWhiteSpaceToWildcard));
            }

            String ignoreLetterCase = BusinessUtility.getSetting("IGNORE_LETTER_CASE");
            if (ignoreLetterCase != null && !ignoreLetterCase.isEmpty()) {
               // Inverted: IGNORE_LETTER_CASE "Y" turns case sensitivity off, and any other
               // non-empty value turns it on.
               Criteria.setCaseSensitive(!"Y".equals(ignoreLetterCase));
            }

            String singleEntrySearchByDefault = BusinessUtility.getSetting("SINGLE_ENTRY_SEARCH_BY_DEFAULT");
            if (singleEntrySearchByDefault != null && !singleEntrySearchByDefault.isEmpty()) {
               Criteria.setSingleEntrySearchByDefault("Y".equals(singleEntrySearchByDefault));
            }

            String monthFormatPattern = BusinessUtility.getSetting("MonthFormat");
            if (monthFormatPattern != null && !monthFormatPattern.isEmpty()) {
                // The three format patterns are published only as system properties, and only when
                // the setting is non-empty.
                System.setProperty("monthFormatPattern", monthFormatPattern);
            }

            String dateFormatPattern = BusinessUtility.getSetting("DateFormat");
            if (dateFormatPattern != null && !dateFormatPattern.isEmpty()) {
                System.setProperty("dateFormatPattern", dateFormatPattern);
            }

            String timestampFormatPattern = BusinessUtility.getSetting("DateTimeFormat");
            if (timestampFormatPattern != null && !timestampFormatPattern.isEmpty()) {
                System.setProperty("timestampFormatPattern", timestampFormatPattern);
            }

            // The ? placeholder is bound to PATTERNFORMAT. Rows with an empty id or pattern are
            // skipped, and the others are registered with Formatting under their set id.
            List<Object> resultList = LocalPersistence.getResultList(EpSysSetting.class, "SELECT * FROM EP_SYS_SETTING WHERE REF_SET_ID = ?", "PATTERNFORMAT");
            for (Object epSysSetting : resultList) {
                String setId = ((EpSysSetting)epSysSetting).getSetId();
                String setString = ((EpSysSetting)epSysSetting).getSetString();
            
                if (setId != null && !setId.isEmpty() && setString != null && !setString.isEmpty()) {
                    Formatting.registerFormat(setId, setString);
                }
            }
            resultList.clear();

            String exportPictureSetting = BusinessUtility.getSetting("EXPPRODPICTURE");
            if ("N".equals(exportPictureSetting)) {
                // An empty class name is set only when EXPPRODPICTURE is exactly "N".
                System.setProperty("imageLocatorClassName", "");
            }

            String masonlineSetting = BusinessUtility.getSetting("MASONLINE");
            // Always called: only "N" makes master queries local, and a missing setting gives
            // false.
            Master.setLocalQuery("N".equals(masonlineSetting));

            String pageEnqSetting = BusinessUtility.getSetting("PAGE_ENQ");
            String enableQueryHints = BusinessUtility.getSetting("ENABLE_QUERY_HINTS");
            // Always set: only "Y" enables pagination or query hints.
            Enquiry.setDefaultPaginationAllowed("Y".equals(pageEnqSetting));
            Enquiry.setDefaultHintsEnabled("Y".equals(enableQueryHints));

            String maxOpenDoc = BusinessUtility.getSetting("MAX_OPEN_DOC");
            if (maxOpenDoc != null && !maxOpenDoc.isEmpty()) {
                com.bririren.framework.Document.setMaxCopyCount(Integer.parseInt(maxOpenDoc));
            }

            String maxOpenApps = BusinessUtility.getSetting("MAX_OPEN_APP");
            if (maxOpenApps != null && !maxOpenApps.isEmpty()) {
                ApplicationPool.setMaxOpenApps(Integer.parseInt(maxOpenApps));
            }
        } catch (Throwable t) {
            LOG.error("error initializing pattern format settings", t);
        }
    }
    
    /**
     * Each setting has its own try, so one bad value loses only that setting and the rest still
     * apply.
     */
    private synchronized static void setupFrameworkUISettings() {
        try {
            String fontNameSetting = BusinessUtility.getSetting("FONT_NAME");
            if (fontNameSetting != null && !fontNameSetting.isEmpty()) {
                UISetting.setFont(fontNameSetting);
            }        
        } catch (Throwable t) {
            LOG.error("error setting font", t);
        }        
        try {
            String fontSizeDeltaSetting = BusinessUtility.getSetting("FONT_SIZE_DELTA");
            if (fontSizeDeltaSetting != null && !fontSizeDeltaSetting.isEmpty()) {
                int fontSizeDelta = Integer.parseInt(fontSizeDeltaSetting);
                // A delta of 0 changes nothing. For example, "2" passes 2 and "-1" passes -1 to
                // increaseFontSize.
                if (fontSizeDelta != 0) {
                    UISetting.increaseFontSize(fontSizeDelta);
                }
            }
        } catch (Throwable t) {
            LOG.error("error setting font size delta", t);
        }
        try {
            String boldFontStyleSetting = BusinessUtility.getSetting("BOLD_FONT_STYLE");
            if (boldFontStyleSetting != null && !boldFontStyleSetting.isEmpty()) {
                UISetting.useBoldFontStyle("Y".equals(boldFontStyleSetting));
            }
        } catch (Throwable t) {
            LOG.error("error setting bold font style", t);
        }
        try {
            String gradientBackgroundSetting = BusinessUtility.getSetting("GRADIENT_BG");
            if (gradientBackgroundSetting != null && !gradientBackgroundSetting.isEmpty()) {
                UISetting.setViewGradientBackground("Y".equals(gradientBackgroundSetting));
            }
        } catch (Throwable t) {
            LOG.error("error setting gradient background", t);
        }
        try {
            String gridColorSetting = BusinessUtility.getSetting("GRID_COLOR");
            if (gridColorSetting != null && !gridColorSetting.isEmpty()) {
                // GRID_COLOR must read "r,g,b", for example "200,200,200". Fewer than three parts,
                // a space such as " 200" that parseInt rejects, or a component outside 0 to 255
                // throws, and the catch logs it.
                String[] rgb = gridColorSetting.split(",", -1);
                Color gridColor = new Color(Integer.parseInt(rgb[0]), Integer.parseInt(rgb[1]), Integer.parseInt(rgb[2]));
                UISetting.setTableGridColor(gridColor);
            }
        } catch (Throwable t) {
            LOG.error("error setting grid color", t);
        }
        try {
            String transparentTableSetting = BusinessUtility.getSetting("TRANSPARENT_TABLE");
            if (transparentTableSetting != null && !transparentTableSetting.isEmpty()) {
                // Inverted: TRANSPARENT_TABLE "Y" makes tables non-opaque.
                UISetting.setTableOpaque(!"Y".equals(transparentTableSetting));
            }
        } catch (Throwable t) {
            LOG.error("error setting transparent table", t);
        }
        try {
            String formFixedSizeComponentWidthSetting = BusinessUtility.getSetting("FORM_FIXED_SIZE_COMPONENT_WIDTH");
            if (formFixedSizeComponentWidthSetting != null && !formFixedSizeComponentWidthSetting.isEmpty()) {
                UISetting.setFormFixedSizeComponentWidth(Integer.parseInt(formFixedSizeComponentWidthSetting));
            }
        } catch (Throwable t) {
            LOG.error("error setting form fixed size component width", t);
        }
        try {
            String maxTableSelectionCountSetting = BusinessUtility.getSetting("MAX_TABLE_SELECTION_COUNT");
            if (maxTableSelectionCountSetting != null && !maxTableSelectionCountSetting.isEmpty()) {
                UISetting.setMaxTableSelectionCount(Integer.parseInt(maxTableSelectionCountSetting));
            }
        } catch (Throwable t) {
            LOG.error("error setting max table selection count", t);
        }
        try {
            String exportExcelRowsLimitSetting = BusinessUtility.getSetting("EXCELMAXLINE");
            if (exportExcelRowsLimitSetting != null && !exportExcelRowsLimitSetting.isEmpty()) {
                UISetting.setExportExcelRowsLimit(Integer.parseInt(exportExcelRowsLimitSetting));
            }
        } catch (Throwable t) {
            LOG.error("error setting max export excel count", t);
        }
        
        try {
            String disallowMultiPickGinput = BusinessUtility.getSetting("MULTIPICKGINPUT");
            // The raw setting is passed on unchecked, including a null when MULTIPICKGINPUT is
            // absent.
            UISetting.setDisallowMultiPickGinput(disallowMultiPickGinput);
        } catch (Throwable t) {
            LOG.error("error setting Disallow multi pick in GINPUT", t);
        }
    }
    
    /**
     * Does nothing for null and only logs an IOException, so finally blocks can go on closing
     * their other resources.
     */
    private synchronized static void close(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ex) {
            LOG.error("error closing resource", ex);
        }
    }
    
    /**
     * Returns the trimmed text of the first element with the given tag anywhere in the document,
     * with CR and LF removed: "\n  abc\r\n" becomes "abc". A missing tag, an empty element or a
     * first child with no value gives an empty string, never null.
     */
    private synchronized static String getSimpleNodeValue(Document document, String tagName) {
        // Normalising merges adjacent text nodes, so the first child holds the element's whole
        // text. Repeating it on every call leaves an already normalised document as it is.
        document.getDocumentElement().normalize();
        NodeList nodeList = document.getElementsByTagName(tagName);

        if (nodeList.getLength() == 0) {
            return EMPTY_STRING;
        }

        Node node = nodeList.item(0);
        if (!node.hasChildNodes()) {
            return EMPTY_STRING;
        }

        String value = node.getFirstChild().getNodeValue();
        String smoothedValue = (value == null)
                ? EMPTY_STRING
                : value.replaceAll(RETURN_FEED, EMPTY_STRING).replaceAll(LINE_FEED, EMPTY_STRING).trim();
        return smoothedValue;
    }
    
    /**
     * On Windows, runs REG QUERY for the user's sShortDate and uses the last space-separated token
     * of the output as the pattern. For example, a final line "    sShortDate    REG_SZ
     * dd/MM/yyyy" yields "dd/MM/yyyy". It returns null on other systems or on any error, and the
     * caller then falls back to settings.
     */
    private synchronized static DateFormat getOSDateFormat() {
        BufferedReader bufferedReader = null;

        try {
            String osName = System.getProperty(SYSTEM_PROPERTY_OS_NAME);
            
            if ( osName == null || !osName.toLowerCase().contains(OS_NAME_WINDOWS) ) {
                return null;
            }

            Process process = Runtime.getRuntime().exec("REG QUERY \"HKEY_CURRENT_USER\\CONTROL PANEL\\INTERNATIONAL\" /V SSHORTDATE");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));

            StringBuilder processOutput = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                processOutput.append(line);
            }
            // Lines are joined with no separator, and tabs, CR and LF become spaces, so the value
            // is the text after the last space.
            String smoothedProcessOutputString = processOutput.toString()
                    .replace("\t", " ").replace("\r", " ").replace("\n", " ");
            String osDateFormat = smoothedProcessOutputString.substring(smoothedProcessOutputString.lastIndexOf(' ') + 1);
            LOG.debug("os date format is: " + osDateFormat);
            
            return new SimpleDateFormat(osDateFormat);
        } catch (Throwable ex) {
            LOG.error("error getting os date format", ex);
            return null;
        } finally {
            close(bufferedReader);
        }
    }    
    
    /**
     * A blank setting returns with no change. An invalid pattern makes the DecimalFormat
     * constructor throw, which is logged, and the earlier format stays in place. A set id not
     * listed below builds a format but stores it nowhere.
     */
    private synchronized static void setNumberFormat(String setId) {
        try {
            String setting = BusinessUtility.getSetting(setId);
            if (setting == null || setting.trim().length() == 0) {
                return ;
            }

            DecimalFormat format = new DecimalFormat(setting);
            if ("AMOUNTFORMAT".equals(setId)) {
                EpbSharedObjects.setAmountFormat(format);
            } else if ("CURRENCYRATEFORMAT".equals(setId)) {
                EpbSharedObjects.setCurrencyRateFormat(format);
            } else if ("LINENUMBERFORMAT".equals(setId)) {
                EpbSharedObjects.setLineNumberFormat(format);
            } else if ("LINETOTALFORMAT".equals(setId)) {
                EpbSharedObjects.setLineTotalFormat(format);
            } else if ("LINETOTALTAXFORMAT".equals(setId)) {
                EpbSharedObjects.setLineTotalTaxFormat(format);
            } else if ("QUANTITYFORMAT".equals(setId)) {
                EpbSharedObjects.setQuantityFormat(format);
            } else if ("TAXRATEFORMAT".equals(setId)) {
                EpbSharedObjects.setTaxRateFormat(format);
            } else if ("UNITCOSTFORMAT".equals(setId)) {
                EpbSharedObjects.setUnitCostFormat(format);
            } else if ("UNITPRICEFORMAT".equals(setId)) {
                EpbSharedObjects.setUnitPriceFormat(format);
            } else if ("UOMRATEFORMAT".equals(setId)) {
                EpbSharedObjects.setUomRateFormat(format);
            }
        } catch (Throwable t) {
            LOG.error("error setting number format (" + setId + ")", t);
        }
    }    
    
    /**
     * The Windows short-date pattern takes priority over both settings. Its date-time format adds
     * " HH:mm:ss", so "dd/MM/yyyy" becomes "dd/MM/yyyy HH:mm:ss". Otherwise DATEFORMAT and
     * DATETIMEFORMAT are each applied only when non-blank.
     */
    private synchronized static void setDateFormats() {
        DateFormat osDateFormat = getOSDateFormat();
        if (osDateFormat != null) {
            // The cast holds because getOSDateFormat only ever builds SimpleDateFormat instances.
            EpbSharedObjects.setDateFormat((SimpleDateFormat) osDateFormat);
            
            SimpleDateFormat dateTimeFormat = new SimpleDateFormat(((SimpleDateFormat)osDateFormat).toPattern() + " HH:mm:ss");
            EpbSharedObjects.setDateTimeFormat(dateTimeFormat);
        } else {
            String setting = BusinessUtility.getSetting("DATEFORMAT");
            if (setting != null && !setting.trim().isEmpty()) {
                EpbSharedObjects.setDateFormat(new SimpleDateFormat(setting));
            }
            
            setting = BusinessUtility.getSetting("DATETIMEFORMAT");
            if (setting != null && !setting.trim().isEmpty()) {
                EpbSharedObjects.setDateTimeFormat(new SimpleDateFormat(setting));
            }   
        }
    }
    
    /**
     * True only when STATUS_FLG of the SYS_HOTPATCH row with REC_KEY 2 is exactly "A". A missing
     * row or any error gives false, so login goes ahead when the flag cannot be read.
     */
    private synchronized static boolean isRequestedToQuit() {
        Connection connection = null;
        Statement statement = null;
        ResultSet resultSet = null;
        
        try {
            connection = LocalPersistence.getSharedConnection();
            statement = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            resultSet = statement.executeQuery("SELECT STATUS_FLG FROM SYS_HOTPATCH WHERE REC_KEY = 2");
            
            if ( resultSet != null && resultSet.next() ) {
                return "A".equals(resultSet.getString(1));
            } else {
                return false;
            }
        } catch (Throwable t) {
            LOG.error("error checking quit applicability", t);
            return false;
        } finally {
            // Closed in reverse order of opening, on every path.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }    
    }
    
    /**
     * Returns the prefix followed by one more than the highest numeric suffix among existing lock
     * files. For example, SHELL_LOCK_0 and SHELL_LOCK_3 give SHELL_LOCK_4, and no lock files at
     * all give SHELL_LOCK_0. A non-numeric suffix counts as -1, so a lone SHELL_LOCK_x leaves the
     * maximum at 0 and gives SHELL_LOCK_1.
     */
    private static String getLockFileName(File userDir) {
        File[] similarFiles = userDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                if ( file == null || file.getName() == null || !file.getName().startsWith(LOCK_FILE_PREFIX) ) {
                    return false;
                } else {
                    return true;
                }
            }            
        });
                
        if ( similarFiles == null || similarFiles.length == 0 ) {
            return LOCK_FILE_PREFIX + 0;
        } else {
            int maxNumber = 0;
            for ( File similarFile : similarFiles ) {
                String similarFileName = similarFile.getName();
                int number;
                try {
                    String suffix = similarFileName.substring(LOCK_FILE_PREFIX.length());                    
                    number = Integer.parseInt(suffix);
                } catch (Throwable t) {
                    number = -1;
                }
                maxNumber = Math.max(number, maxNumber);
            }
            
            return LOCK_FILE_PREFIX + (maxNumber + 1);
        }
    }
    
    /**
     * Private so the class is never instantiated; every member is static.
     */
    private LaunchUtility() {
    }   
    
    private static final Log LOG = LogFactory.getLog(LaunchUtility.class);
    
    private static final String SYSTEM_PROPERTY_USER_DIR = "user.dir";    
    private static final String SYSTEM_PROPERTY_OS_NAME = "os.name";
    private static final String SYSTEM_PROPERTY_FILE_SEPARATOR = "file.separator";
    /**
     * Name of ClassLoader's private static array of user library paths, which setupDLL extends.
     */
    private static final String FIELD_USR_PATHS = "usr_paths";
    /**
     * Lower case because it is matched against the lower-cased os.name.
     */
    private static final String OS_NAME_WINDOWS = "windows";
    
    private static final String LIB_FOLDER_NAME = "lib";
    /**
     * Setting.xml is read from the working directory's parent.
     */
    private static final String SETTING_FILE_NAME = "Setting.xml";
    /**
     * DB_TYPE.xml is read from the parent, or else from the grandparent.
     */
    private static final String DB_TYPE_FILE_NAME = "DB_TYPE.xml";
    /**
     * NETWORK.xml is read from the grandparent.
     */
    private static final String NETWORK_FILE_NAME = "NETWORK.xml";
    /**
     * ap.properties is read from the working directory itself.
     */
    private static final String AP_PROPERTIES_FILE_NAME = "ap.properties";
    /**
     * persistence.properties is written into the working directory itself.
     */
    private static final String PERSISTENCE_PROPERTIES_FILE_NAME = "persistence.properties";
    
    private static final String PROPERTY_WSDL = "wsdl";
    
    /**
     * Tags read from Setting.xml.
     */
    private static final String TAG_DB_ID = "DB_ID";
    private static final String TAG_HOME = "HOME";
    private static final String TAG_TRANS_URL = "TRANS_URL";
    private static final String TAG_EPB_URL = "EPB_URL";
    
    /**
     * Tags read from DB_TYPE.xml.
     */
    private static final String TAG_DB_TYPE = "DB_TYPE";
    private static final String TAG_VENDOR = "VENDOR";
    private static final String TAG_SERVER_NAME = "SERVER_NAME";
    private static final String TAG_SERVICE_NAME = "SERVICE_NAME";
    private static final String TAG_PORT_NUMBER = "PORT_NUMBER";
    private static final String TAG_DATABASE_NAME = "DATABASE_NAME";
    private static final String TAG_USER = "USER";
    private static final String TAG_PASSWORD = "PASSWORD";
    
    /**
     * Used when DB_ID is missing or empty.
     */
    private static final String DEFAULT_DB_ID = "EPB";
    private static final String RETURN_FEED = "\r";
    private static final String LINE_FEED = "\n";
    /**
     * Returned for absent values so that callers can call isEmpty without a null check.
     */
    private static final String EMPTY_STRING = "";

    /**
     * Lock file names are this prefix followed by a decimal number.
     */
    private static final String LOCK_FILE_PREFIX = "SHELL_LOCK_";
    /**
     * Upper bound on create-and-lock rounds in setupFileLock.
     */
    private static final int LOCK_ATTEMPTS = 100;

    /**
     * Shared lock state: written by setupFileLock and read by releaseFileLock.
     */
    private static File LOCK_FILE;
    /**
     * Kept open for as long as the lock is held, because closing the channel also releases its
     * lock.
     */
    private static FileChannel FILE_CHANNEL;
    private static FileLock FILE_LOCK;
    
}
