/*
 * Regenerates .properties config files under the folder named by the appConfigFolderPath system
 * property from the rows of the SYSCFG table, then empties that table in the same transaction.
 * rebuildConfigs first prunes the top-level folder against the package ids in EP_PACK plus
 * "standard", cleaning each kept package through standardizePackageFolder, standardizeFolder and
 * deleteFolder. It then deletes user files marked by PRESERVE_USER_PREFERENCES rows whose value is
 * N. Finally it streams the remaining rows into one Properties set per target file, flushing each
 * through storeProperties when the target file changes. Every method is static synchronized on the
 * class, so a rebuild and its helpers never run alongside each other.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ConfigUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Syscfg;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides utilities for rebuilding the configuration files.
 */
public class ConfigRebuilder {

    
    private final static Log LOG = LogFactory.getLog(ConfigRebuilder.class);
    
    /**
     * Only PACK_ID is read; each id names a package subfolder that is kept.
     */
    private final static String SQL_SELECT_FROM_EP_PACK = "SELECT PACK_ID FROM EP_PACK";
    /**
     * Rows come newest first, so rows for the same file arrive together only if they were inserted
     * together; a later row for an already written file is merged with the keys already stored
     * in that file.
     */
    private final static String SQL_SELECT_FROM_SYSCFG = "SELECT DIRS, FILE_NAME, KEY, VALUE FROM SYSCFG ORDER BY REC_KEY DESC";
    /**
     * Runs only after every file has been written, in the same transaction, so an exception rolls
     * it back and the rows remain for the next rebuild.
     */
    private final static String SQL_DELETE_FROM_SYSCFG = "DELETE FROM SYSCFG";

    private final static String COLUMN_REC_KEY = "REC_KEY";
    private final static String COLUMN_PACK_ID = "PACK_ID";
    private final static String COLUMN_DIRS = "DIRS";
    private final static String COLUMN_FILE_NAME = "FILE_NAME";
    private final static String COLUMN_KEY = "KEY";
    private final static String COLUMN_VALUE = "VALUE";
    /**
     * Marker key: rows carrying it are never written into a properties file; a value of N instead
     * causes matching user files to be deleted before the files are rebuilt.
     */
    public static final String KEY_PRESERVE_USER_PREFERENCES = "PRESERVE_USER_PREFERENCES";
    public static final String VALUE_Y = "Y";
    public static final String VALUE_N = "N";
    public static final String DUMMY="DUMMY";

    
    /**
     * Never instantiated; every member is static.
     */
    private ConfigRebuilder() {
    }

    /**
     * Standalone entry point that sets logging, persistence and folder system properties and the
     * shared session values to hard-coded values, then runs one rebuild.
     */
    public static void main(String[] args) {
        System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.SimpleLog");
        System.setProperty("org.apache.commons.logging.simplelog.defaultlog", "debug");
        System.setProperty("org.apache.commons.logging.simplelog.log.org.apache.commons.beanutils", "fatal");
        System.setProperty("org.apache.commons.logging.simplelog.log.com.epb.framework.Block", "error");
        System.setProperty("persistenceConfigFilePath", "d:\\sandbox\\persistence.properties");
        System.setProperty("importerCommittingThreadClassName", "com.solrolin.epbtls.framework.DefaultCommittingThread");
        System.setProperty("recordControlClassName", "com.solrolin.epbtls.framework.DefaultRecordControl");
        System.setProperty("remoteDataSourceClassName", "com.solrolin.epbtls.framework.DefaultRemoteDataSource");
        System.setProperty("appConfigFolderPath", "D:\\SANDBOX\\EPB\\Shell\\appcfg");
        ConfigUtility.setPackageName("default");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setDbType(0);
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setDbId("EPB");
        rebuildConfigs();
    }

    /**
     * Rebuilds the configs from Syscfg table.
     */
    public synchronized static void rebuildConfigs() {
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        try {
            LOG.debug("checking config-rebuilding applicability");
            // Without this property there is nowhere to write, so the rebuild stops before any
            // database access.
            String appConfigHolderPath = System.getProperty("appConfigFolderPath");
            if (appConfigHolderPath == null) {
                LOG.debug("appConfigFolderPath not set");
                return;
            }
            File appConfigFolder = new File(appConfigHolderPath);
            if (!appConfigFolder.exists()) {
                // mkdir creates only the last path element, so a missing parent folder also ends
                // the rebuild here.
                if (!appConfigFolder.mkdir()) {
                    LOG.debug("app config folder does not exist and failed to make one");
                    return;
                }
            }

            //open
            conn = LocalPersistence.getNewConnection();
            // With auto-commit off, the final DELETE takes effect only at the commit below, and
            // the catch block can roll it back.
            conn.setAutoCommit(false);
            stmt = conn.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            
            // delete out dated package folders
            rs = stmt.executeQuery(SQL_SELECT_FROM_EP_PACK);
            // Paths are compared lowercase so that names differing only in case still match;
            // "standard" is kept even without an EP_PACK row.
            Set<String> lowerCasePackageFolderNames = new HashSet<>();
            lowerCasePackageFolderNames.add(new File(appConfigFolder, "standard").getAbsolutePath().toLowerCase());
            while (rs.next()) {
                String packId = rs.getString(COLUMN_PACK_ID);
                File packageFolder = new File(appConfigFolder, packId);
                lowerCasePackageFolderNames.add(packageFolder.getAbsolutePath().toLowerCase());
            }
            File[] files = appConfigFolder.listFiles();
            for (File file : files) {
                if (file.isFile()) {
                    // The folder should be a system package folder, so any file in it is out dated, and should be removed here
                    file.delete();
                } else if (file.isDirectory()) {
                    // Folders that match no package are only logged and left in place.
                    if (!lowerCasePackageFolderNames.contains(file.getAbsolutePath().toLowerCase())) {
                        LOG.debug("this is a out dated package folder, should delete it: " + file);
                        //implement auto delete here
                    } else {
                        standardizePackageFolder(file);
                    }
                }
            }
            // Closed before the same statement is reused for the next query.
            LocalPersistence.closeResultSet(rs);
           
            //prepare possible preserve preferences into Arraylist 
            List<Syscfg> beans = new ArrayList<Syscfg>();
            // Collects the preserve-preference markers; only those with value N are kept below,
            // each giving a folder and a file-name prefix to delete.
            String preservePreferencesSql ="SELECT REC_KEY, DIRS, FILE_NAME, KEY, VALUE FROM SYSCFG WHERE KEY = 'PRESERVE_USER_PREFERENCES'";
            rs = stmt.executeQuery(preservePreferencesSql);
            // Stored DIRS may use either separator style: on Windows "//" becomes the local
            // separator, elsewhere backslash paths are rebuilt by winToMacPath.
            boolean isWindows = System.getProperty("os.name").startsWith("Windows");
            String winFileSeparator="\\";
            String noWinFileSeparator="//";
            while (rs.next()) {
                if (!VALUE_N.equals(rs.getString(COLUMN_VALUE))) {
                    continue;
                }
                Syscfg syscfg = new Syscfg();
                            
                String smoothDirs = rs.getString(COLUMN_DIRS);
                 //Consider OS if needed
                if(isWindows&& smoothDirs.contains(noWinFileSeparator)){
                    smoothDirs =smoothDirs.replace(noWinFileSeparator, System.getProperty("file.separator"));
                }
                else if(!isWindows&& smoothDirs.contains(winFileSeparator)){
                    smoothDirs = winToMacPath(smoothDirs);
                }
                syscfg.setRecKey(rs.getBigDecimal(COLUMN_REC_KEY));
                syscfg.setDirs(smoothDirs);
                syscfg.setFileName(rs.getString(COLUMN_FILE_NAME));
                beans.add(syscfg);
            }
            LocalPersistence.closeResultSet(rs);
            
            //Delete all files that are relevant to possible preserve preferences            
            rs = stmt.executeQuery(SQL_SELECT_FROM_SYSCFG);
            // An empty SYSCFG ends the rebuild here, before any user files are deleted and without
            // running the DELETE; otherwise the first row stays current for the do-while below.
            if (!rs.next()) {
                LOG.debug("nothing to operate on");
                return;
            }
            File[] userPropertiesFiles = null;
            Iterator beanIterator = beans.iterator();
            while (beanIterator.hasNext()) {
                Object bean = beanIterator.next();            
                // The folder listing is taken afresh for each bean, from that bean's DIRS.
                File userConfigFolder = new File(appConfigFolder, ((Syscfg)bean).getDirs());
                userPropertiesFiles = userConfigFolder.listFiles();
                if (userPropertiesFiles == null) {
                    continue;
                }
                for(int i=0;i<userPropertiesFiles.length;i++){
                        // Prefix match: a FILE_NAME of app.properties also removes
                        // app.properties.bak or any folder whose name starts that way, which
                        // deleteFolder clears recursively.
                        if(userPropertiesFiles[i].getName().startsWith(((Syscfg)bean).getFileName())){
                            deleteFolder(userPropertiesFiles[i]);
                        }
                    } 
            }
                      
            //for each Syscfg row, build a config file (the first row is already fetched above)
            Properties properties = new Properties();
            // lastPropertyFile is the file whose keys are held in properties; storedPropertyFiles
            // records the files already flushed in this run.
            File lastPropertyFile = null;
            Set<File> storedPropertyFiles = new HashSet<>();
            do {
                String smoothDirs = rs.getString(COLUMN_DIRS);
                if(isWindows&& smoothDirs.contains(noWinFileSeparator)){
                    smoothDirs =smoothDirs.replace(noWinFileSeparator, System.getProperty("file.separator"));
                }
                else if(!isWindows&& smoothDirs.contains(winFileSeparator)){
                    smoothDirs = winToMacPath(smoothDirs);
                }
                
                String fileName = rs.getString(COLUMN_FILE_NAME);
                String key = rs.getString(COLUMN_KEY);
                String value = rs.getString(COLUMN_VALUE);
                // Rows with a null or empty key or value, and the marker rows, add nothing;
                // continue inside a do-while still evaluates rs.next().
                if ((key == null) || (value == null) || key.isEmpty() || value.isEmpty() || (key.equals(KEY_PRESERVE_USER_PREFERENCES))) {
                    continue;
                }
                    
                //everything is ok, write this property to properties file
                File specificConfigFolder = new File(appConfigFolder, smoothDirs);
                if (!specificConfigFolder.exists()) {
                    // A failure to create the folder or the file ends the rebuild without the
                    // DELETE or a commit.
                    if (!specificConfigFolder.mkdirs()) {
                        //failed to create config folder
                        return;
                    }
                }
                File propertyFile = new File(specificConfigFolder, fileName);
                if (!propertyFile.exists()) {
                    if (!propertyFile.createNewFile()) {
                        //failed to create property file
                        return;
                    }
                }
                //a new property file is encountered
                if (lastPropertyFile == null) {
                    // The first written row adopts its file without flushing anything.
                    lastPropertyFile = propertyFile;
                } else if (!lastPropertyFile.equals(propertyFile)) {
                    //store properties to properties file and reset properties
                    storeProperties(lastPropertyFile, properties);
                    // Remembered so that a later return to this file reloads what was written
                    // instead of overwriting it.
                    storedPropertyFiles.add(lastPropertyFile);
                    properties.clear();
                    lastPropertyFile = propertyFile;
                    // Example: rows for A, then B, then A again; on the third group A's stored
                    // keys are loaded first, and a key present in both takes the value from the
                    // later-read, older row. Files not yet written in this run are not loaded, so
                    // their earlier content on disk is replaced.
                    if (storedPropertyFiles.contains(propertyFile)) {
                        Properties storedProperties = loadProperties(propertyFile);
                        if (storedProperties != null) {
                            properties.putAll(storedProperties);
                        }
                    }
                }
                properties.setProperty(key, value);
            } while (rs.next());
            // Flushes the last group, which the loop writes only on a file change; the value is
            // null when every row was skipped.
            if (lastPropertyFile != null) {
                storeProperties(lastPropertyFile, properties);
            }
            properties.clear();
            //delete from SYSCFG
            stmt.execute(SQL_DELETE_FROM_SYSCFG);

            // The DELETE is committed only after every file has been written.
            conn.commit();
            LOG.debug("finished rebuilding");
        } catch (Exception ex) {
            LOG.error("error rebuilding configs", ex);
            LocalPersistence.rollbackConnection(conn);
        } finally {
            // Runs on every exit path, including the early returns inside the try.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stmt);
            LocalPersistence.closeConnection(conn);
        }
    }
    
     /**
      * Depth first: a directory's contents are removed before the directory itself, since
      * File.delete fails on a non-empty directory; a plain file is deleted directly, and delete
      * results are not checked.
      */
     private synchronized static void deleteFolder(File file){
        if(file.isDirectory()){
        File[] files=file.listFiles();
            for(int i=0;i<files.length;i++){
                if(files[i].isDirectory())
                    deleteFolder(files[i]);
                else
                    files[i].delete();
            }      
        Arrays.fill(files, null);
        file.delete();
        }
        else
            file.delete();
    }
    
    /**
     * Deletes loose files in a kept package folder and hands each subfolder to standardizeFolder,
     * telling it whether this is the standard package.
     */
    private synchronized static void standardizePackageFolder(File packageFolder) {
        boolean isSystemDefaultPackage = "standard".equalsIgnoreCase(packageFolder.getName());
        File[] files = packageFolder.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                //a file in package, remove it
                file.delete();
            } else if (file.isDirectory()) {
                standardizeFolder(file, isSystemDefaultPackage);
            }
        }
        Arrays.fill(files, null);
    }

    /**
     * Keeps only subfolders named common, lib, app, user or lov, in any case; any other subfolder
     * is deleted whole. Inside a kept folder, nested folders and non-properties files are deleted,
     * and the remaining properties files are made writable.
     */
    private synchronized static void standardizeFolder(File folder, boolean isSystemDefaultPackage) {
        String folderName = folder.getName();
        boolean isCommonFolder = "common".equalsIgnoreCase(folderName);
        boolean isLibFolder = "lib".equalsIgnoreCase(folderName);
        boolean isAppFolder = "app".equalsIgnoreCase(folderName);
        boolean isUserFolder = "user".equalsIgnoreCase(folderName);
        boolean isLovFolder = "lov".equalsIgnoreCase(folderName);
        if (!isCommonFolder && !isLibFolder && !isAppFolder && !isUserFolder && !isLovFolder) {
            //unknown folder, remove it
            deleteFolder(folder);
            return;
        }
        File[] files = folder.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                String fileName = file.getName();
                // The suffix test ignores case, so APP.PROPERTIES is kept.
                if (!fileName.toLowerCase().endsWith(".properties".toLowerCase())) {
                    //not a properties file, remove it
                    file.delete();
                    continue;
                }
                //set this properties file writable
                file.setWritable(true);
                // Basic config files, as judged by ConfigUtility, survive only in the standard
                // package, and even there not in lib; the exists check skips a second delete when
                // the first rule has already removed the file.
                if ((!isSystemDefaultPackage)&&(ConfigUtility.isBasicConfigFileName(fileName))) {
                    //this property is of basic configuration file, remove it
                    file.delete();                    
                }
                if ((isLibFolder)&&(ConfigUtility.isBasicConfigFileName(fileName))) {
                    if(file.exists()){
                        file.delete();
                    }
                }
                //keep other configuration files
            } else if (file.isDirectory()) {
                deleteFolder(file);
            }
        }
        Arrays.fill(files, null);
    }

    /**
     * Overwrites the file with exactly the given entries. Properties.store also writes a date
     * comment line. An IOException is logged and rethrown unchecked, which makes rebuildConfigs
     * roll back.
     */
    private synchronized static void storeProperties(File propertyFile, Properties properties) {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(propertyFile, false));
            Properties sortedProperties = new Properties() {

                @Override
                public synchronized Enumeration<Object> keys() {
                    Enumeration keysEnum = super.keys();
                    Vector keyVector = new Vector();
                    while (keysEnum.hasMoreElements()) {
                        keyVector.add(keysEnum.nextElement());
                    }
                    // Natural ordering requires the keys to be mutually comparable, as String keys
                    // are.
                    Collections.sort(keyVector);
                    return keyVector.elements();
                }
            };
            sortedProperties.putAll(properties);
            sortedProperties.store(bufferedOutputStream, null);
            sortedProperties.clear();
            //VERY IMPORTANT: CLEAR RESOURCE BUNDLE CACHE
            ResourceBundle.clearCache();
        } catch (IOException ex) {
            LOG.error("error storing properties", ex);
            throw new IllegalStateException("error storing properties", ex);
        } finally {
            closeResource(bufferedOutputStream);
        }
    }

    /**
     * Splits on single backslashes and prefixes each part with the local separator; on a "/"
     * system, a\b becomes /a/b, which new File(appConfigFolder, ...) still resolves under the
     * config folder.
     */
    private synchronized static String winToMacPath(String path){ // A method to deal with windows path @ Mac
        String smoothPath="";
        if(System.getProperty("os.name").startsWith("Windows")){ //Windows should not be refined
            return path;
        } 
        else{
            String []folderList=path.split("\\\\");
            for(String folder:folderList){
                smoothPath+=System.getProperty("file.separator")+folder;
                System.out.println(folder);
            }    
       return smoothPath;
        }
    }   
    
    /**
     * Rewrites only the files that lose at least one key ending in .required; the size comparison
     * detects that nothing was removed, and such files stay untouched.
     */
    private synchronized static void updateUserConfigs(File userConfigFolder) {
        File[] files = userConfigFolder.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                LOG.debug("loading user config: " + file);
                Properties properties = loadProperties(file);
                if ((properties == null) || properties.isEmpty()) {
                    continue;
                }
                //remove items ends with .required
                int oldSize = properties.size();
                Iterator iterator = properties.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String)iterator.next();
                    if (key.endsWith(".required")) {
                        iterator.remove();
                    }
                }
                if (oldSize != properties.size()) {
                    LOG.debug("updating user config: " + file);
                    storeProperties(file, properties);
                }
                properties.clear();
            }
        }
        Arrays.fill(files, null);
    }

    /**
     * Returns null after logging an IOException, so callers must check for null; the stream is
     * closed in every case.
     */
    private synchronized static Properties loadProperties(File propertyFile) {
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(propertyFile));
            Properties properties = new Properties();
            properties.load(bufferedInputStream);
            return properties;
        } catch (IOException ex) {
            LOG.error("error loading properties", ex);
        } finally {
            closeResource(bufferedInputStream);
        }
        return null;
    }

    /**
     * Close failures are logged and swallowed so they do not replace the outcome of the caller's
     * work.
     */
    private synchronized static void closeResource(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ex) {
            LOG.error("error closing resource", ex);
        }
    }

}
