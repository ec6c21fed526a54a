/*
 * Checks an attachment's round trip through a real FTP server: it starts scripts/ftp-server.sh on
 * the port of the FTP_SERVER setting, builds an AttachmentView through reflection, stores a
 * temporary file and reads it back.
 */
package com.solrolin.epbtls.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bririren.framework.ApplicationHome;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.bririren.xposshell.Shell;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Attachments on the FTP server that scripts/ftp-server.sh starts. */
class AttachmentViewTest {

    /** Add Attachment stores the file on the server of FTP_SERVER with its record; Open reads it back. */
    @Test
    void storesAndReadsBackAnAttachment(@TempDir Path folder) throws Exception {
        Shell.login();
        Path root = folder.resolve("ftp");
        int port = new URL(BusinessUtility.getSetting("FTP_SERVER")).getPort();
        // inheritIO sends the script's output to the test's own output.
        Process server = new ProcessBuilder(System.getProperty("basedir") + "/scripts/ftp-server.sh", root.toString(), String.valueOf(port)).inheritIO().start();
        try {
            // Up to 50 tries 200 ms apart, about 10 s; the test goes on even if the port never
            // answers.
            for (int i = 0; i < 50 && !listening(port); i++) {
                Thread.sleep(200);
            }
            Constructor<AttachmentView> constructor = AttachmentView.class.getDeclaredConstructor(ApplicationHome.class, Object.class, List.class, boolean.class, boolean.class);
            constructor.setAccessible(true);
            // The home carries the location and organisation that Shell.login seeds, with an empty
            // attachment list to fill.
            AttachmentView view = constructor.newInstance(new ApplicationHome("SON", Shell.CHARSET, "HQ01", "HQ", Shell.USER), null, new ArrayList<>(), false, false);
            File file = Files.writeString(folder.resolve("note.txt"), "attached note").toFile();
            Method storeFile = AttachmentView.class.getDeclaredMethod("storeFile", String.class, File.class, String.class);
            storeFile.setAccessible(true);
            storeFile.invoke(view, "", file, "");

            // The list started empty, so index 0 is the attachment just stored.
            EpAttach attachment = (EpAttach) view.getAttachments().get(0);
            // The server keeps the file under root/FTP_FILE with the stored FTP file name.
            assertEquals("attached note", Files.readString(root.resolve("FTP_FILE").resolve(attachment.getFtpFileName())));
            File back = folder.resolve("back.txt").toFile();
            Method retrieveFile = AttachmentView.class.getDeclaredMethod("retrieveFile", Object.class, File.class);
            retrieveFile.setAccessible(true);
            retrieveFile.invoke(view, attachment, back);
            assertEquals("attached note", Files.readString(back.toPath()));
        } finally {
            // waitFor makes sure the script has ended before the temporary folder is removed.
            server.destroy();
            server.waitFor();
        }
    }

    /**
     * A successful TCP connect counts as listening; any exception counts as not.
     */
    private static boolean listening(int port) {
        try (Socket socket = new Socket("localhost", port)) {
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
