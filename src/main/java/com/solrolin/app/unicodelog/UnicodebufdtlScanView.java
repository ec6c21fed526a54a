/*
 * Shows a modal scan dialog that posts each code typed or scanned into one text field to the
 * server as an INSERT under a fixed masRecKey. showDialog builds the view, wraps it in a modal
 * JDialog and blocks the caller until the dialog closes. The window close button, Escape and the
 * Exit button all route to doExit. A key listener on the field treats Enter as submit. doSubmit
 * calls the document-logic service, writes any failure to errMessageLabel, and clears the field on
 * success. alert then turns the field green or red and may play an error sound depending on
 * application settings. cancelled starts true, turns false after the first successful insert, and
 * is exposed through isCancelled.
 */
package com.solrolin.app.unicodelog;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UnicodebufdtlScanView extends View {
    /**
     * setVisible(true) on a modal dialog blocks this call until the dialog is hidden or disposed,
     * so showDialog returns only after the user exits.
     */
    public static void showDialog(ApplicationHome applicationHome, final BigDecimal masRecKey) {
        final UnicodebufdtlScanView unicodebufdtlScanView = new UnicodebufdtlScanView(applicationHome,masRecKey);
        // This title bundle comes through the lib bundle control; the view's own bundle field uses
        // the app bundle control.
        ResourceBundle bundle = ResourceBundle.getBundle("unicodelog", BundleControl.getLibBundleControl());
        final JDialog dialog = new JDialog((Frame) null, bundle.getString("ACTION_SCAN"), true);
        // With DO_NOTHING_ON_CLOSE the window is not hidden by default, so closing goes only
        // through the listener's doExit.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                unicodebufdtlScanView.doExit();
            }
        });
        dialog.getContentPane().add(unicodebufdtlScanView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }
    
    @Override
    public void cleanup() {
    }
    
    private void postInit() {
        // Needs exitAction to be built already, which the constructor does before calling
        // postInit.
        exitButton.setAction(exitAction);

        getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitAction);
                
        this.setupTriggers();
        // The thread started in the constructor requests focus a second time one second later.
        scanningTextField.requestFocusInWindow();
        // Replaces the "Scanning:" text set in initComponents with the localized string.
        scanningLabel.setText(bundle.getString("STRING_SCANNING"));        
    }
    private void setupTriggers() {
        scanningTextField.addKeyListener(new KeyListener() {
            @Override
            public void keyPressed(KeyEvent e) {
                // For Enter (key char '\n') the finally block colours the field by the submit
                // result, then refocuses and selects all, so the next scan overwrites the old
                // text. Any other key calls alert(true), which turns a red field green as soon as
                // typing starts.
                boolean successd = false;
                boolean doEnter = false;
                try{
                    if (e.getKeyChar() == '\n') {
                        doEnter = true;
                        successd = doSubmit();             
                    }
                               
                }finally {
                    if(doEnter) {
                        alert(successd);
                        scanningTextField.requestFocusInWindow();
                        scanningTextField.selectAll();
                    } else {
                        alert(true);
                    }
                }
            }
            public void keyTyped(KeyEvent e) {
            }
            public void keyReleased(KeyEvent e) {
            }
        });
    }
    
    /**
     * Called only after a successful insert. It empties the field so the next code starts fresh.
     */
    private void cleanScreen(){
        scanningTextField.setText(EMPTY);
        scanningTextField.requestFocusInWindow();
        scanningTextField.selectAll();
    }
    
    private void alert(boolean matchFound) {
        // Green means success and returns at once. On failure the field turns red. The sound plays
        // only when the ALARMPLU app setting is present and not "N"; the sound file comes from the
        // ERRSOUND setting. Any error here is logged and shown, not thrown back into the key
        // listener.
        try {
            if(matchFound == true) {
                scanningTextField.setBackground(Color.GREEN); 
                return;
            }
            scanningTextField.setBackground(Color.RED);     
                       
            String alertPlu = BusinessUtility.getAppSetting(applicationHome, "ALARMPLU");
            if(alertPlu == null || "N".equals(alertPlu)){
                return;
            }
            String errSound = EpbCommonQueryUtility.getSetting("ERRSOUND"); 
            EpbApplicationUtility.playSound(errSound);
            
        }catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }       
    }
    
    /**
     * Returns true only for an OK reply. Empty text returns false without calling the service.
     */
    private boolean doSubmit() {
                   
        try {
            
            String unicodeId = scanningTextField.getText();
        
            if (unicodeId == null || unicodeId.length() == 0) { 
                return false;
            }

            // Same argument layout as the delete call, but the key is masRecKey (so "null" if it
            // is null), the operation is INSERT, the scanned text is the argument, and there is an
            // extra trailing false.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getSiteNum(),
                    masRecKey + "",
                    "NULL",
                    EpbSharedObjects.getUserId(),
                    "UNICODELOG",
                    "ACTION",
                    "INSERT",
                    unicodeId,
                    null,
                    null,
                    false
            );
            
            // Every failure path (no reply, a non-OK reply, or a thrown error) puts its text into
            // errMessageLabel and returns false, which turns the field red.
            if (returnValueManager == null) {
                String errMsg = bundle.getString("MESSAGE_ERR_TALK_WS");
                errMessageLabel.setText(errMsg);
                return false;
            } else if (!OK.equals(returnValueManager.getMsgID())) {
                errMessageLabel.setText(returnValueManager.getMsg());
                return false;
            }
            
            cleanScreen();
      
            // Set only on success, so isCancelled stays true if the user exits without any insert.
            cancelled = false;
            return true; 
        } catch (Throwable throwable) {
            errMessageLabel.setText(throwable.getMessage());
            return false;
        } finally {
            // Runs whatever the outcome, keeping focus and selection on the field.
            this.scanningTextField.requestFocusInWindow();
            this.scanningTextField.selectAll();
        }
    }
    
    private void doExit() {
        super.cleanUpAndDisposeContainer();
    }
    
    private static final Log LOG = LogFactory.getLog(UnicodebufdtlScanView.class);
    
    /**
     * A field initializer, so it is loaded before the constructor body creates exitAction with its
     * localized name.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("unicodelog", BundleControl.getAppBundleControl());
    private final Action exitAction;
    private final ApplicationHome applicationHome;
    private final BigDecimal masRecKey;
    
    /**
     * Starts true and is set false by the first successful insert.
     */
    private boolean cancelled = true;
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");    
    private static final String EMPTY = "";
    private static final String OK = "OK";
    
    /**
     * Order matters: exitAction must exist before postInit binds it, and initComponents must
     * create the widgets that postInit configures.
     */
    public UnicodebufdtlScanView(ApplicationHome applicationHome,  BigDecimal masRecKey) {
        this.applicationHome = applicationHome;
        this.masRecKey = masRecKey;
        
        exitAction = new AbstractAction(bundle.getString("ACTION_EXIT")) {
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };
        initComponents();
        postInit();
        // A background thread sleeps 1000 ms, then asks for focus on the text field again. If the
        // thread is interrupted, the focus request is skipped.
        new Thread(
            new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        scanningTextField.requestFocusInWindow();
                    } catch (InterruptedException ex) {
                    }                    
                }
            }
        ).start();
    }
    
    public boolean isCancelled() {
        return cancelled;
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        dummyLabel1 = new JLabel();
        dummyLabel2 = new JLabel();
        scanningLabel = new JLabel();
        scanningTextField = new JTextField();
        exitButton = new JButton();
        errMessageLabel = new JLabel();

        // Font style 1 is bold and 0 is plain.
        scanningLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        scanningLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        scanningLabel.setText("Scanning:");
        scanningLabel.setMaximumSize(new Dimension(120, 23));
        scanningLabel.setMinimumSize(new Dimension(120, 23));
        scanningLabel.setName("scanningLabel"); // NOI18N
        scanningLabel.setPreferredSize(new Dimension(120, 23));

        scanningTextField.setBackground(new Color(0, 255, 0));
        scanningTextField.setFont(new Font("SansSerif", 0, 12)); // NOI18N
        scanningTextField.setName("scanningTextField"); // NOI18N

        exitButton.setText("Exit");

        errMessageLabel.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        errMessageLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        errMessageLabel.setMaximumSize(new Dimension(120, 23));
        errMessageLabel.setMinimumSize(new Dimension(120, 23));
        errMessageLabel.setName("checkInLabel"); // NOI18N
        errMessageLabel.setPreferredSize(new Dimension(120, 23));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The Exit button sits in the field's column, shifted right by a 53 px gap. A final
        // flexible gap of 0 to 21 px absorbs spare width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(errMessageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(53, 53, 53)
                                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 21, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertical order: top dummy label, 18 px, the centred label and field row, 18 px, Exit
        // button, 5 px, error label, bottom dummy label.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(scanningLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(scanningTextField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(5, 5, 5)
                .addComponent(errMessageLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(dummyLabel2))
        );
    }
    
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    public JLabel errMessageLabel;
    private JButton exitButton;
    public JLabel scanningLabel;
    public JTextField scanningTextField;
}
