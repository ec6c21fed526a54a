/*
 * Shows a small scan window. Each entry typed into the text field and confirmed with Enter is sent
 * to the web service as an "INSERT" against the master key given to the constructor. The key
 * listener calls doSubmit, then alert colours the field green or red and may play an error sound.
 * The field then gets focus back with its text selected, so the next scan replaces it. The
 * cancelled flag starts true and turns false after the first successful insert;
 * UnicodebufdtlScanAction reads it through isCancelled after showDialog returns. Escape and the
 * Exit button both run doExit.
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
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UnicodebufdtlScanView extends View {
    
    private static final Log LOG = LogFactory.getLog(UnicodebufdtlScanView.class);
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("unicodelog", BundleControl.getAppBundleControl());
    
    private final Action exitAction;
    
    private final ApplicationHome applicationHome;
    /**
     * Every insert in doSubmit sends this key as text, so all scans in one window go to the same
     * master record.
     */
    private final BigDecimal masRecKey;
    
    /**
     * Nothing resets this flag to true, neither doExit nor a later failed scan. One success in a
     * session is therefore enough for isCancelled to return false.
     */
    private boolean cancelled = true;
    
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final String EMPTY = "";
    private static final String OK = "OK";
    
    /**
     * initComponents must run before postInit, because postInit wires exitAction, the key listener
     * and texts onto components that initComponents creates.
     */
    public UnicodebufdtlScanView(ApplicationHome applicationHome, BigDecimal masRecKey) {
        this.applicationHome = applicationHome;
        this.masRecKey = masRecKey;
        this.exitAction = new AbstractAction(bundle.getString("ACTION_EXIT")) {
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };
        initComponents();
        postInit();
    }
    
    public void cleanup() {
    }
    
    public boolean isCancelled() {
        return this.cancelled;
    }
    
    private void postInit() {
        // setAction also takes the button's label from exitAction's name, which replaces the
        // "Exit" text set in initComponents.
        this.exitButton.setAction(this.exitAction);
        // Escape is bound to the same exitAction, so it closes the window just as the button does
        // and leaves the cancelled flag unchanged.
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", this.exitAction);
        setupTriggers();
        scanningTextField.requestFocusInWindow();
        // Replaces the fixed "Scanning:" text from initComponents with the bundle's localized
        // text.
        scanningLabel.setText(bundle.getString("STRING_SCANNING"));
    }
    
    
    private void setupTriggers() {
        scanningTextField.addKeyListener(new KeyListener() {
            
            public void keyTyped(KeyEvent e) {
            }
            
            // Only a key whose character is '\n' submits; other keys leave the field as it is.
            // doEnter guards the finally block, so colour, focus and selection change only after
            // an Enter press.
            public void keyPressed(KeyEvent e) {
                boolean successd = false;
                boolean doEnter = false;
                try {
                    if (e.getKeyChar() == '\n') {
                        doEnter = true;
                        successd = doSubmit();
                    } 
                    
                } catch (Throwable throwable) {
                } finally {
                    if (doEnter) {
                        alert(successd);
                        scanningTextField.requestFocusInWindow();
                        scanningTextField.selectAll();
                    }
                }
            }
            
            public void keyReleased(KeyEvent e) {
            }
        });
        
    }
    
    /**
     * Runs only after a successful insert, leaving an empty field ready for the next scan.
     */
    private void cleanScreen(){
        scanningTextField.setText(EMPTY);
        scanningTextField.requestFocusInWindow();
        scanningTextField.selectAll();
    }
    
     /**
      * Green marks a successful scan and red a failed one. An error sound plays only on failure,
      * and only when the ALARMPLU application setting exists and is not "N"; the sound comes from
      * the ERRSOUND setting. Errors while reading settings or playing the sound are logged and
      * shown in an exception dialog, not thrown back into the key listener.
      */
     private void alert( boolean matchFound) {
        try {
            if (matchFound) {
                scanningTextField.setBackground(Color.GREEN);
            } else {
                scanningTextField.setBackground(Color.RED);
                String alertPlu = BusinessUtility.getAppSetting(applicationHome, "ALARMPLU");
                if (alertPlu != null && !"N".equals(alertPlu)) {
                    String errSound = EpbCommonQueryUtility.getSetting("ERRSOUND");
                    EpbApplicationUtility.playSound(errSound);
                }
            }
        } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
        } 
    }
     
    /**
     * Returns true only when the service reply has message ID "OK". An empty field, a null reply,
     * a non-OK reply or any throwable returns false. Except for the empty field, each failure
     * writes its reason into errMessageLabel. On success the field is cleared and cancelled is set
     * false.
     */
    private boolean doSubmit(){
        try {
            String unicodeId = scanningTextField.getText();
            
            // Pressing Enter on an empty field counts as a failure, so alert still turns the field
            // red and may sound the alarm.
            if(unicodeId==null || unicodeId.length()==0){
                return false;
            }
            
            // The call returns its reply directly, so the key handler waits for it before alert
            // runs.
            ReturnValueManager rvm = new EpbWebServiceConsumer().
                    consumeDocumentLogic(
                        EpbSharedObjects.getCharset(), 
                        EpbSharedObjects.getSiteNum(), 
                        masRecKey + EMPTY, 
                        "NULL", 
                        EpbSharedObjects.getUserId(), 
                        "UNICODELOG", 
                        "ACTION", 
                        "INSERT", 
                        unicodeId, 
                        null, 
                        null
                    );
            
            if(rvm==null){
                String errMsg = bundle.getString("MESSAGE_ERR_TALK_WS");
                errMessageLabel.setText(errMsg);
                return false;
            }else{
                // On a non-OK reply the scanned text stays in the field and, through the finally
                // below, is selected. The user can see what failed, and the next scan overwrites
                // it.
                if(!OK.equals(rvm.getMsgID())){
                    errMessageLabel.setText(rvm.getMsg());
                    return false;
                }else{
                    cleanScreen();
                    this.cancelled=false;
                    return true;
                }
            }
        } catch (Throwable throwable) {
            errMessageLabel.setText(throwable.getMessage());
            return false;
        } finally{
            // Runs on every path, including the early return for empty input, so focus always
            // returns to the field with its text selected.
            scanningTextField.requestFocusInWindow();
            scanningTextField.selectAll();
        }
    }
    
    private void doExit() {
        super.cleanUpAndDisposeContainer();
    }
    
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    public javax.swing.JLabel errMessageLabel;
    private javax.swing.JButton exitButton;
    public javax.swing.JLabel scanningLabel;
    public javax.swing.JTextField scanningTextField;
    
    /**
     * Builds the window with GroupLayout. Two stretchable empty labels sit above and below the
     * content. The scan label and a 300-pixel field sit side by side, with the Exit button and
     * then the error label below them. The field starts green, and postInit replaces the label and
     * button texts set here.
     */
    private void initComponents() {

        dummyLabel1 = new javax.swing.JLabel();
        dummyLabel2 = new javax.swing.JLabel();
        scanningLabel = new javax.swing.JLabel();
        scanningTextField = new javax.swing.JTextField();
        exitButton = new javax.swing.JButton();
        errMessageLabel = new javax.swing.JLabel();

        scanningLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        scanningLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        scanningLabel.setText("Scanning:");
        scanningLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        scanningLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        scanningLabel.setName("scanningLabel"); // NOI18N
        scanningLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        scanningTextField.setBackground(new java.awt.Color(0, 255, 0));
        scanningTextField.setFont(new java.awt.Font("SansSerif", 0, 12));
        scanningTextField.setName("scanningTextField"); // NOI18N

        exitButton.setText("Exit");

        errMessageLabel.setFont(new java.awt.Font("SansSerif", 1, 12));
        errMessageLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        errMessageLabel.setMaximumSize(new java.awt.Dimension(120, 23));
        errMessageLabel.setMinimumSize(new java.awt.Dimension(120, 23));
        errMessageLabel.setName("checkInLabel"); // NOI18N
        errMessageLabel.setPreferredSize(new java.awt.Dimension(120, 23));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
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
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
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
}
