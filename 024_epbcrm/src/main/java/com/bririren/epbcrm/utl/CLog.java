/*
 * Appends timestamped messages to daily log files under a "log" folder in the JVM working
 * directory, with one subfolder per file type. The static block reads that directory once when the
 * class loads. fLogToFile builds the path log/<type>/<type><yyyyMMdd>.log, creates any missing
 * folders, then appends one timestamp line and one message line. Any exception is printed to
 * standard output instead of being thrown, so callers never see a failure.
 */
package com.bririren.epbcrm.utl;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CLog {
    private static final String logFolderPath;   
    /**
     * Each file type names both the subfolder and the file-name prefix.
     */
    public static final String FILE_MEMBERSON = "memberson";
    public static final String FILE_EZR = "ezr";
    public static final String FILE_XGATE = "xgate";
    public static final String FILE_EDENRED = "edenred";
    public static final String FILE_MOOMENTS = "mooments";
    private static final String FOLDER_LOG = "log";
    private static final SimpleDateFormat DATETIMEFORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Because the date is part of the file name, a new file starts each calendar day.
     */
    private static final SimpleDateFormat DATEFORMAT = new SimpleDateFormat("yyyyMMdd");
    static {
        System.out.println("user dir:" + System.getProperty("user.dir"));
        // Read once at class load, so later changes to user.dir do not move the logs.
        logFolderPath = System.getProperty("user.dir");
    }
    
    public CLog() {        
    }

    public static void fLogToFile(String fileType, String messageInput) {
        try {                  
            String sFileName;
            String sLog_File;

            Date dCur= new Date();
            long SystemTime =  dCur.getTime();
            String sDate = DATEFORMAT.format(dCur);
            // For fileType "ezr" this gives "ezr" plus eight date digits plus ".log".
            sFileName = fileType + sDate + ".log";
            
            File logFolder = new File(logFolderPath + System.getProperty("file.separator") + FOLDER_LOG);
            // if the directory does not exist, create it
            if (!logFolder.exists()) {
                // The base folder must exist first, because mkdir creates only the last element of
                // the path.
                logFolder.mkdir();
            }
            
            File logFileFolder = new File(logFolderPath + System.getProperty("file.separator") + FOLDER_LOG 
                    + System.getProperty("file.separator") + fileType);
            // if the directory does not exist, create it
            if (!logFileFolder.exists()) {
                logFileFolder.mkdir();
            }
            
            String logPath = logFolderPath + System.getProperty("file.separator") + FOLDER_LOG
                    + System.getProperty("file.separator") + fileType + System.getProperty("file.separator");
            
            sLog_File = logPath + sFileName;
            java.io.File logFilePath = new java.io.File(logPath);
            if (logFilePath.exists() == false) {
                // mkdirs also creates any missing parent folders if the two mkdir calls above did
                // not.
                logFilePath.mkdirs();
            }

            // The FileWriter opens in append mode, so earlier entries from the same day are kept,
            // and the PrintWriter flushes on each println.
            java.io.PrintWriter logFile = new java.io.PrintWriter(new java.io.FileWriter(sLog_File, true), true);
            logFile.println(DATETIMEFORMAT.format(dCur));
            logFile.println(messageInput);
            logFile.close();
        } catch (Exception ex) {
            // Failures are only printed here, and the message is not written.
            System.out.println("CLog.fLogToFile(): " + ex.toString());
        }
    }

    public static void main(String[] args) {
    }
}
