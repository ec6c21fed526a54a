/*
 * A Swing dialog that lets a user pick local files and upload them by FTP into one of several
 * server folders built from system settings. Each constructor builds the widgets first, then
 * getFTPSetting reads the size limit, server URL, login and package id and fills the folder combo.
 * Select File fills m_selectedFiles and the text area. Upload passes the login and the chosen
 * folder to the shared client, connects, and sends each file on a background thread. The dialog is
 * registered as the client's FtpListener, so progress events move the bar. upload() is a separate
 * single-file entry that uses the same client.
 */
package com.bririren.ftp.ui;

import com.bririren.ftp.EpbFtpClient;
import com.bririren.ftp.FileCheck;
import com.bririren.ftp.FtpEvent;
import com.bririren.ftp.FtpListener;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Implements FtpListener so that the progress callbacks from its own client reach the progress bar
 * and its percentage text.
 */
public class FtpProgressDlg2 extends javax.swing.JDialog implements FtpListener {

    /**
     * One client instance is shared by upload() and the Upload button, so the file names, URL and
     * login set by one call stay in place for the next.
     */
    private EpbFtpClient epbFtpClient = new EpbFtpClient();
    /**
     * Holds the URL passed to initFtpClient, with any "ftp:" removed regardless of case and with a
     * trailing slash added.
     */
    private String ftpSitePath;
    /**
     * Starts true and is only ever set to false, by the worker thread in upload() when it throws;
     * nothing in this class sets it back to true.
     */
    private boolean bSuceed = true;
    private String m_DB_ID = "";
    /**
     * Upload size limit in kilobytes, read from settings; 0 means the chooser accepts files of any
     * size.
     */
    private long m_FTP_FILESIZE = 0;
    /**
     * Server base URL from settings, with a trailing "/" added whenever it is not empty, so the
     * preset paths can be built by plain concatenation.
     */
    private String m_FTP_URL = "";
    private String m_FTP_User = "";
    private String m_FTP_Password = "";
    /**
     * The exact combo entries that the Picture and Report buttons select; they are reassigned on
     * every call to getFTPSetting.
     */
    private String m_Picture_Ftp = "";
    private String m_Report_Ftp = "";
    /**
     * Files accepted by the last chooser pick; the Upload thread sends exactly these, in this
     * order.
     */
    private ArrayList<File> m_selectedFiles = new ArrayList<File>();

    /**
     * Reads the FTP settings into fields and rebuilds the preset folder list. It uses cmbFTP_Path,
     * so it must run after initComponents has created the combo.
     */
    private void getFTPSetting() {

        // The database id becomes a path segment in most of the presets below.
        m_DB_ID = EpbSharedObjects.getDbId();

        m_FTP_FILESIZE = 0;
        // A non-numeric value makes Long.parseLong throw, and the exception propagates out of the
        // constructor.
        String fileSize = EpbCommonQueryUtility.getSetting("SYNFTP_FILESIZE");
        // The setting is in kilobytes; 0, empty or missing means no size limit.
        if (fileSize != null && !"".equals(fileSize)) {//kb
            m_FTP_FILESIZE = Long.parseLong(fileSize);
        }
        System.out.println("m_FTP_FILESIZE=" + m_FTP_FILESIZE);

        m_FTP_URL = EpbCommonQueryUtility.getSetting("SYNFTP_SERVER");
        if (!m_FTP_URL.equals("") && !m_FTP_URL.substring(m_FTP_URL.length() - 1).equals("/")) {
            m_FTP_URL += "/";
        }

        m_FTP_User = EpbCommonQueryUtility.getSetting("SYNFTP_SERVER_USER");
        m_FTP_Password = EpbCommonQueryUtility.getSetting("SYNFTP_SERVER_PWD");

        System.out.println("m_FTP_URL=" + m_FTP_URL);
        System.out.println("m_FTP_User=" + m_FTP_User);

        // The package id picks the appcfg subfolder. It is lower-cased, and "default" is used when
        // it is blank.
        String defPackId = BusinessUtility.getSetting("SYS_PACKAGE");
        if (defPackId == null || defPackId.trim().isEmpty()) {
            defPackId = "default";
        } else {
            defPackId = defPackId.toLowerCase();
        }

        // Clears and rebuilds the preset target folders from the current settings, so calling this
        // again does not duplicate the entries.
        cmbFTP_Path.removeAllItems();
        // m_Report_Ftp and m_Picture_Ftp hold the exact strings added to the combo, so the Report
        // and Picture buttons can select those entries by equality.
        String sPath = m_FTP_URL + "REPORT";
        m_Report_Ftp = sPath;
        cmbFTP_Path.addItem(sPath);

        sPath = m_FTP_URL + "REPORT_" + m_DB_ID;
        cmbFTP_Path.addItem(sPath);

        sPath = m_FTP_URL + "ASP/" + m_DB_ID + "/NORMAL/Shell/picture";
        m_Picture_Ftp = sPath;
        cmbFTP_Path.addItem(sPath);

        // The entries from here on use the PATCH_ASP tree, except for the last one, which goes
        // back to ASP.
        sPath = m_FTP_URL + "PATCH_ASP/" + m_DB_ID + "/NORMAL/Shell";
        cmbFTP_Path.addItem(sPath);

        sPath = m_FTP_URL + "PATCH_ASP/" + m_DB_ID + "/NORMAL/Shell/lib";
        cmbFTP_Path.addItem(sPath);

        sPath = m_FTP_URL + "PATCH_ASP/" + m_DB_ID + "/NORMAL/Shell/picture";
        cmbFTP_Path.addItem(sPath);

        // Uses the lower-cased package id; with SYS_PACKAGE "ABC" the folder ends in
        // "/appcfg/abc/lib".
        sPath = m_FTP_URL + "PATCH_ASP/" + m_DB_ID + "/NORMAL/Shell/appcfg/" + defPackId + "/lib";
        cmbFTP_Path.addItem(sPath);

        sPath = m_FTP_URL + "PATCH_ASP/" + m_DB_ID + "/NORMAL/Shell/appcfg/" + defPackId + "/app";
        cmbFTP_Path.addItem(sPath);

        sPath = m_FTP_URL + "PATCH_ASP/" + m_DB_ID + "/NORMAL/Shell/appcfg/" + defPackId + "/common";
        cmbFTP_Path.addItem(sPath);

        // This one always uses the fixed "standard" package, whatever SYS_PACKAGE holds.
        sPath = m_FTP_URL + "PATCH_ASP/" + m_DB_ID + "/NORMAL/Shell/appcfg/" + "standard" + "/app";
        cmbFTP_Path.addItem(sPath);

        sPath = m_FTP_URL + "PATCH_ASP/" + m_DB_ID + "/NORMAL/Shell/classes/com/bririren/pst/entity";
        cmbFTP_Path.addItem(sPath);

        sPath = m_FTP_URL + "PATCH_ASP/" + m_DB_ID + "/NORMAL/Shell/classes/com/bririren/beans";
        cmbFTP_Path.addItem(sPath);

        sPath = m_FTP_URL + "PATCH_ASP/" + m_DB_ID + "/NORMAL/Shell/appcfg/" + defPackId + "/lov";
        cmbFTP_Path.addItem(sPath);

        // The only appcfg entry under ASP rather than PATCH_ASP, again with the fixed "standard"
        // package.
        sPath = m_FTP_URL + "ASP/" + m_DB_ID + "/NORMAL/Shell/appcfg/" + "standard" + "/app";
        cmbFTP_Path.addItem(sPath);
    }

    /**
     * Builds the dialog owned by a frame; modal makes setVisible block until the dialog closes.
     */
    public FtpProgressDlg2(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // initComponents must run first because getFTPSetting fills cmbFTP_Path.
        getFTPSetting();
    }

    /**
     * Same as the frame constructor, but the owner is another dialog.
     */
    public FtpProgressDlg2(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        getFTPSetting();
    }

    /**
     * Owner-less variant; the implicit JDialog() constructor makes the dialog modeless.
     */
    public FtpProgressDlg2() {
        initComponents();
        getFTPSetting();
    }

    /**
     * The user name, password and file name arguments are not used here; the server login comes
     * from the settings.
     */
    public FtpProgressDlg2(java.awt.Frame parent, String userName, String passWord, String fileName) {
        // Calls JDialog() implicitly, so parent is not used as the owner and the dialog is
        // modeless.
        initComponents();
        getFTPSetting();
    }

    /**
     * Sets the progress bar maximum to fileSize, so it should be in the same units as the upload
     * progress values the client reports. An empty local name closes the dialog and returns false
     * without connecting. The upload itself runs on a separate thread, so this method returns
     * before the transfer finishes.
     */
    public boolean upload(String localFileName, String remoteFileName, int fileSize) {
        if (localFileName.length() <= 0) {
            exitDialog();
            return false;
        }

        // Both names must be set before connect, because the worker thread below calls uploadFile
        // with no arguments.
        epbFtpClient.setFileName(localFileName);
        epbFtpClient.setRemoteFileName(remoteFileName);
        progressBar.setMaximum(fileSize);

        // If connect fails, this returns false, leaves the dialog open and starts no thread.
        if (epbFtpClient.connect()) {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        // A false result ends the thread quietly: no message is shown, the dialog
                        // stays open and bSuceed is not changed.
                        if (!epbFtpClient.uploadFile()) {
                            return;
                        }
                        // The success message is modal, so the dialog closes only after the user
                        // dismisses it.
                        JOptionPane.showMessageDialog(rootPane, "Upload successfully.");

                        exitDialog();
                    } catch (Throwable throwable) {
                        // this refers to the anonymous Thread subclass here, so the logger name is
                        // that inner class's name.
                        Logger.getLogger(this.getClass().getName()).log(
                                EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        bSuceed = false;
                    }

                }
            };
            thread.start();
        } else {
            return false;
        }
        // Returns the flag as it stands when the thread has just started; a failure in this thread
        // is recorded only for later reads of the field.
        return bSuceed;
    }

    /**
     * Configures the shared client's login, URL and progress listener and centres the dialog. The
     * Upload button calls it again on every click, just before connecting.
     */
    public void initFtpClient(String userName, String passWord, String URL) {
        // Turns the selected-file list text red.
        localFile.setForeground(Color.RED);
        epbFtpClient.setUserName(userName);
        epbFtpClient.setPassWord(passWord);
        ftpSitePath = URL.replaceAll("(?i)FTP:", "");
        if (!ftpSitePath.endsWith("/")) {
            ftpSitePath += "/";
        }
        epbFtpClient.setURL(ftpSitePath);
        // Registers this dialog so the client's progress events drive the progress bar.
        epbFtpClient.addFtpListener(this);

        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog on screen, assuming a size of 600 by 300.
        setLocation((screenSize.width - 600) / 2, (screenSize.height - 300) / 2);
    }

    @Override
    public void uploadProgressValueChanged(FtpEvent ftpe) {
        // The event carries the progress as a string; it must parse as an int in the bar's range.
        // The label shows a rounded percentage, e.g. 256 of 1024 shows "25 %".
        progressBar.setValue(Integer.parseInt(ftpe.getUploadProgressValue()));
        int proc = (int) Math.round(progressBar.getPercentComplete() * 100);
        progressBar.setString(proc + " %");
        progressBar.repaint();
    }

    @Override
    public void downloadProgressValueChanged(FtpEvent ftpe) {
        // Mirrors the upload handler but reads the download value; the string must parse as an
        // int, or Integer.parseInt throws.
        progressBar.setValue(Integer.parseInt(ftpe.getDownloadProgressValue()));
        int proc = (int) Math.round(progressBar.getPercentComplete() * 100);
        progressBar.setString(proc + " %");
        progressBar.repaint();
    }

    /**
     * Disposing releases the window; modal callers blocked in setVisible then continue.
     */
    public void exitDialog() {
        this.dispose();
    }

    /**
     * Opens a multi-select chooser limited to files and keeps only the files that pass the name
     * and size checks.
     */
    private void doOpenFileButtonActionPerformed() {
        // The earlier selection is cleared before the chooser opens, so each pick replaces the
        // previous list rather than adding to it.
        m_selectedFiles.clear();

        JFileChooser fc = new JFileChooser();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setMultiSelectionEnabled(true);

        fc.setDialogTitle("Choose file...");

        // On cancel, files stays null, so the text area keeps its old text even though
        // m_selectedFiles was already cleared.
        int result = fc.showOpenDialog(this);
        File[] files = null;
        if (result == JFileChooser.APPROVE_OPTION) {
            files = fc.getSelectedFiles();
        }

        if (files != null) {
            // Collects the accepted absolute paths, separated by CRLF, to show one per line in the
            // text area.
            String sFiles = "";
            for (File file : files) {
                String fileName = file.getName();
                // Files whose names fail FileCheck.checkString are skipped without any message.
                if (FileCheck.checkString(fileName)) {
                    //check size
                    if (m_FTP_FILESIZE != 0 && m_FTP_FILESIZE * 1024 < file.length()) {
                        // The limit is in kilobytes and file.length() is in bytes. With a 500 kb
                        // limit, the cap is 512000 bytes, so a 600000-byte file gets this message
                        // and is left out of the list.
                        JOptionPane.showMessageDialog(rootPane, "File size is too big than " + m_FTP_FILESIZE + "kb" + " " + file.getAbsolutePath());
                    } else {
                        m_selectedFiles.add(file);
                        if ("".equals(sFiles)) {
                            sFiles = file.getAbsolutePath();
                        } else {
                            sFiles = sFiles + "\r\n" + file.getAbsolutePath();
                        }
                    }
                }
            }
            // Replaces the text area with the accepted paths only; if none were accepted it
            // becomes empty, and the next Upload click then closes the dialog.
            localFile.setText(sFiles);
        }
    }

    private void doReportButtonActionPerformed() {
        // Selects the preset by the string saved in getFTPSetting; typed text in the editable
        // combo is replaced.
        cmbFTP_Path.setSelectedItem(m_Report_Ftp);
    }

    private void doPictureButtonActionPerformed() {
        cmbFTP_Path.setSelectedItem(m_Picture_Ftp);
    }

    /**
     * Uploads every file in m_selectedFiles to the folder in the combo. Each click re-runs
     * initFtpClient with the login from settings before connecting.
     */
    private void doUploadButtonActionPerformed() {
        // The text area, not m_selectedFiles, decides whether there is anything to send. If it is
        // empty, the dialog closes.
        if (localFile.getText().length() <= 0) {
            exitDialog();
            return;
        }

        // The target folder is whatever the editable combo currently holds, either a preset path
        // or typed text.
        initFtpClient(m_FTP_User, m_FTP_Password, cmbFTP_Path.getSelectedItem().toString());

        // When the connection fails, nothing is shown and the dialog stays as it was.
        if (epbFtpClient.connect()) {
            // The upload runs off the event thread so the dialog keeps repainting while progress
            // events arrive.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        // Files go one after another over the same connected client; there is no
                        // parallel transfer.
                        for (File file : m_selectedFiles) {
                            System.out.println("Begin to upload " + file.getAbsolutePath());
                            // Shows which file is currently being sent.
                            localFileLoading.setText(file.getAbsolutePath());

                            epbFtpClient.setFileName(file.getAbsolutePath());
                            // Each file keeps its local name and is placed directly in the chosen
                            // remote folder.
                            epbFtpClient.setRemoteFileName(file.getName());
                            // Resets the bar for each file, so the progress shown is per file, not
                            // for the whole batch.
                            progressBar.setMaximum((int) file.length());
                            // Sets the bar to 0 so it does not keep the previous file's final
                            // value while the new transfer starts.
                            progressBar.setValue(0);

                            // a failed upload stops the batch without the success message
                            if (!epbFtpClient.uploadFile()) {
                                return;
                            }
                        }

                        // Reached only when every file uploaded; the dialog stays open afterwards,
                        // unlike in upload().
                        localFileLoading.setText("");
                        JOptionPane.showMessageDialog(rootPane, "Upload successfully.");
                    } catch (Throwable throwable) {
                        // Any exception stops the remaining files; it is logged and shown to the
                        // user, but bSuceed is not touched here.
                        Logger.getLogger(this.getClass().getName()).log(
                                EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                    }
                }
            };
            thread.start();
        }
    }

    /**
     * Creates the widgets, wires each button to its handler and lays everything out with
     * GroupLayout. The constructors call it before getFTPSetting, which needs the combo.
     */
    private void initComponents() {

        mainPanel = new JPanel();
        dualLabel1 = new JLabel();
        buttonPanel = new JPanel();
        progressBar = new JProgressBar();
        dualLabel2 = new JLabel();
        cmbFTP_Path = new JComboBox<>();
        jScrollPane1 = new JScrollPane();
        localFile = new JTextArea();
        localFileLoading = new JTextField();
        openFileButton = new JButton();
        reportButton = new JButton();
        pictureButton = new JButton();
        uploadButton = new JButton();

        // Closing the window disposes the dialog; a running upload thread is not stopped by this.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Upload File");

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE));
        buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 24, Short.MAX_VALUE));

        // JProgressBar draws this string only when string painting is turned on.
        progressBar.setString("10%");

        // Editable, so a target folder outside the presets can be typed in.
        cmbFTP_Path.setEditable(true);

        localFile.setColumns(20);
        localFile.setRows(5);
        jScrollPane1.setViewportView(localFile);

        localFileLoading.setEditable(false);

        openFileButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        // The icon is loaded from the classpath relative to the root, so the image must be
        // packaged at exactly this path.
        openFileButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/ftp/ui/resources/open.gif")));
        openFileButton.setText("Select File");
        openFileButton.setHorizontalAlignment(SwingConstants.LEADING);
        openFileButton.setPreferredSize(new Dimension(110, 23));
        // Each listener forwards to the matching ...ActionPerformed method, which in turn calls
        // the do... handler.
        openFileButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                openFileButtonActionPerformed(evt);
            }
        });

        reportButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        reportButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/ftp/ui/resources/changeFolder.png")));
        reportButton.setLabel("Report");
        reportButton.setPreferredSize(new Dimension(90, 23));
        reportButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                reportButtonActionPerformed(evt);
            }
        });

        pictureButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        pictureButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/ftp/ui/resources/changeFolder.png")));
        pictureButton.setText("Picture");
        pictureButton.setPreferredSize(new Dimension(90, 23));
        pictureButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pictureButtonActionPerformed(evt);
            }
        });

        uploadButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        uploadButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/ftp/ui/resources/openfromserver.png")));
        uploadButton.setText("Upload");
        uploadButton.setPreferredSize(new Dimension(90, 23));
        uploadButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                uploadButtonActionPerformed(evt);
            }
        });

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // The two labels span the full width. The bar, combo, current-file field and file list
        // start at 865 pixels wide and stretch, with a 5-pixel right margin.
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(mainPanelLayout.createSequentialGroup()
                                        .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, 865, Short.MAX_VALUE)
                                        .addGap(5, 5, 5))
                                .addGroup(mainPanelLayout.createSequentialGroup()
                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(cmbFTP_Path, 0, 865, Short.MAX_VALUE)
                                                .addComponent(localFileLoading, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 865, Short.MAX_VALUE))
                                        .addGap(5, 5, 5))
                                .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 865, Short.MAX_VALUE)
                                                .addGroup(mainPanelLayout.createSequentialGroup()
                                                        .addComponent(openFileButton, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(reportButton, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(pictureButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(uploadButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(43, 43, 43)
                                                        .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                        .addGap(5, 5, 5))))
                .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Gives the four action buttons the same width.
        mainPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[]{openFileButton, pictureButton, reportButton, uploadButton});

        // Vertical order from the top: first label, button row, file list (122 pixels high),
        // folder combo, current-file field, progress bar, and then the second label.
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                        .addComponent(dualLabel1, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(openFileButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(reportButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(pictureButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(uploadButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 122, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cmbFTP_Path, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(localFileLoading, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(5, 5, 5)
                        .addComponent(dualLabel2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE))
        );

        // The content pane holds only mainPanel, stretched to fill the dialog.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(0, 0, 0))
        );

        // pack sizes the window from the preferred sizes above; initFtpClient later centres it
        // assuming 600 by 300.
        pack();
    }

    /**
     * This handler and the next three only delegate, which keeps the listener code free of logic.
     */
    private void openFileButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doOpenFileButtonActionPerformed();
    }

    private void uploadButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doUploadButtonActionPerformed();
    }

    private void reportButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doReportButtonActionPerformed();
    }

    private void pictureButtonActionPerformed(java.awt.event.ActionEvent evt) {
        doPictureButtonActionPerformed();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Builds and shows the dialog on the event thread, with a new invisible frame as its
        // owner.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Runs the dialog on its own; closing its window ends the program.
                FtpProgressDlg2 dialog = new FtpProgressDlg2(new javax.swing.JFrame(), true);
                // Exits the JVM when the user closes the window, so this standalone run ends with
                // the dialog.
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JPanel buttonPanel;
    /**
     * Raw combo holding the preset path strings; because it is editable, getSelectedItem can also
     * return typed text.
     */
    private javax.swing.JComboBox cmbFTP_Path;
    public javax.swing.JLabel dualLabel1;
    public javax.swing.JLabel dualLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Lists the accepted file paths one per line; Upload checks this text, not m_selectedFiles, to
     * decide whether to proceed.
     */
    private javax.swing.JTextArea localFile;
    /**
     * Read-only field that shows the path of the file being sent, and is cleared after a full
     * success.
     */
    private javax.swing.JTextField localFileLoading;
    public javax.swing.JPanel mainPanel;
    public javax.swing.JButton openFileButton;
    public javax.swing.JButton pictureButton;
    /**
     * Per-file progress bar; its maximum is set from the file length or from the size passed to
     * upload, and its value comes from client events.
     */
    public javax.swing.JProgressBar progressBar;
    public javax.swing.JButton reportButton;
    public javax.swing.JButton uploadButton;
    // End of variables declaration//GEN-END:variables
}
