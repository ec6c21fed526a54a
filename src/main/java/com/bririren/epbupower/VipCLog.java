/*
 * Appends timestamped messages to one log file per day, kept in log/upowervip under the
 * application's launch path; the membership-service calls use it as their log. The file name is
 * upowervip followed by the date from Epbupower.DATEFORMAT. Each call opens the day's file in
 * append mode, writes a date-time line and then the message line, and closes the file, so no
 * handle stays open between calls.
 */
package com.bririren.epbupower;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;

public class VipCLog {
    private static final String FOLDER_LOG = "log";
    private static final String FOLDER_UPOWERVIP ="upowervip";

    private static final String FILE_UPOWERVIP = "upowervip";
/*---------------------------------------------------------------------------\
|  Function:      fLogToFile:                                                 |
|  Input Value:                                                              |
|    messageInput : Input String                                             |
|  Output Value:                                                             |
|    -           : void                                                      |
|  Description   : Write Out File to path "log"                              |
|----------------------------------------------------------------------------*/
    public static void fLogToFile (String messageInput)
    {
        // Failures such as an unwritable folder are printed to standard output and never reach the
        // caller.
        try{
                       
            Date dCur;
            
            dCur        = new Date();
            dCur.getTime();
            
            //File日期
            
            String sFileName = FILE_UPOWERVIP + Epbupower.DATEFORMAT.format(dCur) + ".log";
            // Built with the platform separator as launchPath/log/upowervip/, ending with a
            // separator so the file name can be appended directly.
            String logPath = EpbSharedObjects.getApplicationLaunchPath().getPath()  + System.getProperty("file.separator") + FOLDER_LOG + System.getProperty("file.separator") + FOLDER_UPOWERVIP + System.getProperty("file.separator");
            String sLog_File = logPath + sFileName;
            
            File uploadFilePath = new File(logPath);
            if (!uploadFilePath.exists()) {
                // mkdirs creates both log and upowervip in one call when either is missing.
                uploadFilePath.mkdirs();
            }

           // The true flag opens the file in append mode, so every message of the same day
           // accumulates in one file.
           OutputStreamWriter  write = new OutputStreamWriter(new FileOutputStream(sLog_File,true), "UTF-8");
            
           BufferedWriter writer = new BufferedWriter(write);
            
            //插入一行日期&时间
            String line = Epbupower.DATETIMEFORMAT.format(dCur);
            // Each entry is two CRLF-ended lines, the timestamp first and then the message.
            writer.write(line);
            writer.write("\r\n");
            //插入一行内容
            writer.write(messageInput);
            writer.write("\r\n");
            writer.close();
        }catch(Exception ex){
            System.out.println("CLog.fLogToFile(): " + ex.toString());
        }
    
    }

       public static void main(String[] args){
      }
    
}
