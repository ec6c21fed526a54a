/*
 * Shows a modal Swing dialog that lists attachment records and lets the user add, remove and
 * download the files behind them, which are kept on an FTP server under a name taken from a
 * database sequence key. The public static entry point builds the view, blocks while the dialog is
 * open, and returns the view's own working list of attachments. Each add, remove or download
 * action checks its inputs on the event thread, then starts one worker thread that does the FTP
 * transfer and any remote record call. While the worker runs, resetEnablements(false) disables the
 * actions and shows the progress bar, and the finally block of each worker method turns them back
 * on. Closing the dialog sets scheduledExit, which stops any copy loop still running and makes the
 * worker undo or skip its last step.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ErrorView;
import com.bririren.framework.FileUtility;
import com.bririren.framework.MessageView;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpAttach;
import com.bririren.pst.entity.EpMailAttach;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * Panel holding a table of attachments plus a row of action buttons, and its own selection
 * listener that keeps those buttons' enabled state in step with the selection.
 */
public class AttachmentView extends View implements ListSelectionListener {

    /**
     * Opens the attachment dialog and blocks until it closes; the dialog is modal, so
     * setVisible(true) returns only after doExit has disposed it. The result is the view's
     * internal list: it starts as a copy of the passed list (null gives an empty list), has files
     * added or removed during the session, and is not the caller's list object. forMailAttachment
     * picks which record type a new upload produces, and forView hides adding and removing.
     */
    public static List<Object> showAttachmentDialog(ApplicationHome applicationHome, Object referenceObject, List<Object> attachments, boolean forMailAttachment, boolean forView) {
        final AttachmentView attachmentView = new AttachmentView(applicationHome, referenceObject, attachments, forMailAttachment, forView);
        final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
        final JDialog dialog = new JDialog((Frame) null, bundle.getString("ACTION_SHOW_ATTACHMENT"), true);
        // The window close button must go through doExit so a running transfer can be confirmed
        // and stopped, rather than the dialog being disposed directly.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                attachmentView.doExit();
            }
        });
        dialog.getContentPane().add(attachmentView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        return attachmentView.getAttachments();
    }

    /**
     * Passes cleanup on to the embedded table view.
     */
    public void cleanup() {
        attachmentTableView.cleanup();
    }

    /**
     * Runs on every selection change and reuses the current enablement flag, so selecting a row
     * while a transfer is busy does not turn the actions back on.
     */
    @Override
    public void valueChanged(ListSelectionEvent e) {
        resetEnablements(enablement);
    }

    /**
     * Runs once, after initComponents has created the buttons and the placeholder label; calling
     * it earlier would fail on those null fields.
     */
    private void postInit() {
        // Builds the first column set from the meta check box, which starts unchecked, so only the
        // name column shows at first.
        setupColumns();
        // Single selection lets the remove and download handlers treat getMinSelectionIndex as the
        // one chosen row.
        attachmentSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ((GroupLayout) getLayout()).setHonorsVisibility(false);
        ((GroupLayout) getLayout()).replace(attachmentTableViewPlaceHolder, attachmentTableView);
        addAttachmentButton.setAction(addAttachmentAction);
        removeAttachmentButton.setAction(removeAttachmentAction);
        downloadAttachmentButton.setAction(downloadAttachmentAction);
        metaCheckBox.setAction(toggleAttachmentMetaAction);
        exitButton.setAction(exitAction);
        attachmentSelectionModel.addListSelectionListener(this);
        // Escape anywhere in the window runs the same exit action as the Exit button.
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitAction);
        // Starts idle: the progress bar is hidden and the actions are enabled according to forView
        // and the empty selection.
        resetEnablements(true);
    }

    /**
     * Rebuilds the visible columns from the meta check box state. The table model always reports
     * all eight columns; only the column model decides which of them show.
     */
    private void setupColumns() {
        TableColumn tableColumn;
        // Removes every existing column first, so toggling meta on and off several times never
        // adds the same columns twice.
        while (attachmentColumnModel.getColumnCount() != 0) {
            attachmentColumnModel.removeColumn(attachmentColumnModel.getColumn(0));
        }
        // Meta mode shows all eight fields at a fixed width of 150 pixels each, 1200 in total,
        // with auto-resize turned off so that the table keeps those widths.
        if (metaCheckBox.isSelected()) {
            tableColumn = new TableColumn(COLUMN_ATTACHMENT_NAME, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_ATTACHMENT_NAME"));
            attachmentColumnModel.addColumn(tableColumn);
            tableColumn = new TableColumn(COLUMN_SRC_APP_CODE, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_SRC_APP_CODE"));
            attachmentColumnModel.addColumn(tableColumn);
            tableColumn = new TableColumn(COLUMN_SRC_DOC_ID, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_SRC_DOC_ID"));
            attachmentColumnModel.addColumn(tableColumn);
            tableColumn = new TableColumn(COLUMN_SRC_LOC_ID, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_SRC_LOC_ID"));
            attachmentColumnModel.addColumn(tableColumn);
            tableColumn = new TableColumn(COLUMN_SRC_ORG_ID, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_SRC_ORG_ID"));
            attachmentColumnModel.addColumn(tableColumn);
            tableColumn = new TableColumn(COLUMN_REMOTE_FILE_NAME, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_REMOTE_FILE_NAME"));
            attachmentColumnModel.addColumn(tableColumn);
            tableColumn = new TableColumn(COLUMN_REC_KEY, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_REC_KEY"));
            attachmentColumnModel.addColumn(tableColumn);
            tableColumn = new TableColumn(COLUMN_UPLOAD_USER_ID, COLUMN_WIDTH);
            tableColumn.setHeaderValue(bundle.getString("STRING_UPLOAD_USER_ID"));
            attachmentColumnModel.addColumn(tableColumn);
            TableViewBuilder.setAutoResizeMode(attachmentTableView, JTable.AUTO_RESIZE_OFF);
        } else {
            // Plain mode shows only the file name, which is stretched to fill the width by
            // resizing the last column.
            tableColumn = new TableColumn(COLUMN_ATTACHMENT_NAME);
            tableColumn.setHeaderValue(bundle.getString("STRING_ATTACHMENT_NAME"));
            attachmentColumnModel.addColumn(tableColumn);
            TableViewBuilder.setAutoResizeMode(attachmentTableView, JTable.AUTO_RESIZE_LAST_COLUMN);
        }
        // Tells the table that its structure has changed so it redraws with the new columns.
        attachmentTableModel.fireTableStructureChanged();
    }

    /**
     * Single place that switches the view between busy (false) and idle (true). Add needs idle and
     * editable mode; remove also needs a selected row; download needs idle and a selection but is
     * allowed in view-only mode.
     */
    private void resetEnablements(boolean enablement) {
        this.enablement = enablement;
        addAttachmentAction.setEnabled((this.enablement) && (!forView));
        removeAttachmentAction.setEnabled((this.enablement) && (!forView) && (!attachmentSelectionModel.isSelectionEmpty()));
        downloadAttachmentAction.setEnabled((this.enablement) && (!attachmentSelectionModel.isSelectionEmpty()));
        // The progress bar is reset each time and shown only while busy, so a new transfer always
        // starts at zero with no leftover text.
        progressBar.setIndeterminate(false);
        progressBar.setVisible(!this.enablement);
        progressBar.setValue(0);
        progressBar.setString(EMPTY_STRING);
    }

    /**
     * Decides if the current user may remove an EpAttach. Admins always pass and so do records
     * with no creator stored; otherwise the current user must be the creator, and on a mismatch a
     * message is shown and false is returned.
     */
    private boolean checkPrivilege(EpAttach epAttach) {
        String currentUserId = clientApplicationHome.getUserId();
        //super user does not need privilege
        if (BusinessUtility.isAdmin(currentUserId)) return true;
        
        String sourceUserId = epAttach.getCreateUserId();
        if (sourceUserId == null || sourceUserId.isEmpty()) {
            //no creation userId recorded, do not block
            return true;
        }
        // This call assumes getUserId returned a non-null value for the session.
        if (!currentUserId.equals(sourceUserId)) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CAN_NOT_REMOVE_ATTACHMENT"), (String) addAttachmentAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        return true;


    }
    /**
     * Decides if a mail attachment may be removed from this dialog. It passes when the attachment
     * has no source key, when there is no reference object, or when the source key equals the
     * reference object's recKey property; else it shows a message and returns false.
     */
    private boolean checkReference(EpMailAttach epMailAttach) {
        try {
            BigInteger epMailAttachSrcRecKey = epMailAttach.getSrcRecKey();
            if (epMailAttachSrcRecKey == null) {
                return true;
            }
            if (clientReferenceObject == null) {
                return true;
            }
            Object referenceObjectRecKey = PropertyUtils.getProperty(clientReferenceObject, PROPERTY_REC_KEY);
            // equals on BigInteger is true only if the other value is also a BigInteger with the
            // same value, so the reference object's recKey must be of that type for a match.
            if (epMailAttachSrcRecKey.equals(referenceObjectRecKey)) {
                return true;
            }
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_REFERENCED_ATTACHMENT"), (String) removeAttachmentAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return false;
        } catch (Throwable throwable) {
            LOG.error("error checking reference", throwable);
            return false;
        }
    }

    /**
     * Worker thread body for an upload. It reserves a new key from the database sequence, stores
     * the file on the FTP server under that key, builds an EpMailAttach or EpAttach record, saves
     * and reports EpAttach records to the server, and adds the record to the list.
     */
    private void storeFile(File file) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        final FTPClient ftpClient = new FTPClient();
        try {
            resetEnablements(false);
            // The sequence query returns one row whose REC_KEY column maps onto an EpMailAttach's
            // recKey, so EpMailAttach serves only as a holder for the new key here.
            List<Object> objects = EPBRemoteFunctionCall.pullEntities("SELECT SEQ_REC_KEY.NEXTVAL AS REC_KEY FROM DUAL", new Object[]{}, EpMailAttach.class);
            if (objects == null || objects.isEmpty()) {
                // An early return still runs the finally block, so the view is re-enabled and the
                // client disconnected.
                return;
            }
            BigDecimal nextRecKey = ((EpMailAttach) objects.remove(0)).getRecKey();
            if (!setupFTPClient(ftpClient)) {
                return;
            }
            LOG.debug("storing remote file");
            long fileSize = file.length();
            // The remote file takes its name from the key, so a key of 1052 gives the remote file
            // "1052"; delete and download later look up the same name from the stored record.
            String remoteFileName = nextRecKey.toString();
            bis = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);
            // storeFileStream opens the data transfer for upload; completePendingCommand further
            // down must run only after this stream is closed, or the server's final reply is not
            // read.
            bos = new BufferedOutputStream(ftpClient.storeFileStream(remoteFileName), BUFFER_SIZE);
            int value;
            long t = 0L;
            int b;
            // Copies byte by byte and checks scheduledExit before every byte, so an exit stops the
            // upload at once.
            while ((b = bis.read()) != -1 && !scheduledExit) {
                bos.write(b);
                // Percentage is worked out from the bytes already written before the current one:
                // for a 200-byte file the fiftieth byte shows (49 * 100) / 200 = 24, and the last
                // byte shows 99.
                value = (int) (t++ * 100L / fileSize);
                progressBar.setValue(value);
                progressBar.setString(value + PERCENTAGE);
            }
            bos.flush();
            bos.close();
            bis.close();
            boolean transferCompleted = ftpClient.completePendingCommand();
            // After an exit the partial remote file is deleted and no record is made or added, so
            // nothing on the server points at an incomplete upload.
            if (scheduledExit) {
                progressBar.setIndeterminate(true);
                progressBar.setString(EMPTY_STRING);
                ftpClient.deleteFile(remoteFileName);
                return;
            }
            if (!transferCompleted) {
                promptFTPResponse(ftpClient);
                return;
            }
            ftpClient.logout();
            Object attachment;
            // Mail attachments are only built here and added to the list; unlike EpAttach records,
            // they are not pushed to the server by this method.
            if (forMailAttachment) {
                attachment = new EpMailAttach();
                ((EpMailAttach) attachment).setAbsolutePath(file.getAbsolutePath());
                ((EpMailAttach) attachment).setAttachRecKey(nextRecKey.toBigInteger());
                ((EpMailAttach) attachment).setDispFileName(file.getName());
                ((EpMailAttach) attachment).setFileName(file.getName());
                ((EpMailAttach) attachment).setSrcAppCode(clientApplicationHome.getAppCode());
            } else {
                // EpAttach keeps the local path in fileName, the remote key in ftpFileName and the
                // plain file name in both fileId and name, and is stamped with the current app,
                // location, organisation, user and time.
                attachment = new EpAttach(nextRecKey);
                ((EpAttach) attachment).setFileName(file.getAbsolutePath());
                ((EpAttach) attachment).setFtpFileName(nextRecKey.toString());
                ((EpAttach) attachment).setFileId(file.getName());
                ((EpAttach) attachment).setName(file.getName());
                ((EpAttach) attachment).setSrcAppCode(clientApplicationHome.getAppCode());
                ((EpAttach) attachment).setSrcLocId(clientApplicationHome.getLocId());
                ((EpAttach) attachment).setSrcOrgId(clientApplicationHome.getOrgId());
                ((EpAttach) attachment).setCreateUserId(clientApplicationHome.getUserId());
                ((EpAttach) attachment).setCreateDate(new Date(System.currentTimeMillis()));
                if (clientReferenceObject != null) {
                    // BeanUtils.describe returns every readable property as a string, so recKey is
                    // parsed back into a BigInteger; a reference object without recKey makes the
                    // BigInteger constructor throw, which the catch below logs.
                    Map description = BeanUtils.describe(clientReferenceObject);
                    ((EpAttach) attachment).setSrcRecKey(new BigInteger((String) description.get(PROPERTY_REC_KEY)));
                    /* Assume that all reference objects can always have a reference to at most one of the following unique identifiers. */
                    if (description.containsKey(PROPERTY_DOC_ID)) {
                        ((EpAttach) attachment).setSrcDocId((String) description.get(PROPERTY_DOC_ID));
                    } else if (description.containsKey(PROPERTY_ACC_ID)) {
                        ((EpAttach) attachment).setAccId((String) description.get(PROPERTY_ACC_ID));
                    } else if (description.containsKey(PROPERTY_CUST_ID)) {
                        ((EpAttach) attachment).setAccId((String) description.get(PROPERTY_CUST_ID));
                    } else if (description.containsKey(PROPERTY_SUPP_ID)) {
                        ((EpAttach) attachment).setAccId((String) description.get(PROPERTY_SUPP_ID));
                    } else if (description.containsKey(PROPERTY_PROJ_ID)) {
                        ((EpAttach) attachment).setProjId((String) description.get(PROPERTY_PROJ_ID));
                    }
                }
                // Saves the single new record on the server; a missing or negative reply becomes
                // an exception, so the record is then not added to the list.
                Properties responseProperties = EPBRemoteFunctionCall.pushEntities(clientApplicationHome.getCharset(), clientApplicationHome.getAppCode(), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), Arrays.asList(attachment));
                if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                    throw new RuntimeException("error creating record for attachment");
                }
                // After the record is saved, the web service is notified of the new attachment by
                // its key.
                EpbWebServiceConsumer awc = new EpbWebServiceConsumer();
                awc.consumeAttachSuccess(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), nextRecKey.toString(), clientApplicationHome.getUserId());
            }
            attachments.add(attachment);
            // The list changes on the worker thread and the table is then told to reload all rows.
            attachmentTableModel.fireTableDataChanged();
        } catch (Throwable throwable) {
            LOG.error("error storing file", throwable);
            // Only I/O failures reach the user in an error dialog; every other failure is just
            // logged.
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) addAttachmentAction.getValue(Action.NAME), throwable.getMessage(), throwable);
            }
        } finally {
            resetEnablements(true);
            closeResource(bos);
            closeResource(bis);
            disconnect(ftpClient);
        }
    }

    /**
     * Worker thread body for a removal: it deletes the remote file, then for a record with a
     * positive key tells the web service and deletes the database row, and lastly drops the record
     * from the list.
     */
    private void deleteFile(Object attachment) {
        final FTPClient ftpClient = new FTPClient();
        try {
            resetEnablements(false);
            if (!setupFTPClient(ftpClient)) {
                return;
            }
            // Remote name comes from attachRecKey for mail attachments and from ftpFileName for
            // EpAttach records; any other object gives null and nothing is done.
            String remoteFileName = attachment instanceof EpMailAttach ? ((EpMailAttach) attachment).getAttachRecKey().toString() : attachment instanceof EpAttach ? ((EpAttach) attachment).getFtpFileName() : null;
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return;
            }
            // Deletion has no size to measure, so the bar just shows indeterminate activity.
            progressBar.setIndeterminate(true);
            progressBar.setString(EMPTY_STRING);
            LOG.debug("deleting remote file");
            // If the server refuses the delete, its reply is shown and the database row and list
            // entry stay as they were.
            if (!ftpClient.deleteFile(remoteFileName)) {
                promptFTPResponse(ftpClient);
                return;
            }
            ftpClient.logout();

            // A key that is null, zero or negative marks a record never saved, so only the remote
            // file is deleted and no server call is made.
            BigDecimal recKey = attachment instanceof EpMailAttach ? ((EpMailAttach) attachment).getRecKey() : attachment instanceof EpAttach ? ((EpAttach) attachment).getRecKey() : null;
            if (recKey != null && recKey.compareTo(BigDecimal.ZERO) > 0) {
                EpbWebServiceConsumer awc = new EpbWebServiceConsumer();
                awc.consumeDetachSuccess(clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), clientApplicationHome.getUserId());
                // The table name is chosen by the dialog's forMailAttachment flag and turned from
                // the class name into database style by StyleConvertor.
                String deletingTable = forMailAttachment ? StyleConvertor.toDatabaseStyle(EpMailAttach.class.getSimpleName()) : StyleConvertor.toDatabaseStyle(EpAttach.class.getSimpleName());
                // A key of 1052 gives the clause "REC_KEY = 1052".
                String deletingSqlWhereClause = "REC_KEY = " + recKey;
                // An empty entity list with a table and where clause asks the server to delete the
                // matching rows.
                Properties responseProperties = EPBRemoteFunctionCall.pushFlatEntities(clientApplicationHome.getCharset(), clientApplicationHome.getAppCode(), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), new ArrayList<Object>(), deletingTable, deletingSqlWhereClause);
                if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                    throw new RuntimeException("error deleting record for attachment");
                }
            }

            // Once exit is scheduled the list is left as it is, even though the remote file may
            // already be gone.
            if (scheduledExit) {
                return;
            }
            attachments.remove(attachment);
            attachmentTableModel.fireTableDataChanged();
        } catch (Throwable throwable) {
            LOG.error("error deleting file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) removeAttachmentAction.getValue(Action.NAME), throwable.getMessage(), throwable);
            }
        } finally {
            resetEnablements(true);
            disconnect(ftpClient);
        }
    }

    /**
     * Worker thread body for a download: it looks up the remote file, copies it into localFile
     * with progress shown, and opens the result with the desktop's default program when the
     * platform supports that.
     */
    private void retrieveFile(Object attachment, File localFile) {
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        final FTPClient ftpClient = new FTPClient();
        try {
            resetEnablements(false);
            if (!setupFTPClient(ftpClient)) {
                return;
            }
            String remoteFileName = attachment instanceof EpMailAttach ? ((EpMailAttach) attachment).getAttachRecKey().toString() : attachment instanceof EpAttach ? ((EpAttach) attachment).getFtpFileName() : null;
            if (remoteFileName == null || remoteFileName.trim().isEmpty()) {
                return;
            }
            // Listing the name must give exactly one entry, whose size is used for the percentage;
            // zero or several matches end the download quietly.
            FTPFile[] files = ftpClient.listFiles(remoteFileName);
            if (files == null || files.length != 1) {
                return;
            }
            LOG.debug("retrieving remote file");
            long fileSize = files[0].getSize();
            bis = new BufferedInputStream(ftpClient.retrieveFileStream(remoteFileName), BUFFER_SIZE);
            // Passing false to FileOutputStream replaces any existing file of that name rather
            // than appending to it.
            bos = new BufferedOutputStream(new FileOutputStream(localFile, false));
            int value;
            long t = 0L;
            int b;
            // Same byte loop and percentage rule as the upload, stopping at once when an exit is
            // scheduled.
            while ((b = bis.read()) != -1 && !scheduledExit) {
                bos.write(b);
                value = (int) (t++ * 100L / fileSize);
                progressBar.setValue(value);
                progressBar.setString(value + PERCENTAGE);
            }
            bos.flush();
            bos.close();
            bis.close();
            ftpClient.logout();
            // A download stopped by exit leaves a partial local file, which is deleted here; the
            // delete result is only logged.
            if (scheduledExit) {
                if (localFile.exists()) {
                    boolean localFileDeleted = localFile.delete();
                    LOG.debug("localFileDeleted: " + localFileDeleted);
                }
                return;
            }

            // Opening is skipped where the Desktop API or its open action is unsupported; the file
            // is then only saved where the user chose.
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                Desktop.getDesktop().open(localFile);
            }

        } catch (Throwable throwable) {
            LOG.error("error retrieving file", throwable);
            if (throwable instanceof IOException) {
                ErrorView.showErrorDialog((String) downloadAttachmentAction.getValue(Action.NAME), throwable.getMessage(), throwable);
            }
        } finally {
            resetEnablements(true);
            closeResource(bos);
            closeResource(bis);
            disconnect(ftpClient);
        }
    }

    /**
     * Connects and logs in using the FTP_SERVER, FTP_SERVER_USER and FTP_SERVER_PWD settings, then
     * changes into the URL path and sets binary mode. It returns false on any failure so callers
     * can stop, and true only when the client is ready for a transfer.
     */
    private boolean setupFTPClient(FTPClient ftpClient) {
        try {
            String ftpServer = BusinessUtility.getSetting("FTP_SERVER");
            String username = BusinessUtility.getSetting("FTP_SERVER_USER");
            String password = BusinessUtility.getSetting("FTP_SERVER_PWD");
            URL url = new URL(ftpServer);
            String host = url.getHost();
            int port = url.getPort();
            String path = url.getPath();
            LOG.debug("connecting to FTP: " + host + " (" + port + ")");
            // URL.getPort gives -1 when the URL names no port, and then the client's default port
            // is used.
            if (port < 0) {
                ftpClient.connect(host);
            } else {
                ftpClient.connect(host, port);
            }
            // A connect whose reply is not positive returns false without showing the reply.
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                return false;
            }
            // Short-circuit order matters: login first, then the directory change only for a
            // non-empty path, then binary type, which keeps the bytes of non-text files unchanged.
            // The first failing step's reply is shown.
            if (!ftpClient.login(username, password) || ((path != null) && !path.isEmpty() && !ftpClient.changeWorkingDirectory(path)) || !ftpClient.setFileType(FTP.BINARY_FILE_TYPE)) {
                promptFTPResponse(ftpClient);
                return false;
            }
            // Passive mode is set for the data connections opened later by the transfer calls.
            ftpClient.enterLocalPassiveMode();
            return true;
        } catch (Throwable throwable) {
            LOG.error("error setting up FTP client", throwable);
            return false;
        }
    }

    /**
     * Shows the client's last reply code as the title and its reply text as the message.
     */
    private void promptFTPResponse(FTPClient ftpClient) {
        MessageView.showMessageDialog(Integer.toString(ftpClient.getReplyCode()), ftpClient.getReplyString(), 1);
    }

    /**
     * Closes a stream that may be null or already closed and logs any failure, so cleanup in a
     * finally block never throws.
     */
    private void closeResource(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Throwable throwable) {
            LOG.error("error closing resource", throwable);
        }
    }

    /**
     * Disconnects only if still connected and logs any failure, so the finally blocks can always
     * call it.
     */
    private void disconnect(FTPClient ftpClient) {
        try {
            if ((ftpClient != null) && ftpClient.isConnected()) {
                ftpClient.disconnect();
            }
        } catch (Throwable throwable) {
            LOG.error("error disconnecting", throwable);
        }
    }

    /**
     * Runs on the event thread: picks a file, checks its size against the configured limit, then
     * starts the upload thread.
     */
    private void doAddAttachment() {
        final File file = FileUtility.chooseFileForOpening(null);
        if (file == null) {
            return;
        } else if (!file.exists()) {
            return;
        }
        
        // SYNFTP_FILESIZE is a limit in kilobytes; a missing or empty setting keeps the last value
        // read, which starts at 0. Text that is not a number makes Long.parseLong throw.
        String fileSize = BusinessUtility.getSetting("SYNFTP_FILESIZE");
        if (fileSize!= null && fileSize.length()!=0){
            ftpFileSizeSetting = Long.parseLong(fileSize);
        }
        
        // A limit of 0 means no limit. With 500, the bound is 500 * 1024 = 512000 bytes, so a
        // 600000-byte file is refused with a message.
        if ((ftpFileSizeSetting != 0)&&(ftpFileSizeSetting*1024 < file.length())){
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_CAN_NOT_ADD_ATTACHMENT"), (String) removeAttachmentAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The upload runs off the event thread so the dialog stays responsive; workingThread is
        // kept so doExit can ask about a running transfer.
        workingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                storeFile(file);
            }
        });
        workingThread.start();
    }

    /**
     * Runs on the event thread: checks the selected row, the privilege and the reference, asks for
     * confirmation, and then starts the removal thread.
     */
    private void doRemoveAttachment() {
        if (attachmentSelectionModel.isSelectionEmpty()) {
            return;
        }
        int selectionIndex = attachmentSelectionModel.getMinSelectionIndex();
        // Guards against a selection left over from a list that has since shrunk.
        if (selectionIndex < 0 || selectionIndex >= attachments.size()) {
            return;
        }
        final Object attachment = attachments.get(selectionIndex);
        // Records without a remote name have nothing to delete and are ignored without any
        // message.
        if ((attachment instanceof EpMailAttach && (((EpMailAttach) attachment).getAttachRecKey() == null)) || ((attachment instanceof EpAttach) && (((EpAttach) attachment).getFtpFileName() == null))) {
            return;
        }
        // Each check applies only to its own record type, and each shows its own message when it
        // refuses.
        if (attachment instanceof EpAttach && !checkPrivilege((EpAttach) attachment)) {
            return;
        }
        if (attachment instanceof EpMailAttach && !checkReference((EpMailAttach) attachment)) {
            return;
        }
        int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_CONFIRM_REMOVE_ATTACHMENT"), (String) removeAttachmentAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        workingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                deleteFile(attachment);
            }
        });
        workingThread.start();
    }

    /**
     * Runs on the event thread: checks the price-related privilege for records created by another
     * user, picks the local target file, and then starts the download thread.
     */
    private void doDownloadAttachment() {
        if (attachmentSelectionModel.isSelectionEmpty()) {
            return;
        }
        int selectionIndex = attachmentSelectionModel.getMinSelectionIndex();
        if (selectionIndex < 0 || selectionIndex >= attachments.size()) {
            return;
        }
        final Object attachment = attachments.get(selectionIndex);
        
        // Name, app code and creator come from EpAttach fields; mail attachments give "" for app
        // code and creator, so no listed code matches them and no privilege is checked.
        String localFileName = attachment instanceof EpMailAttach?((EpMailAttach)attachment).getDispFileName():attachment instanceof EpAttach?((EpAttach)attachment).getName():"";
        String srcCode = attachment instanceof EpAttach?((EpAttach)attachment).getSrcAppCode():"";
        String createUserId = attachment instanceof EpAttach?((EpAttach)attachment).getCreateUserId():"";
        // The user is read from EpbSharedObjects here, not from the application home used by the
        // other checks.
        String homeUserId = EpbSharedObjects.getUserId();
        //check privilege
        if (!homeUserId.equals(createUserId) ){
            // For the first group of codes, another user's attachment needs the SALEPRICE
            // privilege for the code with its last character dropped, so "SON" is checked as "SO"
            // at the record's source location.
            if (QUOTN.equals(srcCode)||QUOTCHGN.equals(srcCode)||SON.equals(srcCode)||SOCHGN.equals(srcCode)||DPN.equals(srcCode)||DNN.equals(srcCode)||INVN.equals(srcCode)||CINVN.equals(srcCode)
                ||DRNN.equals(srcCode)||CRNN.equals(srcCode)||DRNRN.equals(srcCode)||CRNRN.equals(srcCode)||RNCRN.equals(srcCode)||RNCN.equals(srcCode)){
                String srcLocId = attachment instanceof EpAttach?((EpAttach)attachment).getSrcLocId():"";
                // This call assumes a non-empty code, which holds here because every code in
                // either list is at least three characters long.
                if (!BusinessUtility.checkPrivilege(homeUserId, srcLocId, srcCode.substring(0, srcCode.length()-1), PRI_SALEPRICE)){
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_VIEW_ATTACHMENT"), null, JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            } else if ( RFQN.equals(srcCode)||PON.equals(srcCode)||POCHGN.equals(srcCode)||SPN.equals(srcCode)||GRN.equals(srcCode)||SINVN.equals(srcCode)
                    ||RNSRN.equals(srcCode)||RNSN.equals(srcCode)||SDRNN.equals(srcCode)||SCRNN.equals(srcCode)||SDRNRN.equals(srcCode)||SCRNRN.equals(srcCode)){
                
                String srcLocId = attachment instanceof EpAttach?((EpAttach)attachment).getSrcLocId():"";
                if (!BusinessUtility.checkPrivilege(homeUserId, srcLocId, srcCode.substring(0, srcCode.length()-1), PRI_PURPRICE)){
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE_VIEW_ATTACHMENT"), null, JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }
        }
        
        final File localTmpFile;
        // With desktop open support the file goes to the system temp folder under the attachment's
        // base name and is opened after download; otherwise the user picks where to save it.
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
            File tmpdir = new File(System.getProperty(TEPDIR_PROPERTY));
            // new File(name).getName() keeps only the last path part, so a stored name
            // "reports/q1.pdf" becomes "q1.pdf" in the temp folder.
            localTmpFile = new File(tmpdir, new File(localFileName).getName());
            // Refuses any name whose resolved path lands outside the temp folder.
            if (!isInsideFolder(tmpdir, localTmpFile)) {
                return;
            }
            // The temporary copy is removed when the JVM ends.
            localTmpFile.deleteOnExit();
        } else {
            localTmpFile = FileUtility.chooseFileForCreation(localFileName, EMPTY_STRING);
            if (localTmpFile == null) {
                return;
            }
        }
        workingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                retrieveFile(attachment, localTmpFile);
            }
        });
        workingThread.start();
    }

    /**
     * Switching the meta check box only rebuilds the columns; the rows stay the same.
     */
    private void doToggleAttachmentMeta() {
        setupColumns();
    }

    /**
     * Compares canonical paths, so "..", links and relative parts are resolved first. The
     * separator is added to the folder path so that folder "/tmp" does not match a file
     * "/tmpother/a", whose path does not start with "/tmp/".
     */
    private boolean isInsideFolder(File folder, File file) {
        try {
            String folderPath = folder.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = folderPath.endsWith(File.separator) ? folderPath : folderPath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException ex) {
            LOG.error("error resolving local file", ex);
            return false;
        }
    }

    /**
     * Asks for confirmation only while a worker thread is still alive; otherwise it closes at
     * once.
     */
    private void doExit() {
        if (workingThread != null && workingThread.isAlive()) {
            int decision = JOptionPane.showConfirmDialog(this, bundle.getString("MESSAGE_CONFIRM_EXIT_ATTACHMENT"), (String) exitAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
        }
        // Set before disposing so that a running worker sees it at its next byte or step and stops
        // or undoes its work.
        scheduledExit = true;

        // Disposing the dialog ends the modal setVisible call in showAttachmentDialog, which then
        // returns the list.
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Maps a row and column to a cell value for either record type. A row out of range gives null,
     * a negative column gives the whole record, and fields a mail attachment lacks (location,
     * organisation, upload user) give null.
     */
    private Object getAttachmentTableValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= attachments.size()) {
            return null;
        }
        Object attachment = attachments.get(rowIndex);
        if (columnIndex < 0) {
            return attachment;
        } else if (COLUMN_ATTACHMENT_NAME == columnIndex) {
            if (attachment instanceof EpMailAttach) {
                return ((EpMailAttach) attachment).getDispFileName();
            } else if (attachment instanceof EpAttach) {
                return ((EpAttach) attachment).getName();
            } else {
                return null;
            }
        } else if (COLUMN_SRC_APP_CODE == columnIndex) {
            if (attachment instanceof EpMailAttach) {
                return ((EpMailAttach) attachment).getSrcAppCode();
            } else if (attachment instanceof EpAttach) {
                return ((EpAttach) attachment).getSrcAppCode();
            } else {
                return null;
            }
        } else if (COLUMN_SRC_DOC_ID == columnIndex) {
            if (attachment instanceof EpMailAttach) {
                return ((EpMailAttach) attachment).getSrcDocId();
            } else if (attachment instanceof EpAttach) {
                return ((EpAttach) attachment).getSrcDocId();
            } else {
                return null;
            }
        } else if (COLUMN_SRC_LOC_ID == columnIndex) {
            if (attachment instanceof EpMailAttach) {
                return null;
            } else if (attachment instanceof EpAttach) {
                return ((EpAttach) attachment).getSrcLocId();
            } else {
                return null;
            }
        } else if (COLUMN_SRC_ORG_ID == columnIndex) {
            if (attachment instanceof EpMailAttach) {
                return null;
            } else if (attachment instanceof EpAttach) {
                return ((EpAttach) attachment).getSrcOrgId();
            } else {
                return null;
            }
        } else if (COLUMN_REMOTE_FILE_NAME == columnIndex) {
            if (attachment instanceof EpMailAttach) {
                // Appending an empty string turns a key into text; a null key gives the string
                // "null" rather than null.
                return ((EpMailAttach) attachment).getAttachRecKey() + EMPTY_STRING;
            } else if (attachment instanceof EpAttach) {
                return ((EpAttach) attachment).getFtpFileName();
            } else {
                return null;
            }
        } else if (COLUMN_REC_KEY == columnIndex) {
            if (attachment instanceof EpMailAttach) {
                return ((EpMailAttach) attachment).getRecKey() + EMPTY_STRING;
            } else if (attachment instanceof EpAttach) {
                return ((EpAttach) attachment).getRecKey() + EMPTY_STRING;
            } else {
                return null;
            }
        }else if (COLUMN_UPLOAD_USER_ID == columnIndex) {
            if (attachment instanceof EpMailAttach) {
                return null;
            } else if (attachment instanceof EpAttach) {
                return ((EpAttach) attachment).getCreateUserId();
            } else {
                return null;
            }
        } else {
            return attachment;
        }
    }
    /**
     * All column and code constants are read only by this class.
     */
    private static final Log LOG = LogFactory.getLog(AttachmentView.class);
    private static final String EMPTY_STRING = "";
    private static final String PERCENTAGE = "%";
    /**
     * Bean property names read from the reference object with PropertyUtils and BeanUtils.
     */
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String PROPERTY_SUPP_ID = "suppId";
    private static final String PROPERTY_PROJ_ID = "projId";
    /**
     * Width in pixels of each column in meta mode.
     */
    private static final int COLUMN_WIDTH = 150;
    /**
     * Must stay equal to the number of column indices below, 0 through 7, because the table model
     * reports this count.
     */
    private static final int COLUMN_COUNT = 8;
    private static final int COLUMN_ATTACHMENT_NAME = 0;
    private static final int COLUMN_SRC_APP_CODE = 1;
    private static final int COLUMN_SRC_DOC_ID = 2;
    private static final int COLUMN_SRC_LOC_ID = 3;
    private static final int COLUMN_SRC_ORG_ID = 4;
    private static final int COLUMN_REMOTE_FILE_NAME = 5;
    private static final int COLUMN_REC_KEY = 6;
    private static final int COLUMN_UPLOAD_USER_ID = 7;
    /**
     * Buffer size in bytes for the FTP and file streams used by the copy loops.
     */
    private static final int BUFFER_SIZE = 128;
    /**
     * Standard system property giving the temp folder used for downloads.
     */
    private static final String TEPDIR_PROPERTY="java.io.tmpdir";
    /**
     * Source app codes compared in doDownloadAttachment: the first group down to CINVN is checked
     * against SALEPRICE, the second from RFQN on against PURPRICE.
     */
    private static final String QUOTN="QUOTN";
    private static final String QUOTCHGN="QUOTCHGN";
    private static final String SON="SON";
    private static final String SOCHGN="SOCHGN";
    private static final String DPN="DPN";
    private static final String DNN="DNN";
    private static final String INVN="INVN";
    private static final String CRNRN="CRNRN";
    private static final String CRNN="CRNN";
    private static final String DRNRN="DRNRN";
    private static final String DRNN="DRNN";
    private static final String RNCRN="RNCRN";
    private static final String RNCN="RNCN";
    private static final String CINVN = "CINVN";
    private static final String RFQN = "RFQN";
    private static final String PON = "PON";
    private static final String POCHGN = "POCHGN";
    private static final String SPN = "SPN";
    private static final String GRN = "GRN";
    private static final String SINVN = "SINVN";
    private static final String SCRNRN = "SCRNRN";
    private static final String SCRNN = "SCRNN";
    private static final String SDRNRN = "SDRNRN";
    private static final String SDRNN = "SDRNN";
    private static final String RNSRN = "RNSRN";
    private static final String RNSN = "RNSN";
    /**
     * Privilege names passed to BusinessUtility.checkPrivilege.
     */
    private static final String PRI_SALEPRICE = "SALEPRICE";
    private static final String PRI_PURPRICE = "PURPRICE";
    /**
     * Upload size limit in kilobytes read from the settings; 0 means no limit.
     */
    private long ftpFileSizeSetting = 0 ;
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final ApplicationHome clientApplicationHome;
    private final Object clientReferenceObject;
    private final boolean forMailAttachment;
    private final boolean forView;
    /**
     * Working copy of the caller's attachments; it is changed by the worker threads and is what
     * the dialog returns.
     */
    private final List<Object> attachments = new ArrayList<Object>();
    private final AbstractTableModel attachmentTableModel;
    private final DefaultTableColumnModel attachmentColumnModel = new DefaultTableColumnModel();
    private final ListSelectionModel attachmentSelectionModel = new DefaultListSelectionModel();
    private final View attachmentTableView;
    private final Action addAttachmentAction;
    private final Action removeAttachmentAction;
    private final Action downloadAttachmentAction;
    private final Action toggleAttachmentMetaAction;
    private final Action exitAction;
    /**
     * True while idle; valueChanged passes it back to resetEnablements so that selection changes
     * keep the busy state.
     */
    private boolean enablement = true;
    /**
     * Last worker started; doExit checks whether it is still alive before closing.
     */
    private Thread workingThread = null;
    /**
     * Set once by doExit and read by every worker to stop copying and to skip or undo its final
     * step.
     */
    private boolean scheduledExit = false;
    private JButton addAttachmentButton;
    private JLabel attachmentTableViewPlaceHolder;
    private ButtonGroup buttonGroup;
    private JButton downloadAttachmentButton;
    private JLabel dummyLabel;
    private JButton exitButton;
    private JCheckBox metaCheckBox;
    private JProgressBar progressBar;
    private JButton removeAttachmentButton;
    private JSeparator separator;

    /**
     * Order matters here: the fields and the table model come first because TableViewBuilder and
     * the actions use them, and initComponents must run before postInit, which wires the actions
     * into the buttons it creates.
     */
    private AttachmentView(ApplicationHome clientApplicationHome, Object clientReferenceObject, List<Object> clientAttachments, boolean forMailAttachment, boolean forView) {
        this.clientApplicationHome = clientApplicationHome;
        this.clientReferenceObject = clientReferenceObject;
        this.forMailAttachment = forMailAttachment;
        this.forView = forView;
        if (clientAttachments != null) {
            this.attachments.addAll(clientAttachments);
        }
        // Row count follows the live list, so fireTableDataChanged after an add or remove shows
        // the new rows.
        attachmentTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return attachments.size();
            }

            @Override
            public int getColumnCount() {
                return COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getAttachmentTableValueAt(rowIndex, columnIndex);
            }
        };
        // The table view shares this view's column and selection models, so setupColumns and the
        // selection listener act on the table directly.
        attachmentTableView = TableViewBuilder.buildTableView(attachmentTableModel, attachmentColumnModel, attachmentSelectionModel, null);
        addAttachmentAction = new AbstractAction(bundle.getString("ACTION_ADD_ATTACHMENT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doAddAttachment();
            }
        };
        removeAttachmentAction = new AbstractAction(bundle.getString("ACTION_REMOVE_ATTACHMENT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doRemoveAttachment();
            }
        };
        downloadAttachmentAction = new AbstractAction(bundle.getString("ACTION_DOWNLOAD_ATTACHMENT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doDownloadAttachment();
            }
        };
        toggleAttachmentMetaAction = new AbstractAction(bundle.getString("ACTION_TOGGLE_ATTACHMENT_META")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doToggleAttachmentMeta();
            }
        };
        exitAction = new AbstractAction(bundle.getString("ACTION_EXIT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };
        initComponents();
        postInit();
    }

    /**
     * Returns the internal list itself, so changes made later by a worker thread are seen through
     * it.
     */
    public List<Object> getAttachments() {
        return attachments;
    }

    /**
     * Creates the widgets and a GroupLayout with the table placeholder above a separator and a row
     * of buttons, the progress bar and the meta box; postInit then swaps the placeholder for the
     * real table.
     */
    private void initComponents() {
        buttonGroup = new ButtonGroup();
        attachmentTableViewPlaceHolder = new JLabel();
        separator = new JSeparator();
        addAttachmentButton = new JButton();
        removeAttachmentButton = new JButton();
        downloadAttachmentButton = new JButton();
        progressBar = new JProgressBar();
        metaCheckBox = new JCheckBox();
        exitButton = new JButton();
        dummyLabel = new JLabel();
        // This label only keeps the table's place in the layout until postInit replaces it.
        attachmentTableViewPlaceHolder.setText("[ATTACHMENT TABLE VIEW PLACE HOLDER]");
        addAttachmentButton.setText("Add");
        addAttachmentButton.setFocusPainted(false);
        addAttachmentButton.setOpaque(false);
        removeAttachmentButton.setText("Remove");
        removeAttachmentButton.setFocusPainted(false);
        removeAttachmentButton.setOpaque(false);
        downloadAttachmentButton.setText("Download");
        downloadAttachmentButton.setFocusPainted(false);
        downloadAttachmentButton.setOpaque(false);
        progressBar.setStringPainted(true);
        metaCheckBox.setText("Meta");
        metaCheckBox.setFocusPainted(false);
        metaCheckBox.setOpaque(false);
        exitButton.setText("Exit");
        exitButton.setFocusPainted(false);
        exitButton.setOpaque(false);
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(addAttachmentButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(removeAttachmentButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(downloadAttachmentButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, 126, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(metaCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(exitButton)
                .addContainerGap())
                .addComponent(dummyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(separator)
                .addComponent(attachmentTableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        // Add and Remove get the same width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{addAttachmentButton, removeAttachmentButton});
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(attachmentTableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(metaCheckBox)
                .addComponent(exitButton)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(downloadAttachmentButton)
                .addComponent(removeAttachmentButton)
                .addComponent(addAttachmentButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel)));
        // The progress bar is given the same height as the Download button so the bottom row lines
        // up.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{downloadAttachmentButton, progressBar});
    }
}
