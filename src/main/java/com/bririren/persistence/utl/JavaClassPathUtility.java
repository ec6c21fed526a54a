/*
 * Collects, for one project folder, the jar names referenced by its nbproject properties and the
 * entity and bean class names imported by its Java sources, then writes them as a sorted,
 * comma-joined properties file named after the folder. getJarProperties reads such a file back
 * into sets. The three static sets are shared state: getJarFile and getEntityFile clear and refill
 * them, and setupImportProperties then reads them, so each project must be scanned and written in
 * that order before the next scan starts. The copy and move helpers stream through file channels,
 * give the target the source's modification time and compare CRC32 checksums of both files.
 */
package com.bririren.persistence.utl;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Finds the classpath jars and the entity/bean imports of a NetBeans project
 * and writes them to a property file.
 */
public class JavaClassPathUtility {

    /**
     * Keys used both when writing and when reading the properties file: bean imports, entity
     * imports and jar names.
     */
    public final static String PROPERTY_BEANS = "beans";
    public final static String PROPERTY_PST = "pst";
    public final static String PROPERTY_JAR = "jar";
    /**
     * Name of the subfolder under the work path where getJarProperties looks for
     * <appCode>_import.properties files.
     */
    public final static String IMPORTJAR_FILE = "classpath";
    private final static Log LOG = LogFactory.getLog(JavaClassPathUtility.class);
    //netbean parameter
    private final static String KEYWORD_CLASSPATH = "javac.classpath";
    private final static String KEYWORD_NBPROJECT = "nbproject";
    private final static String KEYWORD_SRC = "src";
    private final static String KEYWORD_PROJECT_PROPERTIES = "project.properties";
    /**
     * Each classpath entry between these two markers, as in ${file.reference.a.jar}, yields the
     * jar name a.jar.
     */
    private final static String KEYWORD_FILE_REFERENCE_START = "${file.reference.";
    private final static String KEYWORD_FILE_REFERENCE_END = "}";
    private final static String KEYWORD_JAVA = "java";
    /**
     * Import-line prefixes; the text after one of them, up to the next semicolon, becomes an
     * entity or bean class name.
     */
    private final static String KEYWORD_PST = "import com.bririren.pst.entity.";
    private final static String KEYWORD_BEANS = "import com.bririren.beans.";
    //remove file extension & system parameter
    private final static String KEYWORD_SEMICOLON = ";";
    /**
     * Appended to each class name when writing, so EpOrg is stored as EpOrg.class.
     */
    private final static String KEYWORD_CLASS = ".class";
    private final static String KEYWORD_IMPORT = "import";

    private final static String UNDERSCORE = "_";
    private final static String COMMA = ",";
    private final static String EMPTY = "";
    private final static String PROPERTIES_FILE = ".properties";
    /**
     * Jar references with exactly these names are left out of the jar set.
     */
    private final static String BEANSJAR = "beans.jar";
    private final static String EPBPSTJAR = "epbpst.jar";
    private final static String SYSTEM_PROPERTY_FILE_SEPARATOR = "file.separator";

    /**
     * Static, so every instance created by the static entry points fills and reads the same three
     * sets; insertion order is kept, but the writers sort before joining.
     */
    private final static Set<String> pstFileList = new LinkedHashSet<String>();
    private final static Set<String> beanFileList = new LinkedHashSet<String>();
    private final static Set<String> jarFileList = new LinkedHashSet<String>();

    //jar file and entity files
    public static void generateJarProperties(String parentPath, String destinationPath) throws FileNotFoundException, IOException {
        // A project folder named shell produces shell_import.properties in the destination folder,
        // the same name getJarProperties builds from an appCode of shell. Jars are scanned first,
        // then imports, then the file is written from whatever the two scans left in the shared
        // sets.
        File parentFile = new File(parentPath);
        new JavaClassPathUtility().getJarFile(parentPath);
        new JavaClassPathUtility().getEntityFile(parentPath);
        File directory = new File(destinationPath);
        setupImportProperties(directory, parentFile.getName() + UNDERSCORE + KEYWORD_IMPORT + PROPERTIES_FILE);
    }

    public static void batchGenerateJarProperties(Set<String> parentPathList, String destinationPath) throws FileNotFoundException, IOException {
        File directory = new File(destinationPath);
        // Each project is scanned and written before the next one clears the shared sets, so each
        // file holds only its own project's names; two paths ending in the same folder name write
        // to the same file, and the later one replaces the earlier.
        for (String parentPath : parentPathList) {
            File parentFile = new File(parentPath);
            new JavaClassPathUtility().getJarFile(parentPath);
            new JavaClassPathUtility().getEntityFile(parentPath);
            setupImportProperties(directory, parentFile.getName() + UNDERSCORE + KEYWORD_IMPORT + PROPERTIES_FILE);
        }
    }

    /**
     * Reads <workPath>/classpath/<appCode>_import.properties into a map from beans, pst and jar to
     * sets of the comma-separated values. A missing file gives an empty map; any exception is
     * logged and the map built so far is returned, which may then hold fewer than three keys.
     */
    public static Map<String, Set<String>> getJarProperties(String workPath, String appCode) {
        Map<String, Set<String>> jarProperties = new HashMap<String, Set<String>>();
        try {
            String filePath = workPath + System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR) + IMPORTJAR_FILE + System.getProperty(SYSTEM_PROPERTY_FILE_SEPARATOR) + appCode + UNDERSCORE + KEYWORD_IMPORT + PROPERTIES_FILE;
            if (!new File(filePath).exists()) {
                return jarProperties;
            }
            InputStream in = new BufferedInputStream(new java.io.FileInputStream(filePath));
            try {
                Properties jarProps = new Properties();
                jarProps.load(in);

                String beansValue = jarProps.getProperty(PROPERTY_BEANS);
                String pstValue = jarProps.getProperty(PROPERTY_PST);
                String jarValue = jarProps.getProperty(PROPERTY_JAR);
                for (int i = 0; i < 3; i++) {
                    String value = i == 0 ? beansValue : i == 1 ? pstValue : jarValue;
                    // The -1 limit keeps trailing empty pieces: "a,b," gives a, b and an empty
                    // string, and an empty value gives a set holding only the empty string. The
                    // .class suffixes written by getClassValue stay on the names.
                    String[] array = value.split(COMMA, -1);
                    Set<String> list = new HashSet<String>();
                    list.addAll(Arrays.asList(array));
                    jarProperties.put(i == 0 ? PROPERTY_BEANS : i == 1 ? PROPERTY_PST : PROPERTY_JAR, list);
                }
            } finally {
                in.close();
            }
            return jarProperties;
        } catch (final Exception ex) {
            LOG.error("Failed to getJarProperties", ex);
        }
        return jarProperties;
    }

    public static boolean move(File srcFile, File toFile) {
        return new JavaClassPathUtility().doMove(srcFile, toFile);
    }

    public static boolean copy(File srcFile, File toFile) {
        return new JavaClassPathUtility().doCopy(srcFile, toFile);
    }

    /**
     * With copyIfTimeDiff true, a target whose modification time equals the source's is left
     * untouched and counted as success.
     */
    public static boolean copy(File srcFile, File toFile, boolean copyIfTimeDiff) {
        return new JavaClassPathUtility().doCopy(srcFile, toFile, copyIfTimeDiff);
    }

    public static boolean copyDir(File srcFile, File toFile) {
        return new JavaClassPathUtility().doCopyDir(srcFile, toFile);
    }

    /**
     * Returns a sorted set of base jar names without extensions, adding jsch-0.1.55 only when the
     * FTP_SERVER setting is non-null and starts with SFTP in any letter case.
     */
    public static TreeSet<String> getCommonJar(boolean bypassSetting) {
        TreeSet<String> ts = new java.util.TreeSet<String>();
        ts.add("epbettutl");
        ts.add("epbdtm");
        ts.add("epbutl");
        ts.add("epbpvt");
        ts.add("epbfrw");
        ts.add("mimepull");
        ts.add("framework");
        ts.add("epbtls");
        ts.add("epbfrw");
        ts.add("persistence");
        ts.add("epbwsc");
        ts.add("epbmsg");
        ts.add("epbtable");
        ts.add("epbresource");
        ts.add("commons-logging-1.1.3");
        ts.add("commons-beanutils-1.8.3");
        ts.add("javax.persistence");
        ts.add("bcpg-jdk15on-1.50");
        ts.add("bcprov-jdk15on-1.56");
        String ftpServer = BusinessUtility.getSetting("FTP_SERVER");
        if (ftpServer != null && ftpServer.toUpperCase().startsWith("SFTP")) {
            ts.add("jsch-0.1.55");
        }
        return ts;
    }

    /**
     * Returns a fixed, alphabetically sorted set of entity class names, without the .class suffix
     * used in written files.
     */
    public static TreeSet<String> getCommonPst() {
        TreeSet<String> ts = new java.util.TreeSet<String>();
        ts.add("EpOrg");
        ts.add("EpLoc");
        ts.add("EpUser");
        ts.add("EpEmp");
        ts.add("EpDept");
        ts.add("EpCurr");
        ts.add("EpTax");
        ts.add("Projmas");
        ts.add("EpTerm");
        ts.add("Trade");
        ts.add("Stkmas");
        ts.add("Stkuom");
        ts.add("Accmas");
        ts.add("Storemas");
        ts.add("Stkbrand");
        ts.add("Stkcat1");
        ts.add("Stkcat2");
        ts.add("Stkcat3");
        ts.add("Stkcat4");
        ts.add("Stkcat5");
        ts.add("Stkcat6");
        ts.add("Stkcat7");
        ts.add("Stkcat8");

        return ts;
    }

    /**
     * Loads the file as properties and returns its javac.classpath value, or null when the key is
     * absent or reading fails.
     */
    private static String getClasspath(File file) {
        try {
            InputStream in = new BufferedInputStream(new java.io.FileInputStream(file.getPath()));
            try {
                Properties jarProps = new Properties();
                jarProps.load(in);
                String classpath = jarProps.getProperty(KEYWORD_CLASSPATH);
                return classpath;
            } finally {
                in.close();
            }
        } catch (final Exception ex) {
            return null;
        }
    }

    /**
     * Clears the shared jar set, then refills it from the javac.classpath value of the project's
     * nbproject properties file.
     */
    private void getJarFile(String parentPath) {
        jarFileList.clear();
        File directory = new File(parentPath, KEYWORD_NBPROJECT);
        File[] files = directory.listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.toLowerCase().contains(KEYWORD_PROJECT_PROPERTIES);
            }
        });
        // The classpath is scanned only when exactly one name inside nbproject contains
        // project.properties, ignoring case; otherwise the jar set stays empty after the clear.
        if (files.length == 1) {
            String classpath = getClasspath(files[0]);
            int beginIndex = 0;
            // For ${file.reference.a.jar}:${file.reference.beans.jar}, the first pass finds a.jar.
            // The search then resumes just past the first prefix and finds beans.jar, which is
            // skipped. The third indexOf returns -1 and ends the loop.
            do {
                beginIndex = classpath.indexOf(KEYWORD_FILE_REFERENCE_START, beginIndex);
                if (beginIndex >= 0) {
                    beginIndex += KEYWORD_FILE_REFERENCE_START.length();
                    int endIndex = classpath.indexOf(KEYWORD_FILE_REFERENCE_END, beginIndex);
                    String jarFile = classpath.substring(beginIndex, endIndex);
                    if (!BEANSJAR.equals(jarFile) && !EPBPSTJAR.equals(jarFile)) {
                        jarFileList.add(jarFile);
                    }
                }
            } while (beginIndex >= 0);
        }
    }

    /**
     * Walks a directory tree depth first. It reads each plain file directly inside whose name
     * contains java in any letter case, then recurses into every child; calls on plain files do
     * nothing, so only directories are read.
     */
    private void getFile(File file) throws FileNotFoundException, IOException {
        if (file.isDirectory()) {
            File[] subFiles = file.listFiles(new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    return name.toLowerCase().contains(KEYWORD_JAVA) && new File(dir, name).isFile();
                }
            });

            for (File xfile : subFiles) {
                BufferedReader bufferedReader = new BufferedReader(new FileReader(xfile));
                for (String lineString = bufferedReader.readLine(); lineString != null; lineString = bufferedReader.readLine()) {
                    // On a line like "import com.bririren.pst.entity.EpOrg;", this takes the text
                    // between the prefix and the semicolon, giving "EpOrg".
                    int beginIndex = lineString.indexOf(KEYWORD_PST);
                    if (beginIndex >= 0) {
                        beginIndex += KEYWORD_PST.length();
                        int endIndex = lineString.indexOf(KEYWORD_SEMICOLON, beginIndex);
                        pstFileList.add(lineString.substring(beginIndex, endIndex));
                    }
                    // Each line is checked for both prefixes independently, and a wildcard import
                    // of the bean package adds *. Every matched line needs a semicolon after the
                    // prefix; without one, endIndex is -1 and substring throws.
                    beginIndex = lineString.indexOf(KEYWORD_BEANS);
                    if (beginIndex >= 0) {
                        beginIndex += KEYWORD_BEANS.length();
                        int endIndex = lineString.indexOf(KEYWORD_SEMICOLON, beginIndex);
                        beanFileList.add(lineString.substring(beginIndex, endIndex));
                    }
                }
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            }
            File[] files = file.listFiles();
            for (File xFile : files) {
                getFile(xFile);
            }
        }
    }

    /**
     * Clears both import sets before the walk so names from an earlier project are not carried
     * into the next file; sources are read from the src folder under the project.
     */
    private void getEntityFile(String parentPath) throws FileNotFoundException, IOException {
        pstFileList.clear();
        beanFileList.clear();
        File directory = new File(parentPath, KEYWORD_SRC);
        getFile(directory);
    }

    /**
     * Writes the three shared sets as pst, beans and jar entries, replacing any existing file. It
     * returns true once store completes, or logs and returns false on any failure.
     */
    private static synchronized boolean setupImportProperties(File userDir, String fileName) {
        //write the import properties file
        BufferedReader bufferedReader = null;
        BufferedWriter bufferedWriter = null;
        try {
            File configFile = new File(userDir, fileName);
            Properties properties = new Properties();
            properties.put(PROPERTY_PST, getClassValue(pstFileList));
            properties.put(PROPERTY_BEANS, getClassValue(beanFileList));
            properties.put(PROPERTY_JAR, getJarValue(jarFileList));
            close(bufferedReader);
            bufferedWriter = new BufferedWriter(new FileWriter(configFile, false));
            properties.store(bufferedWriter, null);
            return true;
        } catch (final Throwable ex) {
            LOG.error("Failed to setupImportProperties", ex);
            return false;
        } finally {
            close(bufferedReader);
            close(bufferedWriter);
        }
    }

    /**
     * Sorts and joins with commas: {b.jar, a.jar} gives a.jar,b.jar, and an empty set gives an
     * empty string.
     */
    private static String getJarValue(Set<String> setList) {
        List<String> list = new ArrayList<String>();
        list.addAll(setList);
        Collections.sort(list);
        String str = EMPTY;
        for (String key : list) {
            str = (str == null || EMPTY.equals(str)) ? key : str + COMMA + key;
        }
        return str;
    }

    /**
     * Same join with .class after each name: {EpOrg, EpLoc} gives EpLoc.class,EpOrg.class, and an
     * empty set gives an empty string.
     */
    private static String getClassValue(Set<String> setList) {
        List<String> list = new ArrayList<String>();
        list.addAll(setList);
        Collections.sort(list);
        String str = EMPTY;
        for (String key : list) {
            str = (str == null || EMPTY.equals(str)) ? key + KEYWORD_CLASS : str + COMMA + key + KEYWORD_CLASS;
        }
        return str;
    }

    /**
     * Ignores null and reports close failures on standard output instead of throwing, so it can
     * run inside finally blocks.
     */
    private static synchronized void close(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (final IOException ex) {
            System.out.println("error closing resource:" + ex);
        }
    }

    /**
     * Copies each plain file directly inside the source folder to the same name in the target
     * folder, skipping subfolders and overwriting existing targets. It stops at the first failed
     * copy, leaving earlier copies in place, and a source that cannot be listed ends in the catch
     * with false.
     */
    private boolean doCopyDir(File srcFileFolder, File toFileFolder) {
        try {
            String[] filePath = srcFileFolder.list();
            boolean done = false;
            for (int i = 0; i < filePath.length; i++) {
                File srcFile = new File(srcFileFolder, filePath[i]);
                if (srcFile.isFile()) {
                    done = doCopy(srcFile, new File(toFileFolder, filePath[i]));
                    if (!done) {
                        return false;
                    }
                }
            }
            return true;
        } catch (Throwable ex) {
            LOG.error("error doCopyDir", ex);
            return false;
        }
    }

    private boolean doCopy(File srcFile, File toFile) {
        return doCopy(srcFile, toFile, false);
    }

    /**
     * A target with no parent makes getParentFile return null, and the catch turns that into
     * false.
     */
    private boolean doCopy(File srcFile, File toFile, boolean copyIfTimeDiff) {
        try {
            //ensure the parent path exists since this is a copy file
            //and the target folder may not exist yet
            File toFileResidingDir = toFile.getParentFile();
            toFileResidingDir.mkdirs();
            if (copyIfTimeDiff && toFile.exists() && toFile.lastModified() == srcFile.lastModified()) { //get the value before the patch file is overridden
                return true;
            }
            //time difference, copy
            long patchFileLastModified = srcFile.lastModified();
            // The source checksum is taken before copying so it can be compared with the target's
            // afterwards.
            long patchFileChecksum = getChecksum(srcFile);
            FileChannel inChannel = null;
            FileChannel outChannel = null;
            boolean transferSuccess;
            try {
                inChannel = new FileInputStream(srcFile).getChannel(); //must instantiate it here
                outChannel = new FileOutputStream(toFile).getChannel(); //must instantiate it here as the inChannel and outChannel will be closed in the finally clause
                // Each transferTo call moves at most 64 MiB minus 32 KiB, that is 67,108,864 −
                // 32,768 = 67,076,096 bytes. The loop advances by the count actually moved, so a
                // 100,000,000-byte file needs at least two calls.
                int maxCount = (64 * 1024 * 1024) - (32 * 1024);
                long size = inChannel.size();
                long position = 0;
                while (position < size) {
                    position += inChannel.transferTo(position, maxCount, outChannel);
                }
                transferSuccess = true;
            } catch (final Throwable ex) {
                Logger.getLogger(JavaClassPathUtility.class.getName()).log(Level.SEVERE, null, ex);
                transferSuccess = false;
            } finally {
                if (inChannel != null) {
                    try {
                        inChannel.close();
                    } catch (IOException ex) {
                        Logger.getLogger(JavaClassPathUtility.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                if (outChannel != null) {
                    try {
                        outChannel.close();
                    } catch (IOException ex) {
                        Logger.getLogger(JavaClassPathUtility.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
            if (!transferSuccess) {
                return false;
            }
            //copy success
            //reset lastmodified time
            toFile.setReadable(true, false);
            // Read permission on the line above and write permission here go to all users, not
            // only the owner. The source time is then restored so a later copyIfTimeDiff call sees
            // equal times and skips the copy.
            toFile.setWritable(true, false);
            toFile.setLastModified(patchFileLastModified); //time difference to know whether it is updated already
            //check if checksum equal - mean copy success
            long toFileChecksum = getChecksum(toFile);
            // Matching CRC32 values of source and target are the only success check after the
            // transfer.
            if (patchFileChecksum != toFileChecksum) {
                return false;
            }
            //copy success
            return true;
        } catch (Throwable ex) {
            LOG.error("error doCopy", ex);
            return false;
        }
    }

    /**
     * Uses the same transfer as doCopy, but an existing target strictly newer than the source is
     * kept and reported as success, while equal times still copy. The source is deleted only after
     * the checksums match; if the delete fails the result is false and both files remain.
     */
    private boolean doMove(File srcFile, File toFile) {
        try {
            //ensure the parent path exists since this is a copy file
            //and the target folder may not exist yet
            File toFileResidingDir = toFile.getParentFile();
            toFileResidingDir.mkdirs();
            if (toFile.exists()) {
                if (toFile.lastModified() > srcFile.lastModified()) {
                    return true;
                }
            }
            //time difference, copy
            long patchFileLastModified = srcFile.lastModified();
            long patchFileChecksum = getChecksum(srcFile);
            FileChannel inChannel = null;
            FileChannel outChannel = null;
            boolean transferSuccess;
            try {
                inChannel = new FileInputStream(srcFile).getChannel();
                outChannel = new FileOutputStream(toFile).getChannel();
                int maxCount = (64 * 1024 * 1024) - (32 * 1024);
                long size = inChannel.size();
                long position = 0;
                while (position < size) {
                    position += inChannel.transferTo(position, maxCount, outChannel);
                }
                transferSuccess = true;
            } catch (final Throwable ex) {
                Logger.getLogger(JavaClassPathUtility.class.getName()).log(Level.SEVERE, null, ex);
                transferSuccess = false;
            } finally {
                if (inChannel != null) {
                    try {
                        inChannel.close();
                    } catch (IOException ex) {
                        Logger.getLogger(JavaClassPathUtility.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                if (outChannel != null) {
                    try {
                        outChannel.close();
                    } catch (IOException ex) {
                        Logger.getLogger(JavaClassPathUtility.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
            if (!transferSuccess) {
                return false;
            }
            //copy success
            //reset lastmodified time
            toFile.setReadable(true, false);
            toFile.setWritable(true, false);
            toFile.setLastModified(patchFileLastModified);
            //check if checksum equal - mean copy success
            long toFileChecksum = getChecksum(toFile);
            if (patchFileChecksum != toFileChecksum) {
                return false;
            }
            if (!srcFile.delete()) {
                return false;
            }
            //move success
            return true;
        } catch (final Throwable ex) {
            Logger.getLogger(JavaClassPathUtility.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    /**
     * Reads the whole file through a CRC32-checked stream in 128-byte chunks; read returns -1 at
     * the end, and the value accumulated by then is the file's CRC32.
     */
    private long getChecksum(File file) {
        CheckedInputStream cis = null;
        try {
            cis = new CheckedInputStream(new FileInputStream(file), new CRC32());
            byte[] buffer = new byte[128]; // Compute CRC32 checksum
            while (cis.read(buffer) >= 0) {
            }
            long checksum = cis.getChecksum().getValue();
            return checksum;
        } catch (final Throwable ex) {
            Logger.getLogger(JavaClassPathUtility.class.getName()).log(Level.SEVERE, null, ex);
            Random random = new Random();
            return random.nextInt(1024) + random.nextInt(1024) - random.nextInt(1024);
        } finally {
            if (cis != null) {
                try {
                    cis.close();
                } catch (IOException ex) {
                    Logger.getLogger(JavaClassPathUtility.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
    }

    /**
     * Scans a fixed set of project folders and writes one import properties file per folder into a
     * single destination folder.
     */
    public static void main(final String[] args) throws Throwable {
        System.out.println("--test--");

        Set<String> parentPathList = new HashSet<String>();
        String parentPath = "D:\\workspace-svn\\trunk\\nbp\\shell";
        parentPathList.add(parentPath);
        parentPath = "D:\\workspace-svn\\trunk\\nbp\\epbtls";
        parentPathList.add(parentPath);
        parentPath = "D:\\workspace-svn\\trunk\\nbp\\so";
        parentPathList.add(parentPath);
        parentPath = "D:\\workspace-svn\\trunk\\nbp\\son";
        parentPathList.add(parentPath);
        parentPath = "D:\\workspace-svn\\trunk\\nbp\\start";
        parentPathList.add(parentPath);
        batchGenerateJarProperties(parentPathList, "D:\\classpath");
    }

}
