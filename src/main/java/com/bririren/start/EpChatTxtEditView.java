/*
 * A Swing form for typing one chat text for a given chat and sending it to the server as a new
 * record. The constructor builds the submit and exit actions, lays out the widgets, then binds the
 * buttons and the Enter and Escape keys to those actions. Submit checks the text, builds an
 * EpChatTxt linked to the chat's record key and pushes it through a remote call; the form closes
 * only on a positive reply. Exit closes it at once. The caller reads isCancelled afterwards to
 * learn which way it closed.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpChat;
import com.bririren.pst.entity.EpChatTxt;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EpChatTxtEditView extends View {
    
    /**
     * Copies the action's NAME into its short description, which Swing buttons show as the
     * tooltip, and into its long description.
     */
    private void putActionValues(Action action) {
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
    }
    
    /**
     * Returns null when there is no chat or when building throws, for instance if the chat's
     * record key is null; saveEpChatTxt treats null as a failed save.
     */
    private EpChatTxt buildEpChatTxt() {
        try {
            if (epChat == null) {
                return null;
            }
            EpChatTxt epChatTxt = new EpChatTxt();
            // The new key is the negated current time in milliseconds, so a clock value of 5000
            // gives -5000.
            epChatTxt.setRecKey(new BigDecimal(-1 * System.currentTimeMillis()));
            // The master key comes from the chat's record key through toBigInteger, which links
            // the text to that chat.
            epChatTxt.setMasRecKey(epChat.getRecKey().toBigInteger());
            epChatTxt.setTxt(txtTextArea.getText());
            return epChatTxt;
        } catch (Exception ex) {
            LOG.error("error building", ex);
            return null;
        }
    }
    
    private boolean saveEpChatTxt() {
        try {
            
            String txt = txtTextArea.getText();
            // Text that is empty or only whitespace is refused: focus goes back to the text area
            // and nothing is sent.
            if (txt == null || txt.trim().length() == 0) {
                txtTextArea.requestFocusInWindow();
                return false;
            }
            EpChatTxt epChatTxt = buildEpChatTxt();
            if (epChatTxt == null) {
                return false;
            }
            
            List<Object> entities = new ArrayList<Object>();
            entities.add(epChatTxt);
            // The remote call receives a one-element list together with the application's charset,
            // app code, organisation, location and user.
            Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entities);
            entities.clear();
            // Both checks must pass, a reply that exists and a positive one, or the save counts as
            // failed and the form stays open.
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties, false) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                return false;
            }

            return true;
        } catch (Exception ex) {
            // Any exception, local or remote, is logged and reported as a failed save rather than
            // thrown to the action handler.
            LOG.error("error saving", ex);
            return false;
        }
    }
    private static final Log LOG = LogFactory.getLog(EpChatTxtEditView.class);

    /** Constructor. */
    @SuppressWarnings("OverridableMethodCallInConstructor")
    public EpChatTxtEditView(ApplicationHome applicationHome, EpChat epChat) {

        this.applicationHome = applicationHome;
        this.epChat = epChat;

        // Initialize the actions:

        submitAction = new AbstractAction(bundle.getString("ACTION_SUBMIT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSubmit();
            }
        };
        exitAction = new AbstractAction(bundle.getString("ACTION_EXIT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };

        // initComponents must run before postInit, since postInit attaches the actions created
        // just above to the buttons that initComponents creates.
        initComponents();
        postInit();
    }
    
    /**
     * True unless the last close came from a successful submit; it starts out true.
     */
    public boolean isCancelled() {
        return cancelled;
    }
    
    /**
     * setAction replaces the button texts set in initComponents with the action names from the
     * bundle.
     */
    private void postInit() {

        
        // Connect the buttons to the actions:
        submitButton.setAction(submitAction);
        exitButton.setAction(exitAction);

        //
        // Add the key bindings for the actions:
        //

        this.getInputMap().put(KEY_STROKE_ENTER, "enter");
        // Enter triggers the same submit action as the button, and Escape triggers exit, using the
        // key strokes defined by View.
        this.getActionMap().put("enter", submitAction);
        this.getInputMap().put(KEY_STROKE_ESCAPE, "escape");
        this.getActionMap().put("escape", exitAction);
        
        // Set the text for each label {Label: <label> }. 
        txtLabel.setText(bundle.getString("STRING_TXT"));
    }
    
    /**
     * When the save fails, cancelled is left unchanged and the container stays open, so the user
     * can edit and submit again.
     */
    private void doSubmit() {

        // Try saving the modifications:
        if (!saveEpChatTxt()) {
            return;
        }

        // Clean up & dispose the container:
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Marks the form as cancelled before disposing it, so callers see true even if a submit was
     * never tried.
     */
    private void doExit() {

        // Clean up & dispose the container:
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    
    @Override
    public void cleanup() {
    }
    
    /**
     * Field initializers run before the constructor body, so the bundle is ready when the action
     * names are read from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    private final Action submitAction;
    private final Action exitAction;
    
    final ApplicationHome applicationHome;
    private EpChat epChat;
    /**
     * Only doSubmit sets this to false, and only after the save has succeeded.
     */
    private boolean cancelled = true;
    
    
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton exitButton;
    private JButton submitButton;
    public javax.swing.JLabel txtLabel;
    public javax.swing.JScrollPane txtScrollPane;
    public javax.swing.JTextArea txtTextArea;

    /**
     * Creates the widgets with fixed placeholder texts; postInit later replaces the label and
     * button texts from the bundle.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        dummyLabel1 = new JLabel();
        submitButton = new JButton();
        exitButton = new JButton();
        dummyLabel2 = new JLabel();
        txtScrollPane = new javax.swing.JScrollPane();
        txtTextArea = new javax.swing.JTextArea();
        txtLabel = new javax.swing.JLabel();

        submitButton.setText("Submit");

        exitButton.setText("Exit");

        txtScrollPane.setName("txtScrollPane"); // NOI18N

        txtTextArea.setColumns(20);
        txtTextArea.setFont(new java.awt.Font("SansSerif", 0, 12)); // NOI18N
        txtTextArea.setRows(3);
        txtTextArea.setName("txtTextArea"); // NOI18N
        txtScrollPane.setViewportView(txtTextArea);

        txtLabel.setFont(new java.awt.Font("SansSerif", 1, 12)); // NOI18N
        txtLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        txtLabel.setText("Text:");
        txtLabel.setName("txtLabel"); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The label sits in a 120-pixel column and the text area starts 124 pixels in, 466 wide;
        // the Submit and Exit buttons start 219 and 311 pixels in. The two empty labels stretch
        // across the full width above and below.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(txtLabel, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addGap(470, 470, 470))
                        .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                            .addGap(124, 124, 124)
                            .addComponent(txtScrollPane, GroupLayout.PREFERRED_SIZE, 466, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(219, 219, 219)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(92, 92, 92)
                                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                            .addComponent(submitButton, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap(44, Short.MAX_VALUE))
            .addComponent(dummyLabel2, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
              
        // Linking the buttons makes both take the larger preferred width, so Submit no longer
        // stays at 60 while Exit is 78.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{exitButton, submitButton});

        // Vertically the label and the 189-pixel text area share one row, the buttons share the
        // next row centred, and the bottom empty label has a height of zero.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(txtLabel, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtScrollPane, GroupLayout.PREFERRED_SIZE, 189, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(submitButton)
                    .addComponent(exitButton))
                .addGap(18, 18, 18)
                .addComponent(dummyLabel2, GroupLayout.PREFERRED_SIZE, 0, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
            )
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[]{exitButton, submitButton});

    }
}
