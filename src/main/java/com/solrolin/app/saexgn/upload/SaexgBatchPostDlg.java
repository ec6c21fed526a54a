/*
 * Posts the active lines of one record, named by recKey, to a remote transfer web service one at a
 * time, and reports progress in a text log and a progress bar. The key-taking and no-argument
 * constructors build the form with initComponents and then call batchPostButtonActionPerformed.
 * That method disables Exit and starts a worker thread. The thread fetches SAN lines first, then
 * lines from the other sources except CUSTOMER and SHOPPOSDAYEND, and for each line sends a
 * compressed XML task and reads STATUS and MSG from the reply. A non-"S" status halts the run in
 * the SAN list but is only counted in the second list; each way the run ends re-enables Exit,
 * which disposes the dialog.
 */
package com.solrolin.app.saexgn.upload;

import com.bririren.pst.entity.SaexgLine;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class SaexgBatchPostDlg extends javax.swing.JDialog {
    /**
     * Master record key, sent both as the query parameter and as the MAS_REC_KEY text of every
     * request. It is volatile so a value written on the constructing thread is visible to the
     * worker thread that reads it.
     */
    public volatile BigDecimal recKey;
    /**
     * Disabled while a run is active and re-enabled on every path by which a run ends, whether it
     * finishes, halts or throws.
     */
    public javax.swing.JButton exitButton;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Its maximum is set to the combined line count, and its value moves up by one for each reply
     * handled.
     */
    public javax.swing.JProgressBar progressBar;
    /**
     * The log grows by reading the whole text and appending "\r\n" plus the new message; the caret
     * is then moved to the end so the newest line stays in view.
     */
    private javax.swing.JTextArea txtLog;

    /**
     * Creates new form SaexgBatchPostDlg
     */
    public SaexgBatchPostDlg(java.awt.Frame parent, boolean modal) {
        // Builds the form only and starts no posting; main uses this constructor.
        super(parent, modal);
        initComponents();
    }
    /**
     * Unlike the two-argument constructor, this one starts posting on the event dispatch thread
     * once the current event has been handled, so a caller on that thread can set recKey right
     * after construction. The worker thread reads recKey, so recKey must be non-null by the time that thread
     * reaches the line that converts it to a string. Otherwise the run ends in the catch block.
     */
    public SaexgBatchPostDlg() {
        initComponents();
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                batchPostButtonActionPerformed();
            }
        });
    }

    /**
     * Builds the dialog for the document with the given record key and starts posting its lines
     * at once; the key is set before the posting thread starts.
     */
    public SaexgBatchPostDlg(BigDecimal recKey) {
        // The key is assigned before the worker thread is created, so the thread always sees it.
        this.recKey = recKey;
        initComponents();
        // Runs on the caller's thread and returns once the worker thread has started; the posting
        // itself happens on that thread.
        batchPostButtonActionPerformed();
    }
    private void batchPostButtonActionPerformed() {//GEN-FIRST:event_batchPostButtonActionPerformed
        try {          
            // Exit is disabled before the worker starts so the button cannot dispose the dialog
            // mid-run.
            exitButton.setEnabled(false);
            String message = "Begin to batch post documents";
            txtLog.setText(message);
            txtLog.setCaretPosition(txtLog.getText().length());
            progressBar.setValue(0);
            
            // The posting loop runs on its own thread so the caller is not held up by the remote
            // calls.
            Thread thread = new Thread() {

                @Override
                public void run() {

                    try {     
                        // Session values are read once per run and reused for every request.
                        String userId=EpbSharedObjects.getUserId();
                        String transUrl = EpbSharedObjects.getTransferWsdl();
                        String dbId = EpbSharedObjects.getDbId();
                        String charSet = EpbSharedObjects.getCharset();
                        SaexgUpload epbIf = new SaexgUpload();
                        // One service port is created per run and shared by every line in both
                        // lists.
                        com.bririren.trans.EPBTRANS port_Trans = epbIf.create_Trans_Webservice(transUrl);
                        // okCount and failCount cover both lists; lineIndex also spans both, so
                        // the bar reaches lineCount only if every line is answered.
                        int okCount = 0;
                        int failCount=0;
                        int lineCount = 0;
                        int lineIndex = 0;
                        // If recKey is still null here, toString throws and the run ends in the
                        // catch block with the bar reset to 0.
                        String sREC_KEY=recKey.toString();
                        // SAN lines are posted first; any failure among them stops the batch
                        String sql = "SELECT * FROM SAEXG_LINE WHERE MAS_REC_KEY = ? AND SRC_CODE = 'SAN' AND STATUS_FLG = 'A' ORDER BY LINE_NO ASC";
                        // The key is passed as a bound parameter. A null result is treated as a
                        // failed fetch and ends the run; an empty list is not, and simply skips
                        // the SAN loop.
                        List<Object> lineEntities = EPBRemoteFunctionCall.pullEntities(sql, new Object[]{recKey}, SaexgLine.class);
                        if (lineEntities == null) {
                            String message = "Can get lines from database";
                            txtLog.setText(txtLog.getText()+"\r\n"+message);
                            txtLog.setCaretPosition(txtLog.getText().length());
                            JOptionPane.showMessageDialog(null, message, "Batch Post", JOptionPane.INFORMATION_MESSAGE);
                            exitButton.setEnabled(true);
                            return;
                        }
                        // Lines whose source is CUSTOMER or SHOPPOSDAYEND are excluded here, as
                        // are SAN lines already handled by the first query, so neither query posts
                        // them.
                        String sql2 = "SELECT * FROM SAEXG_LINE WHERE MAS_REC_KEY = ? AND SRC_CODE <> 'SAN' AND SRC_CODE <> 'CUSTOMER' AND SRC_CODE <> 'SHOPPOSDAYEND' AND STATUS_FLG = 'A' ORDER BY LINE_NO ASC";
                        List<Object> lineEntities2 = EPBRemoteFunctionCall.pullEntities(sql2, new Object[]{recKey}, SaexgLine.class);
                        if (lineEntities2 == null) {
                            String message = "Can get lines from database";
                            txtLog.setText(txtLog.getText()+"\r\n"+message);
                            txtLog.setCaretPosition(txtLog.getText().length());
                            JOptionPane.showMessageDialog(null, message, "Batch Post", JOptionPane.INFORMATION_MESSAGE);
                            // The SAN list is cleared before returning, since it was already
                            // fetched.
                            lineEntities.clear();
                            exitButton.setEnabled(true);
                            return;
                        }
                        // For example, 3 SAN lines and 5 other lines give lineCount 8, so the bar
                        // runs from 0 to 8.
                        lineCount = lineEntities.size() +lineEntities2.size();
                        String message = "Documents need to post Count = " + lineCount;
                        txtLog.setText(txtLog.getText()+"\r\n"+message);
                        txtLog.setCaretPosition(txtLog.getText().length());
                        progressBar.setMaximum(lineCount);
                        // An empty SAN list skips straight to the second list.
                        if(lineEntities!=null && !lineEntities.isEmpty()){
                            for (Object sourceEntity : lineEntities) {
                                SaexgLine line = (SaexgLine) sourceEntity;
                                // The line key and line number are turned into text; a null value
                                // here throws and ends the run in the catch block.
                                String line_REC_KEY = line.getRecKey().toString();
                                String line_no = line.getLineNo().toString();
                                System.out.println("line_no="+line_no);
                                // Each request is a single P task carrying the master key, the
                                // line key and the user id. Only the user id is passed through
                                // SaexgUpload.xmlStringReplace before it is inserted.
                                String xml="<?xml version='1.0' encoding='utf-8'?>\r\n"+
                                     "<IF>\r\n"+
                                     "  <TASK>\r\n"+
                                     "	<TASK_TYPE>P</TASK_TYPE>\r\n"+   
                                     "	<MAS_REC_KEY>"+sREC_KEY+"</MAS_REC_KEY>"+"\r\n"+ 
                                     "	<REC_KEY>"+line_REC_KEY+"</REC_KEY>"+"\r\n"+  
                                     "	<USER_ID>"+SaexgUpload.xmlStringReplace(userId)+"</USER_ID>"+"\r\n"+  
                                     "  </TASK>"+"\r\n"+                                       
                                     "</IF>"+"\r\n";
                                // The XML is compressed by epbIf.zipString, and those bytes are
                                // what transData sends.
                                byte[] bOut = epbIf.zipString(xml);
                                System.out.println("==============================");
                                System.out.println(xml);
                                // The reply is an XML string; the password, database id and
                                // charset go with every call.
                                String xmlReturn = port_Trans.transData(UploadLog.m_Password, dbId, charSet, bOut);
                                System.out.println(xmlReturn);
                                System.out.println("==============================");
                                
                                //parse return xml
                                org.dom4j.io.SAXReader reader = new org.dom4j.io.SAXReader();
                                // With this feature set, a reply containing a DOCTYPE declaration
                                // makes read throw, which ends the whole run in the catch block.
                                reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                                org.dom4j.Document srcdoc = reader.read(new java.io.StringReader(xmlReturn));
                                // If STATUS is missing, the empty string stays, and that counts as
                                // a failure because only "S" is success.
                                String sSTATUS="";
                                org.dom4j.Node node=srcdoc.selectSingleNode("/IF/RESULT/STATUS");
                                if(node!=null){
                                    sSTATUS=node.getText();
                                }
                                UploadLog.fLogDebug("sSTATUS="+sSTATUS);
                                // A missing MSG leaves an empty string, so the failure text then
                                // ends with a trailing space.
                                String sMSG="";
                                org.dom4j.Node nodeMSG=srcdoc.selectSingleNode("/IF/RESULT/MSG");
                                if(nodeMSG!=null){
                                    sMSG=nodeMSG.getText();
                                }
                                UploadLog.fLogDebug("sMSG="+sMSG);
                                
                                // The bar advances before the status is judged, so both success
                                // and failure move it.
                                lineIndex++;
                                progressBar.setValue(lineIndex);
                                // Only an exact "S" counts as success; any other text, including
                                // an empty one, takes the failure branch.
                                if ("S".equals(sSTATUS)) {
                                    okCount++;
                                    message="Success Line No="+line_no+" "+line.getSrcCode() +" = " + line.getSrcDocId();
                                    txtLog.setText(txtLog.getText()+"\r\n"+message);
                                    txtLog.setCaretPosition(txtLog.getText().length());
                                } else {
                                    failCount++;
                                    //show failture reason
                                    message="Failture Line No="+line_no+" "+line.getSrcCode() +" = " + line.getSrcDocId()+" "+sMSG;
                                    txtLog.setText(txtLog.getText()+"\r\n"+message);
                                    txtLog.setCaretPosition(txtLog.getText().length());
                                    // The message box has no owner and blocks the worker thread
                                    // until the user closes it; only then is the summary line
                                    // written.
                                    JOptionPane.showMessageDialog(null, message, "Batch Post", JOptionPane.INFORMATION_MESSAGE);
                                    // This summary counts only SAN lines posted so far, since the
                                    // second list has not started.
                                    message=" Post Count="+okCount+" Failure Count="+failCount+" "+sMSG;
                                    txtLog.setText(txtLog.getText()+"\r\n"+message);
                                    txtLog.setCaretPosition(txtLog.getText().length());
                                    // Both lists are cleared and the run stops, so the remaining
                                    // SAN lines and all other lines stay unposted and the bar
                                    // stays where it was.
                                    lineEntities.clear();
                                    lineEntities2.clear();
                                    exitButton.setEnabled(true);
                                    return;
                                }
                            }
                        }
                        // SAN posting has finished without a failure here, so its list is no
                        // longer needed.
                        lineEntities.clear();                       
                       // The same request, send and parse steps as the SAN loop, but a failure
                       // here does not stop the loop.
                       if(lineEntities2!=null && !lineEntities2.isEmpty()){
                            for (Object sourceEntity : lineEntities2) {
                                SaexgLine line = (SaexgLine) sourceEntity;
                                String line_REC_KEY = line.getRecKey().toString();
                                String line_no = line.getLineNo().toString();
                                System.out.println("line_no="+line_no);
                                String xml="<?xml version='1.0' encoding='utf-8'?>\r\n"+
                                     "<IF>\r\n"+
                                     "  <TASK>\r\n"+
                                     "	<TASK_TYPE>P</TASK_TYPE>\r\n"+   
                                     "	<MAS_REC_KEY>"+sREC_KEY+"</MAS_REC_KEY>"+"\r\n"+ 
                                     "	<REC_KEY>"+line_REC_KEY+"</REC_KEY>"+"\r\n"+  
                                     "	<USER_ID>"+SaexgUpload.xmlStringReplace(userId)+"</USER_ID>"+"\r\n"+  
                                     "  </TASK>"+"\r\n"+                                       
                                     "</IF>"+"\r\n";
                                byte[] bOut = epbIf.zipString(xml);
                                System.out.println("==============================");
                                System.out.println(xml);
                                String xmlReturn = port_Trans.transData(UploadLog.m_Password, dbId, charSet, bOut);
                                System.out.println(xmlReturn);
                                System.out.println("==============================");
                                
                                //parse return xml
                                org.dom4j.io.SAXReader reader = new org.dom4j.io.SAXReader();
                                reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                                org.dom4j.Document srcdoc = reader.read(new java.io.StringReader(xmlReturn));
                                String sSTATUS="";
                                org.dom4j.Node node=srcdoc.selectSingleNode("/IF/RESULT/STATUS");
                                if(node!=null){
                                    sSTATUS=node.getText();
                                }
                                UploadLog.fLogDebug("sSTATUS="+sSTATUS);
                                String sMSG="";
                                org.dom4j.Node nodeMSG=srcdoc.selectSingleNode("/IF/RESULT/MSG");
                                if(nodeMSG!=null){
                                    sMSG=nodeMSG.getText();
                                }
                                UploadLog.fLogDebug("sMSG="+sMSG);
                                
                                lineIndex++;
                                progressBar.setValue(lineIndex);
                                // Same success rule as above: only an exact "S" counts.
                                if ("S".equals(sSTATUS)) {
                                    okCount++;
                                    message="Success Line No="+line_no+" "+line.getSrcCode() +"=" + line.getSrcDocId();
                                    txtLog.setText(txtLog.getText()+"\r\n"+message);
                                    txtLog.setCaretPosition(txtLog.getText().length());
                                } else {
                                    // The failure is counted and logged with the reply's MSG, and
                                    // the loop goes on to the next line without a message box.
                                    failCount++;
                                    //show failture reason
                                   message="Failture Line No="+line_no+" "+line.getSrcCode() +"=" + line.getSrcDocId()+" "+sMSG;
                                    txtLog.setText(txtLog.getText()+"\r\n"+message);
                                    txtLog.setCaretPosition(txtLog.getText().length());
                                }
                            }
                        }
                        lineEntities2.clear();
                        //show message while finish
                        message="Finish, Post Count="+okCount+" Failure Count="+failCount;
                        txtLog.setText(txtLog.getText()+"\r\n"+message);
                        txtLog.setCaretPosition(txtLog.getText().length());
                        JOptionPane.showMessageDialog(null, message, "Batch Post", JOptionPane.INFORMATION_MESSAGE);
                        exitButton.setEnabled(true);
                    } catch (Throwable throwable) {
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                        EpbExceptionMessenger.showExceptionMessage(throwable);
                        progressBar.setValue(0);
                        exitButton.setEnabled(true);
                    }
                }
            };
            thread.start();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            exitButton.setEnabled(true);
        }

    }//GEN-LAST:event_batchPostButtonActionPerformed

    /**
     * Wraps exitDialog so any error while disposing is logged and shown rather than passed back to
     * the event handler.
     */
    private void doExitButtonActionPerformed() {//GEN-FIRST:event_doExitButtonActionPerformed
        try {
            exitDialog();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    public void exitDialog() {
        // Releases the window; this call does not stop a worker thread that may still be running.
        dispose();
    }
    /**
     * This method is called from within the constructor to initialize the dialog.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        txtLog = new javax.swing.JTextArea();
        progressBar = new javax.swing.JProgressBar();
        exitButton = new javax.swing.JButton();

        // Closing the window from its frame disposes it the same way the Exit button does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        txtLog.setColumns(20);
        txtLog.setRows(5);
        jScrollPane1.setViewportView(txtLog);

        progressBar.setString("10%");

        exitButton.setFont(new java.awt.Font("SansSerif", 1, 12));
        exitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/ftp/ui/resources/changeFolder.png"))); // NOI18N
        exitButton.setText("Exit");
        exitButton.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
        exitButton.setPreferredSize(new java.awt.Dimension(110, 23));
        // The click goes through exitButtonActionPerformed and doExitButtonActionPerformed to
        // exitDialog.
        exitButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                exitButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The log and the progress bar share one column, with the bar at a preferred width of 866
        // pixels; the Exit button sits below them at its preferred size.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(jScrollPane1)
                        .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, 866, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, the log takes any spare height from a preferred 454 pixels, while the bar
        // stays 22 pixels high and the button 23.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 454, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(exitButton, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(6, 6, 6))
        );

        // Sizes the dialog from the preferred sizes set in the layout above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Delegates to doExitButtonActionPerformed, which adds the error handling.
     */
    private void exitButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_exitButtonActionPerformed
        doExitButtonActionPerformed();
    }//GEN-LAST:event_exitButtonActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Switches to Nimbus if it is installed; otherwise the default look and feel stays.
            // Each failure is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(SaexgBatchPostDlg.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(SaexgBatchPostDlg.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(SaexgBatchPostDlg.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(SaexgBatchPostDlg.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                // Uses the two-argument constructor, so recKey stays null and no posting starts;
                // the dialog opens modal with a new frame as owner.
                SaexgBatchPostDlg dialog = new SaexgBatchPostDlg(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing this stand-alone dialog ends the whole JVM.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

}
