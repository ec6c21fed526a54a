/*
 * Exports the selected APPAYBHN document to a local text file. act reads the record key and
 * document id from the selected bean, asks for an export type through APPAYBHSelectFileTypeView,
 * and then calls the document-export web service. The output lines are pulled from DOCIMPEXP rows
 * keyed by site, user and export type, in ITEM_NO order, and written one per line to a file the
 * user picks. The chosen directory is kept in a static field, so the next save dialog from any
 * instance opens there. Every failure ends the action early; exceptions are logged, and some
 * problems are also shown in a message dialog.
 */
package com.solrolin.app.appaybh;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Docimpexp;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.io.File;
import java.io.FileWriter;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class APPAYExportAction extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            BigDecimal appaybhRecKey;
            String appaybhDocId;
            try {
                // Both properties are read by name through reflection. A missing property or a
                // value of another type logs the error and ends the action.
                appaybhRecKey = (BigDecimal) PropertyUtils.getProperty(bean, APPAYExportAction.PROPERTY_REC_KEY);
                appaybhDocId = (String) PropertyUtils.getProperty(bean, APPAYExportAction.PROPERTY_DOC_ID);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }

            Map<String, Object> parameterMap = new HashMap<String, Object>();
            parameterMap.put("IO_TYPE", "O");
            APPAYBHSelectFileTypeView view = new APPAYBHSelectFileTypeView(parameterMap);
            View.showDialog(view, (String) this.getValue(Action.NAME));
            if (view.isCancelled()) {
                return;
            }
            String impexpId = view.getImpexpId();
            String fileName = (view.getFileName() == null ? "" : view.getFileName());
            // Falls back to docId plus ".txt" when the type has no file name; for example, docId
            // PB001 gives PB001.txt. This name is replaced below once export data is available.
            fileName = (fileName == null || "".equals(fileName) ? appaybhDocId + ".txt" : fileName);

            final String siteNum = EpbSharedObjects.getSiteNum();
            final String userId = applicationHome.getUserId();

            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeEpbDocExport(applicationHome.getCharset(),
                    siteNum, "APPAYBHN", impexpId, appaybhRecKey.toString(), applicationHome.getOrgId(),
                    applicationHome.getLocId(), userId);
            // A null reply is reported with the MESSAGE_ERR_TALK text. Any message id other than
            // OK shows MESSAGE_ERR_WS followed by the server's message.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK"),
                        (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (!returnValueManager.getMsgID().equals("OK")) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_WS") + returnValueManager.getMsg(),
                        (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Rows are selected by site, current user and export type rather than by document, so
            // the query returns whatever rows that user and type currently hold.
            List<Object> docimpexts = EPBRemoteFunctionCall.pullEntities("SELECT * FROM DOCIMPEXP WHERE SITE_NUM = ? AND IMP_USER_ID = ? AND IMPEXP_ID = ? ORDER BY ITEM_NO ASC",
                    new Object[]{siteNum, userId, impexpId}, Docimpexp.class);
            if (docimpexts == null || docimpexts.isEmpty()) {
                return;
            }
            // The base name is characters 1 to 10 (zero-based, ending before index 11) of the
            // first row's data; for example, "XABCDEFGHIJKL" gives ABCDEFGHIJ.txt. A first row
            // shorter than 11 characters throws, and the outer catch only logs it.
            String dataFileName = ((Docimpexp) docimpexts.get(0)).getData().substring(1, 11);
            fileName = dataFileName + ".txt";

            // A null last directory makes the chooser start in the user's default directory.
            JFileChooser fileChooser = new JFileChooser(APPAYExportAction.lastSavingDirectory);
            String defaultFileName = fileName;
            fileChooser.setSelectedFile(new File(defaultFileName));
            fileChooser.setFileHidingEnabled(false);
            fileChooser.setDragEnabled(false);
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setMultiSelectionEnabled(false);
            fileChooser.setDialogTitle("Save");
            int userSelection = fileChooser.showSaveDialog(null);
            if (userSelection != JFileChooser.APPROVE_OPTION) {
                return;
            }

            File file = fileChooser.getSelectedFile();
            // Loops until the user confirms the overwrite or picks a file that does not exist. No
            // and Cancel on the prompt both reopen the chooser, and cancelling the chooser ends
            // the export.
            while (file.exists()) {
                int decision = JOptionPane.showConfirmDialog(null,
                        bundle.getString("MESSAGE_ASK_OVERWRITE"), "Please Confirm",
                        JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
                if (JOptionPane.YES_OPTION == decision) {
                    break;
                }
                userSelection = fileChooser.showSaveDialog(null);
                if (userSelection != JFileChooser.APPROVE_OPTION) {
                    return;
                }
                file = fileChooser.getSelectedFile();
            }
            // Remembered only once a file is settled on.
            APPAYExportAction.lastSavingDirectory = file.getParentFile();

            FileWriter fileWriter = null;
            try {
                StringBuilder stringBuilder = new StringBuilder();

                for (Object object : docimpexts) {
                    Docimpexp docimpexp = (Docimpexp) object;
                    stringBuilder.append(docimpexp.getData());
                    // Each row becomes one line ending in CRLF on Windows and LF elsewhere,
                    // including after the last row.
                    if (System.getProperty("os.name").toLowerCase().startsWith("windows")) {
                        stringBuilder.append("\r\n");
                    } else {
                        stringBuilder.append("\n");
                    }
                }
                docimpexts.clear();
                final String text = stringBuilder.toString();

                // Passing false truncates an existing file. FileWriter encodes with the platform
                // default charset, not the application home's charset.
                fileWriter = new FileWriter(file, false);
                fileWriter.write(text);
                fileWriter.flush();
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EXPORT_DONE"),
                        (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            } catch (Exception ex) {
                LOG.error("error exporting", ex);
                JOptionPane.showMessageDialog(null, ex.toString(), (String) this.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
                return;
            } finally {
                // The writer is closed even after a write error; if close itself throws, the outer
                // catch only logs it.
                if (fileWriter != null) {
                    fileWriter.close();
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error exporting", throwable);
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_EXPORT"));
    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("appaybh", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(APPAYExportAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";
    private static File lastSavingDirectory = null;

    public APPAYExportAction(View compoundView, Block applicationBlock) {
        super(compoundView, applicationBlock);
        postInit();
    }
}
