/*
 * Exports the stored lines of one selected bank file record as text, and the FILETYPE application
 * setting picks the path. One type is handed whole to XMLUtil. For the other types the record's
 * APPAYBANKFILE rows are loaded in LINE_NO order and grouped by file segment. Each segment is then
 * written as CRLF-separated text in one of three ways: into a configured folder followed by an
 * external encrypt command with a polling wait, through a save dialog for each segment, or into a
 * fixed data file followed by a batch run. lastSavingDirectory is static, so every instance shares
 * the last chosen folder.
 */
package com.solrolin.app.appaybankn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Appaybankfile;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.appaybankn.customize.XMLUtil;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExportBankfileAction extends SingleSelectAction {

    /**
     * Returns quietly at many points: no application home, no rows, an unset folder, a cancelled
     * dialog or an encryption timeout. The done message appears only if exportDone is true at the
     * end. Any Exception that escapes the branches is only logged.
     */
    @Override
    public final void act(Object bean) {
        final ApplicationHome applicationHome;
        final String sql;
        final List<RowSet> results;
        final ResultSetMetaData metaData;
        int count;
        String columnName;
        List<String> fileSeg;
        List<Appaybankfile> savingLine;
        String lineText = null;
        BigDecimal bcIdValue;
        String filetype;
        FileWriter writer;
        boolean exportDone;
        String docId,fileName="",masFileType;
        
        try {
            applicationHome = getApplicationHome();
            
            if (applicationHome == null) {
                return;
            }
            bcIdValue = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            docId = (String) PropertyUtils.getProperty(bean, PROPERTY_DOC_ID);
            masFileType = (String) PropertyUtils.getProperty(bean, PROPERTY_FILE);
            // Because equals is called on the literal, a null FILETYPE setting simply takes the
            // line-based path.
            filetype = BusinessUtility.getAppSetting(applicationHome, "FILETYPE");
            exportDone=false;
            
            System.out.println("filetype:"+filetype);
            
            if ("Mizuho".equals(filetype)) {
                XMLUtil.genMizuhoXml(applicationHome, false, bcIdValue);
            }
            else {
                // Ascending LINE_NO order here is the order in which the lines are later written
                // within each segment.
                sql = "SELECT REC_KEY, LINE_NO, FILE_SEG, LINE_TEXT FROM APPAYBANKFILE WHERE MAIN_REC_KEY = " + bcIdValue + " ORDER BY LINE_NO ASC";
                // fileSeg keeps the distinct segments in first-seen order, and each one becomes
                // one output. savingLine keeps every row as an entity.
                fileSeg = new ArrayList();
                savingLine = new ArrayList();
                results = EPBRemoteFunctionCall.pullRowSet(sql);
                if (results.isEmpty()) {
                    return;
                }
                // Column positions are read from the first RowSet's metadata and reused for every
                // RowSet, so all of them must share that column layout.
                metaData = results.get(0).getMetaData();
                for (RowSet itemRowSet : results) {
                    while (itemRowSet.next()) { ////load each row
                        Appaybankfile appaybankfile = new Appaybankfile();
                        String fileSegment = null;
                        BigDecimal lineNo = null;
                        for (int i = 1; i <= metaData.getColumnCount(); i++) { //load each field
                            columnName = metaData.getColumnLabel(i).toUpperCase();
                            if ("LINE_TEXT".equals(columnName)) {
                                lineText = itemRowSet.getString(i);
                                appaybankfile.setLineText(lineText);
                            } else if ("FILE_SEG".equals(columnName)) {
                                fileSegment = itemRowSet.getString(i);
                                // Null or blank segments become a single space so they equal
                                // SPACE. For example, "" and "  " both become " ", and their lines
                                // share one file named docId plus ".txt".
                                fileSegment = (fileSegment == null || fileSegment.trim().length() == 0) ? " " : fileSegment;
                                if (!fileSeg.contains(fileSegment)) {
                                    fileSeg.add(fileSegment);
                                }
                                appaybankfile.setFileSeg(fileSegment);
                            }else if ("REC_KEY".equals(columnName)) {
                                BigDecimal lineRecKey=itemRowSet.getBigDecimal(i);
                                appaybankfile.setRecKey(lineRecKey);
                            }else if ("LINE_NO".equals(columnName)) {
                                lineNo = itemRowSet.getBigDecimal(i);
                            }
                        }
                        // Only the row whose LINE_NO equals 1 sets the name, and only when
                        // fileType matches the constant and the text has at least 11 characters.
                        // It takes characters 1 to 10: "H1234567890XYZ" gives "1234567890".
                        if (UOB.equals(masFileType) &&lineText!=null && lineText.length() >= 11 && lineNo!=null && BigDecimal.ONE.compareTo(lineNo)==0) {
                            fileName= lineText.substring(1, 11);
                        }
                        savingLine.add(appaybankfile);
                    }
                }
                results.clear();

                int runCount=0;
                // The first folder receives the written files and is scanned during polling. The
                // second folder, when set, is passed to the command in place of the first. The
                // third folder holds the command executable.
                final String dbsEncryptFolder = BusinessUtility.getAppSetting(applicationHome, "DBSENCRYPTFOLDER");
                final String dbsEncryptFolder1= BusinessUtility.getAppSetting(applicationHome, "DBSENCRYPTFOLDER1");
                final String dbsCmdFolder= BusinessUtility.getAppSetting(applicationHome, "DBSIDEAL");
                // When this setting is "Y", files go straight into the folder without a dialog. If
                // the folder setting is unset, the export ends with nothing written.
                if("Y".equals(BusinessUtility.getAppSetting(applicationHome, "DBSENCRYPTCONT"))){
                    if (dbsEncryptFolder==null||dbsEncryptFolder.isEmpty()){
                        return;
                    }
                    // mkdir creates only the last path level. If the parent is missing,
                    // createNewFile below throws and the outer catch logs the error.
                    if(!(new File(dbsEncryptFolder).isDirectory())){
                        new File(dbsEncryptFolder).mkdir();
                    }
                    for (String fs : fileSeg) { //reand all file
                        final String savingFileName;
                        if (UOB.equals(masFileType) && fileName != null && fileName.length() != 0) {
                            // The segment is prefixed to the base name: segment "A" with docId
                            // "D100" gives "AD100.txt", while the blank segment gives "D100.txt".
                            savingFileName =SPACE.equals(fs) ? fileName+ ".txt" : fs + fileName + ".txt";
                        } else {
                            savingFileName =SPACE.equals(fs) ? docId + ".txt" : fs + docId + ".txt";
                        }
                        
                        File f = new File(dbsEncryptFolder+System.getProperty("file.separator")+savingFileName);
                        // createNewFile returns false for an existing file, which is still
                        // overwritten below because the writer opens with append set to false.
                        f.createNewFile();
                        if (!f.exists()) {
                            return;
                        }

                        FileWriter fw = null;
                        try {
                            String text;
                            String textline;
                            StringBuilder content = new StringBuilder();
                            for (Appaybankfile sl : savingLine) {
                                // Only lines whose normalised segment equals fs are appended, each
                                // followed by CRLF. Each file therefore holds just its own
                                // segment's lines, in LINE_NO order.
                                if (!fs.equals((sl.getFileSeg() == null || sl.getFileSeg().trim().length()==0) ? " " : sl.getFileSeg())) {
                                    continue;
                                }
                                textline = sl.getLineText();
                                content.append(textline);
                                content.append("\r\n");
                            }
                            text = content.toString();
                            fw = new FileWriter(f, false);
                            fw.write(text);
                            fw.flush();
                            exportDone=true;
                        } catch (Throwable t) {
                            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                            EpbExceptionMessenger.showExceptionMessage(t);
                        } finally {
                            if (fw != null) {
                                fw.close();
                            }
                        }
                    }
                    
                    // The encrypt command runs only when os.name starts with "windows". On other
                    // systems the written files stay in the folder, and exportDone reflects the
                    // writes.
                    final String osName = System.getProperty("os.name");
                    if (osName.toLowerCase().startsWith("windows")) {
                        
                        Runtime rt = Runtime.getRuntime();
                        String cmd = null;
                        Process pr = null;
                        try {
                            // The command is the executable folder plus the encrypt flag and the
                            // target folder. The second folder setting replaces the first only
                            // when it is non-empty.
                            cmd = dbsCmdFolder+"\\idealconnect --encrypt  "+(dbsEncryptFolder1==null||dbsEncryptFolder1.isEmpty()?dbsEncryptFolder:dbsEncryptFolder1);
                            pr = rt.exec(cmd);
                            final String folder = BusinessUtility.getAppSetting(applicationHome, "DBSENCRYPTFOLDER2");
                            boolean go=true;
                            // Polls every 500 ms for at most 100 rounds, about 50 seconds. A round
                            // succeeds when every file in the encrypt folder has some file in the
                            // output folder whose name contains its name. On success the inputs
                            // are deleted, the process is destroyed and go is cleared. On timeout
                            // go stays true and the method returns without the done message.
                            while (true&&runCount<100) {
                                Thread.sleep(500);
                                runCount=runCount+1;
                                boolean allGenerated=true;
                                for(File fileTxt:new File(dbsEncryptFolder).listFiles()){
                                    String fileTxtName = fileTxt.getName();
                                    boolean found=false;
                                    for(File fileGen:new File(folder).listFiles()){
                                        if(fileGen.getName().contains(fileTxtName)){
                                            found=true;
                                        }
                                    }
                                    if(!found){
                                        allGenerated=false;
                                        break;
                                    }                                    
                                }
                                if(allGenerated){
                                    go=false;  
                                    for(File fileTxt:new File(dbsEncryptFolder).listFiles()){
                                        fileTxt.delete();
                                    } 
                                    pr.destroy();
                                    break;   
                                }
                            }
                            if(go){
                                return;
                            }
                            exportDone=true;
                        } catch (Exception e) {
                            System.out.println("Error!" + e.getMessage());
                            return;
                        } 
                    }
                }else if(!"CITI".equals(filetype) ||!"Y".equals(BusinessUtility.getAppSetting(applicationHome, "CITIENCRYPTCONT"))){
                    for (String fs : fileSeg) { //reand all file
                        String savingFileName;
                        // exportDone is reset for every segment, so the done message depends on
                        // the last segment's write.
                        exportDone=false;
                        // The chooser opens in the folder used last by any instance, because
                        // lastSavingDirectory is static.
                        JFileChooser fileChooser = new JFileChooser(lastSavingDirectory);
                        if (UOB.equals(masFileType) && fileName != null && fileName.length() != 0) {
                            savingFileName = SPACE.equals(fs) ? fileName + ".txt" : fs + fileName + ".txt";
                        } else {
                            savingFileName = SPACE.equals(fs) ? docId + ".txt" : fs + docId + ".txt";
                        }
                        fileChooser.setSelectedFile(new File(savingFileName));
                        fileChooser.setFileHidingEnabled(false);
                        fileChooser.setDragEnabled(false);
                        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                        fileChooser.setMultiSelectionEnabled(false);
                        fileChooser.setFileFilter(new FileNameExtensionFilter("Script File (*.txt)", "txt"));
                        fileChooser.setDialogTitle("Save Text");

                        count = fileChooser.showSaveDialog(null);

                        // Cancelling any dialog ends the whole export, so later segments are not
                        // written and no done message is shown.
                        if (count != JFileChooser.APPROVE_OPTION) {
                            return;
                        }

                        File f = fileChooser.getSelectedFile();
                        // Declining the overwrite reopens the dialog. The loop ends when the user
                        // accepts overwriting (answer 0), picks a file that does not exist, or
                        // cancels.
                        while (f.exists()) {
                            count = EpbSimpleMessenger.showSimpleConfirmation(null, "Do you want to overwrite the existing file?", "Please Confirm", JOptionPane.YES_NO_OPTION);
                            if (0 == count) {
                                break;
                            }
                            count = fileChooser.showSaveDialog(null);
                            if (count != JFileChooser.APPROVE_OPTION) {
                                return;
                            }
                            f = fileChooser.getSelectedFile();
                        }

                        // The chosen folder becomes the starting folder for the next segment's
                        // dialog and for later exports.
                        lastSavingDirectory = f.getParentFile();

                        writer = null;
                        try {
                            String text;
                            String textline;
                            StringBuilder content = new StringBuilder();
                            for (Appaybankfile sl : savingLine) {
                                if (!fs.equals((sl.getFileSeg() == null || sl.getFileSeg().trim().length()==0) ? " " : sl.getFileSeg())) {
                                    continue;
                                }
                                textline = sl.getLineText();
                                content.append(textline);
                                content.append("\r\n");
                            }
                            text = content.toString();
                            writer = new FileWriter(f, false);
                            writer.write(text);
                            writer.flush();
                            exportDone=true;
                        } catch (Throwable t) {
                            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                            EpbExceptionMessenger.showExceptionMessage(t);
                        } finally {
                            if (writer != null) {
                                writer.close();
                            }
                        }
                    }
                } else {
                    // Falls back to a fixed Windows folder when the setting is null or empty.
                    String encryptFoleder = BusinessUtility.getAppSetting(applicationHome, "CITIENCRYPTFOLDER");
                    if (encryptFoleder==null || encryptFoleder.isEmpty()) {
                        encryptFoleder = "C:\\SMimeTool";
                    }
                    
                    // The input file is always data/docId.txt under the encrypt folder, whatever
                    // the segments are.
                    String toBeEncryptFilePath = encryptFoleder + System.getProperty("file.separator")+ "data" + System.getProperty("file.separator") + docId + ".txt";
                    File toBeEncryptFile = new File(toBeEncryptFilePath);
                    //if the file cannot be delete, it will stuck ever
                    while(toBeEncryptFile.exists()){
                        toBeEncryptFile.delete();
                    }
                    toBeEncryptFile.createNewFile();

                    // Each segment's text is written to that single input file, which is opened
                    // with append set to false.
                    for (String fs : fileSeg) { //reand all file
                        exportDone = false;

                        writer = null;
                        try {
                            String text;
                            String textline;
                            StringBuilder content = new StringBuilder();
                            for (Appaybankfile sl : savingLine) {
                                if (!fs.equals((sl.getFileSeg() == null || sl.getFileSeg().trim().length() == 0) ? " " : sl.getFileSeg())) {
                                    continue;
                                }
                                textline = sl.getLineText();
                                content.append(textline);
                                content.append("\r\n");
                            }
                            text = content.toString();
                            writer = new FileWriter(toBeEncryptFile, false);
                            writer.write(text);
                            writer.flush();
                            exportDone = true;
                        } catch (Throwable t) {
                            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                            EpbExceptionMessenger.showExceptionMessage(t);
                        } finally {
                            if (writer != null) {
                                writer.close();
                            }
                        }
                    }

                    String runFoleder = encryptFoleder + System.getProperty("file.separator")+ "run";
                    // The batch file runs with the run subfolder as its working directory.
                    // execProcess returns only after the process output ends and a further 2
                    // seconds pass.
                    execProcess(runFoleder, "signandencrypt.bat");

                    //check extract result
                    long beginningOfTheDay = BusinessUtility.today().getTime();
                    File logDir = new File(encryptFoleder, "log");
                    File[] todayLogFiles = logDir.listFiles(new FileFilter() {

                        public boolean accept(File file) {
                            return file.getName().startsWith("CitiDirectSignEncrypt") && file.lastModified() >= beginningOfTheDay;
                        }
                    });

                    if (todayLogFiles.length != 0) {
                        //delete input file
                        toBeEncryptFile.delete();
                    }

                }
            }
            // exportDone is true only when the last write or the encrypt wait of the chosen path
            // succeeded.
            if(exportDone)
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    /**
     * Enables the action only when recKey is non-null and not negative and statusFlg equals
     * STATUS_POSTED. Any lookup failure is logged and treated as disabled.
     */
    public boolean furtherCheckEnabled(Object bean) {
        final BigDecimal recKey;
        String statusFlg;

        try {
            recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }

            statusFlg = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            return STATUS_POSTED.equals(statusFlg);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * Runs the batch file through cmd.exe in runFolder and reads its standard output line by line
     * until the stream closes. It prints the output, then sleeps 2 seconds. It returns false only
     * when something throws.
     */
    private static boolean execProcess(String runFolder, String runBatFile) {

        try {
            File dir = new File(runFolder);
            String command = "c:\\windows\\system32\\cmd.exe /c " + runBatFile;
            Runtime rt = Runtime.getRuntime();
            Process pr = rt.exec(command, null, dir);

            BufferedReader br = new BufferedReader(new InputStreamReader(pr.getInputStream()));
            String inline;
            StringBuffer sb = new StringBuffer();
            while (null != (inline = br.readLine())) {
                sb.append(inline).append("\n");
            }
            System.out.println(sb.toString());
            Thread.sleep(2000);
            return true;
        } catch (Throwable t) {
            LOG.error("error execProcess", t);
            return false;
        }

    }

    /**
     * Called from the constructor after the superclass is built; takes the action's display name
     * from the bundle.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_EXPORT"));
    }
    private static final Log LOG = LogFactory.getLog(ExportBankfileAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_DOC_ID = "docId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_FILE = "fileType";
    private static final String STATUS_POSTED = "E";
    private static final String SPACE =" " ;
    private static final String UOB = "UOB";
    /**
     * Per-instance bundle that supplies both the action name and the done message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("appaybankn", BundleControl.getLibBundleControl());
    /**
     * Static, so every export in the JVM starts its save dialog from the last folder any instance
     * saved to.
     */
    private static File lastSavingDirectory = null;

    public ExportBankfileAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
