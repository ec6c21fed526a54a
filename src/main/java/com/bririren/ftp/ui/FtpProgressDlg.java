/*
 * Ties an EpbFtpClient to a progress bar. initFtpClient configures the client and registers the
 * dialog as its listener, and setLocalFileName can rename the copy. downLoad finds a local path
 * inside the report folder, connects on the calling thread, sizes the bar and runs downloadFile on
 * a new thread. Progress callbacks arrive on that thread and are passed to the event thread with
 * invokeLater. When the transfer ends, the connection is closed, the dialog disposed, and either
 * the file is opened or a failure message is shown.
 */
package com.bririren.ftp.ui;

import com.bririren.ftp.EpbFtpClient;
import com.bririren.ftp.FtpEvent;
import com.bririren.ftp.FtpListener;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Downloads one file from the FTP server into the report folder of the application and opens it.
 * downLoad connects and starts the transfer on a thread of its own; the dialog, shown by the
 * caller afterwards, follows the progress and closes itself when the transfer ends.
 */
public class FtpProgressDlg extends JDialog implements FtpListener {

    private static final Log LOG = LogFactory.getLog(FtpProgressDlg.class);

    private static final String REPORT_FOLDER = "report";

    /**
     * One client per dialog; initFtpClient must run before downLoad, otherwise connect finds no
     * server and fails.
     */
    private final EpbFtpClient epbFtpClient = new EpbFtpClient();
    private final JProgressBar progressBar = new JProgressBar();
    private final JLabel fileLabel = new JLabel(" ");
    private String localFileName;

    public FtpProgressDlg() {
        initComponents();
    }

    public FtpProgressDlg(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * The server (FTP URL), user and password of the transfer.
     */
    public void initFtpClient(String userName, String passWord, String url) {
        epbFtpClient.setUserName(userName);
        epbFtpClient.setPassWord(passWord);
        String ftpSitePath = url == null ? "" : url;
        if (ftpSitePath.length() != 0 && !ftpSitePath.endsWith("/")) {
            ftpSitePath += "/";
        }
        epbFtpClient.setURL(ftpSitePath);
        epbFtpClient.addFtpListener(this);
    }

    /**
     * The name the downloaded copy gets in the report folder.
     */
    public void setLocalFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    /**
     * Connects and starts downloading remoteFileName; false when there is nothing to download
     * or the server cannot be reached (then nothing has started).
     */
    public boolean downLoad(final String remoteFileName) {
        if (remoteFileName == null || remoteFileName.length() == 0) {
            return false;
        }
        // Without a local name the remote name is reused, and getLocalFile keeps only its last
        // part.
        final File localFile = getLocalFile(localFileName == null || localFileName.length() == 0 ? remoteFileName : localFileName);
        if (localFile == null) {
            return false;
        }
        epbFtpClient.setRemoteFileName(remoteFileName);
        epbFtpClient.setFileName(localFile.getPath());
        // Connecting on the caller's thread lets a failure be reported before any thread starts;
        // the download thread then finds the connection open and reuses it.
        if (!epbFtpClient.connect()) {
            JOptionPane.showMessageDialog(getOwner(), "Failed to connect to the FTP server.", getTitle(), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        final long size = epbFtpClient.getRemoteFileSize();
        // A bar maximum must be an int. A size of 0, unknown (-1) or over Integer.MAX_VALUE makes
        // the bar indeterminate, and showProgress then ignores the values.
        if (size > 0 && size <= Integer.MAX_VALUE) {
            progressBar.setMaximum((int) size);
        } else {
            progressBar.setIndeterminate(true);
        }
        fileLabel.setText(localFile.getPath());
        final Thread thread = new Thread() {
            @Override
            public void run() {
                final boolean done;
                try {
                    done = epbFtpClient.downloadFile();
                } finally {
                    // The connection is closed in finally, whatever downloadFile returns.
                    epbFtpClient.disconnect();
                }
                // dispose and the message run on the event thread, after any progress updates
                // already queued there.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        dispose();
                        if (done) {
                            open(localFile);
                        } else {
                            // The message has no parent window, so it is not tied to the disposed
                            // dialog.
                            JOptionPane.showMessageDialog(null, "Failed to download " + remoteFileName, "Download", JOptionPane.INFORMATION_MESSAGE);
                        }
                    }
                });
            }
        };
        thread.start();
        return true;
    }

    @Override
    public void uploadProgressValueChanged(FtpEvent ftpEvent) {
        // This dialog starts no uploads, but upload events would move the same bar.
        showProgress(ftpEvent.getUploadProgressValue());
    }

    @Override
    public void downloadProgressValueChanged(FtpEvent ftpEvent) {
        showProgress(ftpEvent.getDownloadProgressValue());
    }

    public void exitDialog() {
        this.dispose();
    }

    private void showProgress(final String value) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // An indeterminate bar shows no percentage, so values are dropped.
                if (progressBar.isIndeterminate()) {
                    return;
                }
                // For a 1000-byte file after 250 bytes the bar shows 25 %. The text always parses
                // as an int because EpbFtpClient caps it at Integer.MAX_VALUE.
                progressBar.setValue(Integer.parseInt(value));
                progressBar.setString(Math.round(progressBar.getPercentComplete() * 100) + " %");
            }
        });
    }

    private static File getLocalFile(String name) {
        final File launchPath = EpbSharedObjects.getApplicationLaunchPath();
        // Without a launch path, the working directory of the JVM is the base.
        final File folder = new File(launchPath == null ? new File(System.getProperty("user.dir")) : launchPath, REPORT_FOLDER);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            LOG.info("cannot make folder " + folder);
            return null;
        }
        // new File(name).getName() keeps only the last part of the name, so "a/b/c.pdf" is stored
        // as c.pdf in the report folder.
        final File localFile = new File(folder, new File(name).getName());
        try {
            // a name with ".." or separators may not lead outside the report folder
            if (!localFile.getCanonicalFile().getParentFile().equals(folder.getCanonicalFile())) {
                return null;
            }
        } catch (IOException ex) {
            return null;
        }
        return localFile;
    }

    private static void open(File file) {
        try {
            // Opening is skipped when the platform has no desktop open action; errors are only
            // logged.
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                Desktop.getDesktop().open(file);
            }
        } catch (Throwable thrl) {
            LOG.error("error opening " + file, thrl);
        }
    }

    private void initComponents() {
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Download File");
        progressBar.setStringPainted(true);
        progressBar.setString("0 %");
        final JPanel mainPanel = new JPanel(new BorderLayout(5, 5));
        mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        mainPanel.add(fileLabel, BorderLayout.NORTH);
        mainPanel.add(progressBar, BorderLayout.CENTER);
        getContentPane().add(mainPanel);
        setPreferredSize(new Dimension(500, 110));
        pack();
        final Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog on the screen using its packed size.
        setLocation((screenSize.width - getWidth()) / 2, (screenSize.height - getHeight()) / 2);
    }
}
