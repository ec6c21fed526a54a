/*
 * Exports the selected document head rows to a text file chosen by the user. act joins the
 * selected rows' record keys, asks for an export format in a DnSelectFileTypeView dialog, and asks
 * a web service to produce the export under the "DNN" code. It then reads the produced DOCIMPEXP
 * rows back for this site, user and format. Those rows are written one per line to a file picked
 * in a save dialog, and the last used folder is kept for the next export.
 */
package com.solrolin.app.dn;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.DomasView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Docimpexp;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DnExportAction extends MultiSelectAction{
    private final ResourceBundle bundle = java.util.ResourceBundle.getBundle("dn", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(DnExportAction.class);
    /**
     * Static, so every instance of this action shares it. It is null until the first successful
     * file choice, and JFileChooser treats null as the user's default directory.
     */
    private static File lastSavingDirectory = null;
    
    
    
    public DnExportAction(View compoundView, Block block) {
        super(compoundView, block, null);
        postInit();
    }

    /**
     * Returns silently on a null list, a null application home, a cancelled dialog, no exported
     * rows or a declined save dialog. Only an empty selection, a web-service failure, a write
     * error or success shows a message. The outer catch only logs, so anything thrown outside the
     * inner block, such as a failure from close, reaches no dialog.
     */
    @Override
    public void act(List<Object> beans) {
        try{

            if (beans == null) {
                return;
            }
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            if (beans.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Builds a comma-separated key list. For beans with rec keys 101, 102 and 105 the loop
            // gives "101", then "101,102", then "101,102,105".
            String recKeys = "";
            // Date.toString contains colons, which Windows does not allow in file names. Replacing
            // them with '-' gives a name such as "DN(Mon Jan 06 10-15-30 CST 2025)".
            String defaultFileName = "DN(" + (new Date()).toString().replace(':', '-') + ")";
            for (Iterator iterator = beans.iterator(); iterator.hasNext();) {
                DomasView bean = (DomasView) iterator.next();
                recKeys = (recKeys == null || recKeys.length() == 0) ? bean.getRecKey()+"" : recKeys + "," + bean.getRecKey();
                // Each bean is removed from the caller's list as its key is read, so the list
                // passed in is empty afterwards. The clear below empties it even if the iterator
                // did not.
                iterator.remove();
            }
            beans.clear();

            Map<String,Object> parameterMap = new HashMap<String,Object>();
            // "O" is passed as IO_TYPE to the file-type dialog, which supplies the chosen impexpId
            // and an optional file name.
            parameterMap.put("IO_TYPE", "O");
            final DnSelectFileTypeView view = new DnSelectFileTypeView(parameterMap);
            View.showDialog(view, (String) getValue(NAME));

            if (view.isCancelled()) {
                return;
            }

            String impexpId = view.getImpexpId();
            String fileName = view.getFileName()==null?"":view.getFileName();            
            // A null or empty name from the dialog falls back to the time-stamped default with a
            // ".TXT" suffix.
            fileName = fileName==null||"".equals(fileName)?defaultFileName+".TXT":fileName;
            String siteNum = EpbSharedObjects.getSiteNum();
            String impUserId = applicationHome.getUserId();
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            // The export runs on the server side. A null result is reported as a communication
            // error, and any message ID other than "OK" is reported with the returned manager's
            // text appended. Only after "OK" are the produced rows read back.
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeEpbDocExport(applicationHome.getCharset(), siteNum, "DNN", impexpId, recKeys, applicationHome.getOrgId(), applicationHome.getLocId(), impUserId);
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else {
                String msgId = returnValueManager.getMsgID();
                if (!msgId.equals("OK")) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_WS") + returnValueManager, (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            }

            // Reads what the service produced, using the same site, user and format ID as the
            // request. The ITEM_NO order fixes the line order in the file.
            List<Object> docImpExps = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOCIMPEXP WHERE SITE_NUM = ? AND IMP_USER_ID = ? AND IMPEXP_ID = ? ORDER BY ITEM_NO ASC",new Object[]{siteNum,impUserId,impexpId},Docimpexp.class);
            if (docImpExps == null || docImpExps.isEmpty()) {
                return;
            }


            JFileChooser fileChooser = new JFileChooser(lastSavingDirectory);

            String fName = fileName;
            fileChooser.setSelectedFile(new File(fName));
            fileChooser.setFileHidingEnabled(false);
            fileChooser.setDragEnabled(false);
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setMultiSelectionEnabled(false);
            fileChooser.setDialogTitle("Save");
            int result = fileChooser.showSaveDialog(null);

            if (result != JFileChooser.APPROVE_OPTION) {
                return;
            }

            File file = fileChooser.getSelectedFile();

            // keep asking until the user picks a new file or agrees to overwrite
            while (true) {
                // A confirm result of 0 is YES_OPTION, which accepts the overwrite. NO or CANCEL
                // reopens the save dialog, and leaving that dialog without approval ends the
                // export.
                if (file.exists() == true) {
                    int confirm = javax.swing.JOptionPane.showConfirmDialog(null,
                            bundle.getString("MESSAGE_ASK_OVERWRITE"),
                            "Please Confirm", javax.swing.JOptionPane.YES_NO_CANCEL_OPTION, javax.swing.JOptionPane.QUESTION_MESSAGE);
                    if (0 == confirm) {
                        break;
                    }
                } else {
                    break;
                }
                result = fileChooser.showSaveDialog(null);
                if (result != JFileChooser.APPROVE_OPTION) {
                    return;
                }
                file = fileChooser.getSelectedFile();
            }

            // Only reached once a target file is settled, so a cancelled export leaves the
            // remembered folder unchanged.
            lastSavingDirectory = file.getParentFile();

            FileWriter fileWriter = null;
            try {

                StringBuilder sb = new StringBuilder();
                for (Object o : docImpExps) {
                    Docimpexp d = (Docimpexp)o;
                    sb.append(d.getData());
                    // The line ending follows the local OS: "\r\n" when os.name starts with
                    // "windows", "\n" otherwise. Every row, including the last, ends with one.
                    if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                        sb.append("\r\n");
                    } else {
                        sb.append("\n");
                    }
                }
                docImpExps.clear();

                String text = sb.toString();

                // With append set to false, an existing file is truncated. The user agreed to that
                // in the loop above.
                fileWriter = new FileWriter(file, false);
                fileWriter.write(text);
                fileWriter.flush();
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EXPORT_DONE"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            } catch (Exception e) {
                LOG.error("error exporting", e);
                JOptionPane.showMessageDialog(null, e.toString(), (String) getValue(NAME), JOptionPane.ERROR_MESSAGE);
            } finally {
                // close runs whether or not the write succeeded. An IOException from close is not
                // caught here and only reaches the outer catch, which logs it.
                if (fileWriter != null) {
                    fileWriter.close();
                }
            }
        } catch (Throwable t){
            LOG.error("error exporting", t);
        }
    }

    private void postInit(){
        putValue(NAME, bundle.getString("ACTION_EXPORT"));
    }
    
}
