/*
 * Shows a message in a modal dialog with an icon matching its type and buttons to copy it to the
 * system clipboard, send it through the desktop mail client, or dismiss it. The static
 * showMessageDialog overloads build a MessageView, put it in a JDialog and block until it closes.
 * The constructor creates three actions, then initComponents builds the widgets and layout, and
 * postInit swaps the icon, binds the actions and keys, and fills in the text. The button, Enter,
 * Escape and the window close box all end in doDismissMessage.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.net.URI;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Provides user interface for displaying warning or information messages.
 */
public final class MessageView extends View {

    /**
     * Shows information message dialog.
     * 
     * @param message the message. Must not be null;
     */
    public static synchronized void showMessageDialog(String message) {
        // Delegates with no title and the information message type.
        showMessageDialog(null, message, JOptionPane.INFORMATION_MESSAGE);
    }    
    
    /**
     * Shows information message dialog.
     * 
     * @param optionalTitle the dialog title.
     * @param message the message. Must not be null;
     */
    public static synchronized void showMessageDialog(String optionalTitle, String message) {
        // Delegates with the given title and the information message type.
        showMessageDialog(optionalTitle, message, JOptionPane.INFORMATION_MESSAGE);
    }
    
    /**
     * Shows message dialog.
     * 
     * @param optionalTitle the dialog title.
     * @param message the message. Must not be null;
     * @param messageType the type of message to be displayed: JOptionPane.ERROR_MESSAGE, JOptionPane.WARNING_MESSAGE, JOptionPane.QUESTION_MESSAGE, or JOptionPane.INFORMATION_MESSAGE.
     */
    public static synchronized void showMessageDialog(String optionalTitle, String message, int messageType) {
        // The dialog is modal with no owner, so setVisible below blocks the calling thread until
        // the dialog goes away.
        final JDialog dialog = new JDialog((Frame) null, optionalTitle, true);
        // The close box does nothing on its own; the window listener added below routes it through
        // doDismissMessage so the view's cleanup runs as for the other dismiss paths.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        final MessageView messageView = new MessageView(message, messageType);
        dialog.getContentPane().add(messageView);
        // Makes Dismiss the root pane's default button, so Enter anywhere in the dialog dismisses
        // it.
        dialog.getRootPane().setDefaultButton(messageView.dismissMessageButton);
        // Sizes the dialog to the view's preferred layout size, then centres it on screen because
        // the location reference is null.
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        WindowListener windowListener = new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                messageView.doDismissMessage();
            }
        };
        dialog.addWindowListener(windowListener);
        // Blocks here until the dialog is dismissed, since it is modal.
        dialog.setVisible(true);
        // Runs only after the modal wait ends: the listener is detached and the dialog's children
        // are removed.
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
    }
    
    //<editor-fold defaultstate="collapsed" desc="Constructors">
    
    /**
     * Constructs a new MessageView.
     * 
     * @param message the message. Must not be null;
     * @param messageType the message type.
     */
    private MessageView(final String message, final int messageType) {
        this.message = message;
        this.messageType = messageType;
        // The bundle field is already set here because field initializers run before the
        // constructor body; each action's label comes from the bundle and its handler forwards to
        // a private method.
        this.copyMessageAction = new AbstractAction(bundle.getString("ACTION_COPY_MESSAGE")) {
            public void actionPerformed(ActionEvent e) {
                doCopyMessage();
            }
        };
        this.emailMessageAction = new AbstractAction(bundle.getString("ACTION_EMAIL_MESSAGE")) {
            public void actionPerformed(ActionEvent e) {
                doEmailMessage();
            }
        };
        this.dismissMessageAction = new AbstractAction(bundle.getString("ACTION_DISMISS_MESSAGE")) {
            public void actionPerformed(ActionEvent e) {
                doDismissMessage();
            }
        };
        
        // Order matters: initComponents creates the buttons, labels and text area that postInit
        // then configures.
        initComponents();
        postInit();
    }
    //</editor-fold>

    @Override
    public void cleanup() {
        // Remove all
        removeAll();
    }
    
    /**
     * Post initialization.
     */
    private void postInit() {
        // The information type, and any value not matched here, keeps the info icon set in
        // initComponents.
        if (JOptionPane.WARNING_MESSAGE == messageType) {
            iconLabel.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/warning32_2.png")));
        } else if (JOptionPane.QUESTION_MESSAGE == messageType) {
            iconLabel.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/question32.png")));
        } else if (JOptionPane.ERROR_MESSAGE == messageType) {
            iconLabel.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/error32.png")));
        }
        
        // Binding the actions replaces the fixed button texts from initComponents with the
        // localized action names.
        copyMessageButton.setAction(copyMessageAction);
        emailMessageButton.setAction(emailMessageAction);
        dismissMessageButton.setAction(dismissMessageAction);
        
        // The short-circuit skips getDesktop when Desktop is unsupported, where it would throw;
        // without mail support the Email button is hidden and its action disabled.
        if (! Desktop.isDesktopSupported() || ! Desktop.getDesktop().isSupported(Desktop.Action.MAIL)) {
            emailMessageAction.setEnabled(false);
            emailMessageButton.setVisible(false);
        }

        // With the scroll pane and text area also non-opaque, this lets the panel's background
        // colour show behind the message.
        scrollPane.getViewport().setOpaque(false);
        messageTextArea.setFont(iconLabel.getFont());
        messageTextArea.setWrapStyleWord(true);
        
        //<editor-fold defaultstate="collapsed" desc="Key Strokes">
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_ENTER, "enter");
        // Enter and Escape share the dismiss action and fire while focus is anywhere inside this
        // view.
        getActionMap().put("enter", dismissMessageAction);
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", dismissMessageAction);
        //</editor-fold>
        
        messageTextArea.setText(message);
        // Moves the caret to the start so a long message opens scrolled to its first line instead
        // of its end.
        messageTextArea.setCaretPosition(0);
    }

    //<editor-fold defaultstate="collapsed" desc="Helper Methods">
    /**
     * Builds email subject.
     * 
     * @return email subject.
     */
    private String buildEmailSubject() {
        // Joins the localized label, the connector and the full message; with a label "Message"
        // and message "Disk full" the subject is "Message - Disk full".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(bundle.getString("STRING_MESSAGE"));
        stringBuilder.append(SUBJECT_CONNECTOR);
        stringBuilder.append(message);
        return stringBuilder.toString();
    }

    /**
     * Builds email body.
     * 
     * @return email body.
     */
    private String buildEmailBody() {
        // The body is the message text alone.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(message);
        return stringBuilder.toString();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Action Methods">

    //<editor-fold defaultstate="collapsed" desc="Uncategorized Actions">

    private void doCopyMessage() {
        // The same StringSelection serves as both contents and clipboard owner.
        final StringSelection selection = new StringSelection(message);
        final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        clipboard.setContents(selection, selection);
        // The confirmation is titled with the copy action's name, read through the Action.NAME key
        // "Name".
        JOptionPane.showMessageDialog(this, 
                bundle.getString("MESSAGE_MESSAGE_COPIED_TO_CLIPBOARD"), 
                (String) copyMessageAction.getValue("Name"), 
                JOptionPane.INFORMATION_MESSAGE);
    }
    
    private void doEmailMessage() {
        try {
            // Checks mail support again before building the URI.
            if (! Desktop.getDesktop().isSupported(Desktop.Action.MAIL)) {
                return;
            }
            // Builds the mailto part as recipient, "?subject=", subject, "&body=", body; for "Disk
            // full" that is the recipient followed by "?subject=Message - Disk full&body=Disk
            // full".
            final StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(emailAddress);
            stringBuilder.append(TOKEN_SUBJECT);
            stringBuilder.append(buildEmailSubject());
            stringBuilder.append(TOKEN_BODY);
            stringBuilder.append(buildEmailBody());
            // The three-argument URI constructor quotes characters that are illegal in a URI, so
            // spaces in the message become percent-escapes.
            final URI uri = new URI(SCHEME_MAILTO, stringBuilder.toString(), null);
            Desktop.getDesktop().mail(uri);
        } catch (Exception ex) {
            // Any failure while building the URI or opening the mail client is only logged; the
            // dialog stays open.
            LOG.error("error emailing message", ex);
        }
    }
    
    /**
     * Every dismiss path routes here; the dialog has no other way to close because its close
     * operation does nothing.
     */
    private void doDismissMessage() {
        super.cleanUpAndDisposeContainer();
    }
    
    //</editor-fold>

    //</editor-fold>

    /** 
     * This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        // The two empty dummy labels form full-width top and bottom rows in the layout.
        dummyLabel1 = new JLabel();
        iconLabel = new JLabel();
        scrollPane = new JScrollPane();
        messageTextArea = new JTextArea();
        separator = new JSeparator();
        copyMessageButton = new JButton();
        emailMessageButton = new JButton();
        dismissMessageButton = new JButton();
        dummyLabel2 = new JLabel();

        // This background stays visible behind the message because the scroll pane, its viewport
        // and the text area are made non-opaque.
        setBackground(new Color(255, 204, 204));

        // Default icon, used for information messages; postInit replaces it for other types.
        iconLabel.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/info32.png"))); // NOI18N

        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setOpaque(false);

        // Read-only, so the user can select and copy text but not edit it.
        messageTextArea.setEditable(false);
        messageTextArea.setColumns(20);
        messageTextArea.setRows(5);
        // Placeholder only; postInit replaces it with the real message.
        messageTextArea.setText("[track]");
        messageTextArea.setBorder(null);
        messageTextArea.setOpaque(false);
        scrollPane.setViewportView(messageTextArea);

        copyMessageButton.setText("Copy");
        copyMessageButton.setFocusPainted(false);
        copyMessageButton.setOpaque(false);

        emailMessageButton.setText("Email");
        emailMessageButton.setFocusPainted(false);
        emailMessageButton.setOpaque(false);

        dismissMessageButton.setText("Dismiss");
        dismissMessageButton.setFocusPainted(false);
        dismissMessageButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, the separator and dummy labels span the full width; below them, a button
        // row whose stretchable gap pushes Dismiss to the right edge, and an icon-plus-message row
        // where the scroll pane prefers 338 pixels and grows to fill.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(separator, Alignment.TRAILING)
            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(copyMessageButton)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(emailMessageButton)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(dismissMessageButton))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(iconLabel)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 338, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically, the icon sits at the top with an elastic gap below it, the scroll pane
        // prefers 297 pixels and grows, and the three buttons share one centred row above the
        // bottom dummy label.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(iconLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 297, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.CENTER)
                    .addComponent(dismissMessageButton)
                    .addComponent(emailMessageButton)
                    .addComponent(copyMessageButton))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(dummyLabel2))
        );
    }// </editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Static Constants & Variables">
    private static final Log LOG = LogFactory.getLog(MessageView.class);
    
    /**
     * Pieces of the mailto URI that doEmailMessage joins.
     */
    private static final String SCHEME_MAILTO = "mailto";
    private static final String TOKEN_SUBJECT = "?subject=";
    private static final String TOKEN_BODY = "&body=";
    private static final String SUBJECT_CONNECTOR = " - ";
    /**
     * Static and not final, so every instance uses the same recipient prefix.
     */
    private static String emailAddress = "";
    
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Instance Variables">
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * Set once in the constructor and read by the copy, email and text-setting steps.
     */
    private final String message;
    private final int messageType;
    
    /**
     * The dismiss action is bound to the button, Enter and Escape alike.
     */
    private final AbstractAction copyMessageAction;
    private final AbstractAction emailMessageAction;
    private final AbstractAction dismissMessageAction;
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Generated Variable Declaration">
    private JButton copyMessageButton;
    /**
     * These generated fields are null until initComponents runs.
     */
    private JButton dismissMessageButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JButton emailMessageButton;
    private JLabel iconLabel;
    private JTextArea messageTextArea;
    private JScrollPane scrollPane;
    private JSeparator separator;
    //</editor-fold>
}
