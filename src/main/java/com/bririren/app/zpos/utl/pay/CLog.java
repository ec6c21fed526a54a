/*
 * Appends timestamped messages to a log file under the application's launch folder, in log/eftpay,
 * creating the folders when they are missing. File names and entry timestamps come from the date
 * and date-time formatters held by EftPay. Exceptions are caught and printed to standard output
 * rather than thrown.
 */
package com.bririren.app.zpos.utl.pay;

import com.solrolin.epbfrw.EpbSharedObjects;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Date;

public class CLog {

    private static final String FOLDER_LOG = "log"; //logFolder
    private static final String FOLDER_UPOWERPAY = "eftpay"; //logFileFolder
    private static final String FILE_UPOWERPAY = "eftpay";

    public static void fLogToFile(String messageInput) {
        try {
            Date dCur = new Date();
            dCur.getTime();

            // The file name is the eftpay prefix plus the date formatted by EftPay.DATEFORMAT, so
            // all messages that format to the same date share one file.
            String sFileName = FILE_UPOWERPAY + EftPay.DATEFORMAT.format(dCur) + ".log";

            //write file
            String logPath = EpbSharedObjects.getApplicationLaunchPath().getPath() + System.getProperty("file.separator") + FOLDER_LOG + System.getProperty("file.separator") + FOLDER_UPOWERPAY + System.getProperty("file.separator");
            String sLog_File = logPath + sFileName;
            File uploadFilePath = new File(logPath);
            // The mkdirs result is ignored; if it fails, the error shows up when the file is
            // opened below.
            if (!uploadFilePath.exists()) {
                uploadFilePath.mkdirs();
            }
            // Append mode keeps earlier entries; each entry is a timestamp line followed by the
            // message line, both ending in CRLF.
            OutputStreamWriter write = new OutputStreamWriter(new FileOutputStream(sLog_File, true), "UTF-8");
            BufferedWriter writer = new BufferedWriter(write);
            writer.write(EftPay.DATETIMEFORMAT.format(dCur));
            writer.write("\r\n");
            writer.write(messageInput);
            writer.write("\r\n");
            writer.close();
        } catch (Exception ex) {
            System.out.println("CLog.fLogToFile(): " + ex.toString());
        }
    }

    public static void main(String[] args) {

    }
}
