/*
 * Appends one message line to a per-day log file in a log/Rae folder under the application launch
 * path, and creates that folder when it is absent. Any failure is printed to standard output and
 * never thrown to the caller.
 */
package com.bririren.app.xpos.internal;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public class CLog
{
    private static final String FOLDER_LOG = "log";
    private static final String FOLDER_RAE = "Rae";
    private static final String FILE_RAE = "Rae";
    
    public static void fLogDebug(String sMessage_Input)
    {
    }
    
    public static void fLogRaeToFile(String sMessage_Input)
    {
      try
      {
        java.util.Date dCur = new java.util.Date();
        java.text.SimpleDateFormat format1 = new java.text.SimpleDateFormat("yyyy-MM-dd");
        dCur.getTime();
        
        // The name is Rae plus the current day as year-month-day, so every call on the same day
        // appends to the same file.
        String sFileName = FILE_RAE + format1.format(dCur) + ".log";
        
        String logPath = EpbSharedObjects.getApplicationLaunchPath().getPath()
                + System.getProperty("file.separator") + FOLDER_LOG
                + System.getProperty("file.separator") + FOLDER_RAE
                + System.getProperty("file.separator");
         String sLog_File = logPath + sFileName;
         File uploadFilePath = new File(logPath);
        if (!uploadFilePath.exists()) {
            // mkdirs also creates any missing parent folders, such as log itself.
            uploadFilePath.mkdirs();
        }
        PrintWriter pLogFile = null;
        // The FileWriter is opened in append mode and the writer is closed after each message, so
        // no file handle is kept between calls.
        pLogFile = new PrintWriter(new FileWriter(sLog_File, true), true);
        pLogFile.println(sMessage_Input);
        pLogFile.close();
        return;
      } catch (Exception ex)
      {
        System.out.println("CLog.fLogRaeToFile(): " + ex.toString());
      }
    }
    
    public static void main(String[] args)
    {
    }
}
