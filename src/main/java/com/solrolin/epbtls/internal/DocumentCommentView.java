/*
 * Collects a free-text comment for one record and sends it, with the application code and the
 * record key, to a common web service action. showDialog is the usual entry point: it wraps a new
 * view in a modal dialog, blocks until the dialog is disposed, and returns whether the user
 * cancelled. doOK submits the comment and closes only when the service answers with message ID OK.
 * Every other outcome shows a message or logs and keeps the dialog open for another try, while
 * Cancel, Escape and the window close button all go through doCancel.
 */
package com.solrolin.epbtls.internal;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DocumentCommentView extends View {

    /**
     * Returns true when the dialog closed without a successful submit and false after the service
     * accepted the comment. On a modal dialog, setVisible does not return until the dialog is
     * disposed, so isCancelled is read only after the user has finished.
     */
    public static boolean showDialog(ApplicationHome applicationHome, BigDecimal recKey) {
        final DocumentCommentView newView = new DocumentCommentView(applicationHome, recKey);
        ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
        JDialog dialog = new JDialog((Frame) null, bundle.getString("ACTION_DOCUMENT_COMMENT"), true);
        // Closing the window does nothing by itself; the listener below routes it to doCancel, so
        // the flag is set and the container is disposed the same way as with the Cancel button.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                newView.doCancel();
            }
        });
        dialog.getContentPane().add(newView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        return newView.isCancelled();
    }

    @Override
    public void cleanup() {
    }

    /**
     * Runs after initComponents, whose buttons it wires and whose generated text it replaces with
     * bundle names. Only Escape is bound here, not Enter, so Enter keeps its normal behaviour
     * inside the multi-line text area.
     */
    private void postInit() {
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);
        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", cancelAction);

        setupTriggers();



    }

    private void setupTriggers() {
    }

    private void doOK() {
        try {
            String comment = textArea.getText();
            // An empty comment never reaches the service: focus goes back to the text area and the
            // dialog stays open. Text made only of spaces is not empty and is sent.
            if (comment == null || comment.length() == 0) {
                textArea.requestFocusInWindow();
                return;
            }
            // For app code X, record key 1001 and comment hello this builds
            // APP_CODE^=^X^REC_KEY^=^1001^COMMENTS^=^hello. The key is inserted through
            // BigDecimal.toString and the comment exactly as typed.
            String parameter = "APP_CODE^=^" + applicationHome.getAppCode() + "^REC_KEY^=^" + recKey + "^COMMENTS^=^" + comment;
            EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
            // Charset, site, organisation, location and user come from the shared session objects,
            // and all the trailing optional arguments are passed as null.
            ReturnValueManager returnValueManager = consumer.consumeCommonWsInterface(EpbSharedObjects.getCharset(), "commonWsAction", "DOCUMENTCOMMENT", "EPBTLS", EpbSharedObjects.getSiteNum(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getUserId(), parameter, null, null, null, null, null, null, null, null, null);
            // A null result is reported with the MESSAGE_ERR_TALK_WS text, and the dialog stays
            // open with cancelled unchanged.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), null, JOptionPane.INFORMATION_MESSAGE);
                 
            } else if (OK.equals(returnValueManager.getMsgID())) {
                
                // Only this branch clears cancelled, so showDialog returns false only after the
                // service returned message ID OK.
                cancelled = false;
                cleanUpAndDisposeContainer();
            } else {
                // Any other message ID, including a null one, shows the formatted contents of the
                // returned manager and keeps the dialog open.
                JOptionPane.showMessageDialog(null, ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            }
        } catch (Throwable ex) {
            // Any exception or error during the submit is only logged. No message is shown, and
            // the view stays open with cancelled unchanged.
            LOG.error("Failed to update", ex);
        }
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(DocumentCommentView.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Action okAction;
    private final Action cancelAction;
    private final ApplicationHome applicationHome;
    private final BigDecimal recKey;
    /**
     * True until a submit succeeds, so every close path other than a successful doOK reports
     * cancelled.
     */
    private boolean cancelled = true;
    /**
     * The message ID the service returns on success. It is compared with OK.equals, so a null ID
     * counts as a failure rather than throwing.
     */
    private final static String OK = "OK";

    /** Creates new form */
    public DocumentCommentView(ApplicationHome applicationHome, BigDecimal recKey) {
        this.applicationHome = applicationHome;
        this.recKey = recKey;
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        scrollPane = new javax.swing.JScrollPane();
        textArea = new javax.swing.JTextArea();
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 0));
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        filler2 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 0));
        dummyLabel1 = new javax.swing.JLabel();

        textArea.setColumns(20);
        // Lines wrap at word boundaries within the text area's width, so a long comment grows
        // downward inside the scroll pane.
        textArea.setLineWrap(true);
        textArea.setRows(5);
        textArea.setWrapStyleWord(true);
        scrollPane.setViewportView(textArea);

        okButton.setText("OK");
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setOpaque(false);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The two fillers share the spare width equally, which keeps OK and Cancel centred under
        // the text area as the dialog is resized. The scroll pane takes the remaining width and
        // height.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 356, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(filler1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filler2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 181, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(filler1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(okButton)
                    .addComponent(cancelButton)
                    .addComponent(filler2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel1))
        );

    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.Box.Filler filler1;
    private javax.swing.Box.Filler filler2;
    private javax.swing.JButton okButton;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JTextArea textArea;
    // End of variables declaration//GEN-END:variables
}
