/*
 * Exports the Mallftpfile rows last pulled into a block as CRLF-terminated text files.
 * actionPerformed reads the objects serialized in the block's last temp file, then picks a mode by
 * the number of distinct file names. With one name it asks for a single target file and confirms
 * overwrites; with several it asks for a directory and writes each row into the file of its name
 * there. lastSavingDirectory is static, so every instance opens its chooser where the last save
 * went. The action name and messages come from the "mallftpfile" bundle.
 */
package com.solrolin.app.mallftpfile;

import com.bririren.beans.Mallftpfile;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;

import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MallexportfileAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent ae) {
        ObjectInputStream ois = null;
        try {
            // If the temp file cannot be opened, the outer catch only logs the error and the user
            // sees nothing.
            ois = new ObjectInputStream(new BufferedInputStream(new FileInputStream(this.mallftpfileBlock.getLastTempFile())));
            List<Mallftpfile> mallftpfiles = new ArrayList<Mallftpfile> ();
            Set<String> fileNameSet = new HashSet<String> ();
            // Reading stops at the first null object or at any exception from readObject, which
            // includes the end of the stream. A record that fails to read ends the list there, and
            // no error is shown.
            OUTTER_LOOP: while (true) {

                Object object = null;

                try {
                    object = ois.readObject();
                } catch (Throwable ex) {
                    object = null;
                }
                if (object == null) {
                    break OUTTER_LOOP;
                }
                // An object of another type throws ClassCastException here; the outer catch logs
                // it and the export ends silently.
                final Mallftpfile mallftpfile = (Mallftpfile) object;
                mallftpfiles.add(mallftpfile);
                fileNameSet.add(mallftpfile.getFileName());
            }
            // No rows means no dialog at all.
            if (mallftpfiles.isEmpty()) {
                return;
            }

            // One distinct name writes all rows, in read order, into one file. For example, three
            // rows named X give one file with three lines. A null name also counts as one name and
            // is stopped by the check below.
            if (fileNameSet.size() == 1) {
                StringBuilder stringBuilder = new StringBuilder();
                for (Mallftpfile mallftpfile : mallftpfiles) {
                    stringBuilder.append(mallftpfile.getFileLine());
                    stringBuilder.append("\r\n");
                }
                String text = stringBuilder.toString();
                // Org and shop are taken from the first row only and must be non-empty, together
                // with the shared file name; otherwise the export returns silently.
                String orgId = mallftpfiles.get(0).getOrgId();
                String shopId = mallftpfiles.get(0).getShopId();
                String fileName = mallftpfiles.get(0).getFileName();

                if (orgId == null || orgId.length() == 0 || shopId == null || shopId.length() == 0 || fileName == null || fileName.length() == 0 || text == null || text.length() == 0) {
                    return;
                }
                int decision = JOptionPane.showConfirmDialog(null, this.bundle.getString("MESSAGE_EXPORT_FILE"), (String) this.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.YES_OPTION != decision) {
                    return;
                }
                // A null lastSavingDirectory makes the chooser open in its default directory. The
                // row's file name is proposed, and the TXT filter only limits what is listed, not
                // the name that is saved.
                final JFileChooser fileChooser = new JFileChooser(lastSavingDirectory);
                final String defaultFileName = fileName;
                fileChooser.setSelectedFile(new File(defaultFileName));
                fileChooser.setFileHidingEnabled(false);
                fileChooser.setDragEnabled(false);
                fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                fileChooser.setMultiSelectionEnabled(false);
                fileChooser.setFileFilter(new FileNameExtensionFilter("Script File (*.TXT)", "TXT"));
                fileChooser.setDialogTitle("Save Text");
                int userSelection = fileChooser.showSaveDialog(null);
                if (JFileChooser.APPROVE_OPTION != userSelection) {
                    return;
                }
                File file = fileChooser.getSelectedFile();
                // Yes keeps the existing file for overwriting, No reopens the chooser, and
                // cancelling the chooser ends the export. The loop repeats until the chosen file
                // is new or its overwrite is confirmed.
                while (file.exists()) {
                    decision = JOptionPane.showConfirmDialog(null, this.bundle.getString("MESSAGE_OVERWRITE_EXISTS_FILE"), "Please Confirm", JOptionPane.YES_NO_OPTION);
                    if (JOptionPane.YES_OPTION == decision) {
                        break;
                    }
                    userSelection = fileChooser.showSaveDialog(null);
                    if (JFileChooser.APPROVE_OPTION != userSelection) {
                        return;
                    }
                    file = fileChooser.getSelectedFile();
                }
                lastSavingDirectory = file.getParentFile();

                FileWriter fileWriter = null;
                try {
                    // false truncates the file, so the whole text replaces any earlier content.
                    fileWriter = new FileWriter(file, false);
                    fileWriter.write(text);
                    fileWriter.flush();
                } catch (Throwable ex) {
                    // Write errors are logged and shown, and end the export without the success
                    // message.
                    MallexportfileAction.LOG.error("error exporting", ex);
                    JOptionPane.showMessageDialog(null, ex.getMessage(), (String) this.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
                    return;
                } finally {
                    if (fileWriter != null) {
                        try {
                            fileWriter.close();
                        } catch (Throwable ex) {
                            MallexportfileAction.LOG.error("error exporting", ex);
                        }
                    }
                }
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_EXPORT_SUCCEEDED"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            } else {
                // Rows are not grouped by file name: each row writes to the file of its name; the
                // first row for a name truncates the file and later rows sharing that name append
                // their line.
                String orgId = mallftpfiles.get(0).getOrgId();
                String shopId = mallftpfiles.get(0).getShopId();

                if (orgId == null || orgId.length() == 0 || shopId == null || shopId.length() == 0) {
                    return;
                }
                int decision = JOptionPane.showConfirmDialog(null, this.bundle.getString("MESSAGE_EXPORT_FILE"), (String) this.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.YES_OPTION != decision) {
                    return;
                }
                final JFileChooser fileChooser = new JFileChooser(lastSavingDirectory);
                fileChooser.setFileHidingEnabled(false);
                fileChooser.setDragEnabled(false);
                // The chooser returns a directory; files that already exist there are replaced or
                // appended to without asking.
                fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                fileChooser.setMultiSelectionEnabled(false);
                fileChooser.setDialogTitle("Save Directory");
                int userSelection = fileChooser.showSaveDialog(null);
                if (JFileChooser.APPROVE_OPTION != userSelection) {
                    return;
                }
                File directory = fileChooser.getSelectedFile();
                // In this mode the chosen directory itself, not its parent, is remembered for the
                // next save.
                lastSavingDirectory = directory;

                StringBuilder stringBuilder;
                String text;
                File file;
                FileWriter fileWriter;
                // Holds every file touched in this run. add returns true only on the first
                // sighting, which turns into append=false below.
                Set<File> writtenFiles = new HashSet<File> ();
                // A failure on one file is logged and shown, and ends the export without the
                // success message.
                for (Mallftpfile mallftpfile : mallftpfiles) {
                    // Each row opens, writes, flushes and closes its own writer, so a file shared
                    // by several rows is reopened once per row.
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(mallftpfile.getFileLine());
                    stringBuilder.append("\r\n");
                    text = stringBuilder.toString();
                    fileWriter = null;

                    file = new File(directory, mallftpfile.getFileName());
                    try {
                        // Rows A, B, A give: A truncated with row 1, B truncated with row 2, A
                        // appended with row 3. A file from an earlier run is truncated the first
                        // time it is written here.
                        fileWriter = new FileWriter(file, !writtenFiles.add(file));
                        fileWriter.write(text);
                        fileWriter.flush();
                    } catch (Throwable ex) {
                        MallexportfileAction.LOG.error("error exporting", ex);
                        JOptionPane.showMessageDialog(null, ex.getMessage(), (String) this.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
                        return;
                    } finally {
                        if (fileWriter != null) {
                            try {
                                fileWriter.close();
                            } catch (Throwable ex) {
                                MallexportfileAction.LOG.error("error exporting", ex);
                            }
                        }
                    }
                }
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_EXPORT_SUCCEEDED"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);

            }
        } catch (Throwable ex) {
            // Failures outside the guarded writes, such as reading or casting, are only logged,
            // with no dialog.
            MallexportfileAction.LOG.error("error exporting", ex);
        } finally {
            // Runs on every exit, including the early returns, so the temp-file stream is always
            // closed.
            closeIO(ois);
        }
    }

    /**
     * Null is ignored and a failing close is logged instead of thrown, so cleanup in finally
     * cannot raise.
     */
    private void closeIO(Closeable ioObject) {
        if (ioObject == null) {
            return;
        }
        try {
            ioObject.close();
        } catch (Exception ex) {
            MallexportfileAction.LOG.error("error closing IO", ex);
        }
    }

    /**
     * Called from the constructor; the bundle field is already set then, because field
     * initializers run before the constructor body.
     */
    private void postInit() {
        this.putValue(Action.NAME, this.bundle.getString("ACTION_EXPORT_FILE"));
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("mallftpfile", BundleControl.getAppBundleControl());
    /**
     * Logger for this class
     */
    private static final Log LOG = LogFactory.getLog(MallexportfileAction.class);
    /**
     * Shared by all instances and null until the first successful chooser selection.
     */
    private static File lastSavingDirectory = null;
    private final ApplicationHome applicationHome;
    private final Block mallftpfileBlock;

    public MallexportfileAction(Block block, ApplicationHome applicationHome, Block mallftpfileBlock) {
        this.applicationHome = applicationHome;
        this.mallftpfileBlock = mallftpfileBlock;
        postInit();
    }
}
