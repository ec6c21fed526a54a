/*
 * Each call builds the folder and file names from the current date, creates the folders when they
 * are missing, opens the file in append mode and writes a time line and then the message before
 * closing it. The method is synchronized, so calls within one JVM do not interleave their lines.
 */
package com.bririren.zjian.utl;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Appends timestamped messages of the member service client to one file a day,
 * <user.dir>/log/zjian/zjian<yyyyMMdd>.log. Errors are printed, never thrown.
 */
public class CLog {

    private static final String FOLDER_LOG = "log";
    private static final String FILE_ZJIAN = "zjian";

    public static synchronized void fLogToFile(String messageInput) {
        try {
            final Date dCur = new Date();
            final String separator = System.getProperty("file.separator");
            final File logFolder = new File(System.getProperty("user.dir") + separator + FOLDER_LOG + separator + FILE_ZJIAN);
            if (!logFolder.exists()) {
                logFolder.mkdirs();
            }
            // One Date serves both the file name and the time line, so a message written around
            // midnight lands in the file of the day shown in its timestamp.
            final File logFile = new File(logFolder, FILE_ZJIAN + new SimpleDateFormat("yyyyMMdd").format(dCur) + ".log");
            final PrintWriter writer = new PrintWriter(new FileWriter(logFile, true), true);
            try {
                writer.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dCur));
                writer.println(messageInput);
            } finally {
                writer.close();
            }
        } catch (Exception ex) {
            System.out.println("CLog.fLogToFile(): " + ex.toString());
        }
    }

    private CLog() {
    }
}
