/*
 * Appends timestamped text entries to per-category, per-day log files under a log folder in the
 * JVM's working directory. The working directory and the two date formats are fixed once when the
 * class loads. Each call to fLogToFile builds the path, creates any missing folders, then opens
 * the file, appends and closes it.
 */
package com.bririren.epbcrm.utl;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CLog {
    
    /**
     * Set from the user.dir property at class load, so later changes to the working directory do
     * not move the logs.
     */
    private static final String logFolderPath;
    public static final String FILE_MEMBERSON = "memberson";
    public static final String FILE_EZR = "ezr";
    public static final String FILE_XGATE = "xgate";
    public static final String FILE_EDENRED = "edenred";
    public static final String FILE_MOOMENTS = "mooments";
    public static final String FILE_YOUZAN = "youzan";

    private static final String FOLDER_LOG = "log";
    /**
     * Timestamp written on the first line of every entry.
     */
    private static final SimpleDateFormat DATETIMEFORMAT;
    /**
     * Day stamp put into file names, so each category starts a new file per calendar day.
     */
    private static final SimpleDateFormat DATEFORMAT;

    static {
        // Printed once, on first use of the class, to show where the log folder will be created.
        System.out.println("user dir:" + System.getProperty("user.dir"));
        logFolderPath = System.getProperty("user.dir");
        DATETIMEFORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DATEFORMAT = new SimpleDateFormat("yyyyMMdd");
    }
    
    /**
     * Callers pass one of the FILE_ constants as fileType; it names both the subfolder and the
     * file prefix.
     */
    public static void fLogToFile( String fileType, String messageInput )
    {
        try{
            Date dCur = new Date();
            long LTime = dCur.getTime();
            // For example, fileType "youzan" gives "youzan" plus the eight-digit day stamp plus
            // ".log".
            String sFileName= fileType+DATEFORMAT.format(dCur)+".log";
            
            // The folders are created one level at a time: first the shared log folder, then the
            // category folder inside it.
            File logFolder = new File(logFolderPath +  System.getProperty("file.separator") + FOLDER_LOG);
            if (!logFolder.exists()){
                logFolder.mkdir();
            }
            
            File logFileFolder = new File(logFolderPath +  System.getProperty("file.separator") + FOLDER_LOG+System.getProperty("file.separator")+fileType);
            if (!logFileFolder.exists()){
                logFileFolder.mkdir();
            }
            
            String logPath = logFolderPath + System.getProperty("file.separator") + FOLDER_LOG + System.getProperty("file.separator") + fileType + System.getProperty("file.separator");
            String sLog_File = logPath + sFileName;
            
            File logFilePath = new File(logPath);
            if (!logFilePath.exists()){
		// mkdirs also creates any missing parent folders, so the category path exists even if the
		// single-level mkdir calls above did nothing.
		logFilePath.mkdirs();
            }

            // FileWriter opens in append mode, so earlier entries are kept. The second true turns
            // on auto-flush for println.
            PrintWriter logFile = new PrintWriter( new FileWriter(sLog_File, true),true);
            // Each entry takes two lines: the timestamp, then the message as given.
            logFile.println(DATETIMEFORMAT.format(dCur));
            logFile.println(messageInput);
            logFile.close();
        }catch(Exception ex)
            {
            // Any failure, such as a folder that cannot be written, is only printed to stdout, so
            // logging never throws back into the caller.
            System.out.println( "CLog.fLogToFile(): " + ex.toString() );
        }
    }
    
     public static void main(String[] args) {
       
    }
}
