/*
 * Appends timestamped messages to a file in log/upowerpay under the application launch path. The
 * file name joins the upowerpay prefix, the current time formatted by Epbupower.DATEFORMAT and
 * ".log", so calls whose times format alike write to the same file.
 */
package com.bririren.epbupower;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CLog {
    
    private static final String FOLDER_LOG = "log";
    private static final String FOLDER_UPOWERPAY = "upowerpay";
    private static final String FILE_UPOWERPAY = "upowerpay";
    
    public static void fLogToFile(String messageInput){
        try{       
            
            String sLog_File;
            String sFileName;
            
            Date dCur = new Date();
            SimpleDateFormat DATETIMEFORMAT_FILE = Epbupower.DATEFORMAT;
            dCur.getTime();
            sFileName = FILE_UPOWERPAY + DATETIMEFORMAT_FILE.format(dCur) + ".log";
            
            String logPath = EpbSharedObjects.getApplicationLaunchPath().getPath() + System.getProperty("file.separator") + FOLDER_LOG + System.getProperty("file.separator") + FOLDER_UPOWERPAY + System.getProperty("file.separator");
            
            sLog_File = logPath + sFileName;

            File uploadFilePath = new File(logPath);
            // Creates the log and upowerpay folders together when missing; if creation fails,
            // opening the file below throws and lands in the catch.
            if (!uploadFilePath.exists()) {
                uploadFilePath.mkdirs();
            }
            String charset="UTF-8";
             // Opened in append mode; each entry is a DATETIMEFORMAT timestamp line followed by
             // the message, both ended with CRLF.
             OutputStreamWriter write =new OutputStreamWriter(new FileOutputStream(sLog_File,true),charset);
             BufferedWriter writer=new BufferedWriter(write);
             writer.write(Epbupower.DATETIMEFORMAT.format(dCur));
             writer.write("\r\n");
             writer.write(messageInput);
             writer.write("\r\n");
             writer.close();
             
        } catch(Exception ex) {
            // Failures are printed to standard output and not rethrown, so a logging call never
            // breaks its caller.
            System.out.println("CLog.fLogToFile(): " + ex.toString());
        }
    }
    
    public static void main(String[] args) {
        
    }

}
