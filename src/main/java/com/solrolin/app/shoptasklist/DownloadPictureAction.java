/*
 * Swing action that saves the JPEG files attached to the chat room of the selected record into a
 * folder the user picks. act finds chat lines of type B in the room whose source key is the bean's
 * recKey, asks for a target directory, builds a list of file names from each line's ftpFileName
 * with .jpg appended, and hands the list to the FTP utility. A success message appears only when
 * that utility returns true.
 */
package com.solrolin.app.shoptasklist;

import com.bririren.beans.EpbChatLine;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.FtpUtility;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DownloadPictureAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(DownloadPictureAction.class);
    /**
     * The label and message come from the shoptasklist bundle loaded through the library bundle
     * control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("shoptasklist", BundleControl.getLibBundleControl());
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_FTP_FILE_NAME = "ftpFileName";
    private static final String TEPDIR_PROPERTY = "java.io.tmpdir";

    public DownloadPictureAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public void act(Object bean) {
        try {
            // A null selection ends the action silently.
            if (bean == null) {
                return;
            }

            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            // The cast requires recKey to be a BigDecimal; any other type throws
            // ClassCastException, which the catch block logs.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);

            // The subquery must yield at most one chat room per source key, or the database
            // rejects the comparison.
            String sql = "SELECT * FROM EPB_CHAT_LINE WHERE (room_rec_key = (select rec_key from epb_chat_room where src_rec_key = ?) and chat_type = 'B' )";
            List<Object> list = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{recKey}, EpbChatLine.class);
            // With no matching chat lines the folder dialog never opens.
            if (list.isEmpty()) {
                return;
            }

            List<String> chatFileList = new ArrayList<>();

            // let the user pick the target folder
            JFileChooser jf = new JFileChooser();
            jf.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            // Cancelling the chooser ends the action here.
            if (jf.showDialog(null, null) != JFileChooser.APPROVE_OPTION) {
                return;
            }

            File fi = jf.getSelectedFile();
            if (fi == null) {
                return;
            }

            for (Object xbean : list) {
                String ftpFileName = (String) PropertyUtils.getProperty(xbean, PROPERTY_FTP_FILE_NAME);
                // Lines without a file name are skipped, so a line with ftpFileName IMG01 adds
                // IMG01.jpg while an empty one adds nothing.
                if (ftpFileName == null || ftpFileName.length() == 0) {
                    continue;
                }

                chatFileList.add(ftpFileName + ".jpg");
            }

            // Only the chosen folder's path and the bare file names are passed on.
            boolean done = FtpUtility.downloadChatFileToFolder(fi.getPath(), chatFileList);

            // A false result shows nothing to the user.
            if (done) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception ex) {
            // Errors from the query, property access or download are logged only.
            LOG.error("error transferring", ex);
        }
    }

    private void postInit() {
        // The name is also the title of the done dialog.
        this.putValue(Action.NAME, bundle.getString("ACTION_DOWNLOAD_PICTURE"));
    }
}
