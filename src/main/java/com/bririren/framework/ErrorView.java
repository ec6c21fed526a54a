/*
 * Shows an error's message and stack trace in a modal dialog, with buttons to copy the trace to
 * the clipboard, open a prefilled mail draft, or dismiss the dialog. The two Throwable overloads
 * print the stack trace to text and pass it to the string overload. That overload builds the
 * dialog, places an ErrorView in it and blocks until the dialog closes. The constructor creates
 * the three actions first, then builds the components, then postInit localizes the texts and binds
 * the actions to the buttons and to Enter and Escape, so that order has to be kept. The window
 * close box, Enter, Escape and the Dismiss button all end in doDismissError.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URI;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * The <code>ErrorView</code> class displays the message and track of an error in a modal dialog.
 *
 */
public final class ErrorView extends View {

    // ********************************************************************
    // CONSTANT DECLARATION SECTION
    // ********************************************************************
    private final static float TITLE_FONT_SIZE_DELTA = 0f;
    /**
     * Pieces of the mailto URI that doEmailError assembles: the scheme goes to the URI constructor
     * separately, while the subject and body tokens are written into the scheme-specific part
     * after the address.
     */
    private final static String SCHEME_MAILTO = "mailto";
    private final static String TOKEN_SUBJECT = "?subject=";
    private final static String TOKEN_BODY = "&body=";
    private final static String SUBJECT_CONNECTOR = " - ";
    // ********************************************************************
    // END OF CONSTANT DECLARATION SECTION
    // ********************************************************************

    // ********************************************************************
    // STATIC VALUE DECLARATION SECTION
    // ********************************************************************
    private static String emailAddress = "";
    // ********************************************************************
    // END OF STATIC VALUE DECLARATION SECTION
    // ********************************************************************

    // ***********************************************************
    // STATIC METHOD DECLARATION SECTION
    // ***********************************************************
    /**
     * Shows the error dialog.
     * @param optionalTitle
     *      The title of the dialog.
     * @param throwable
     *      The {@link Throwable} object that contains the message and stack trace.
     */
    public static synchronized void showErrorDialog(final String optionalTitle, final Throwable throwable) {
        // getMessage may return null; it is passed on unchanged and becomes the label text and the
        // suffix of the email subject.
        final String message = throwable.getMessage();
        final StringWriter stringWriter = new StringWriter();
        // The stack trace is printed into an in-memory writer so it can be shown as plain text;
        // flushing before toString makes sure everything printed has reached the StringWriter.
        final PrintWriter printWriter = new PrintWriter(stringWriter, true);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        final String track = stringWriter.toString();
        printWriter.close();
        showErrorDialog(optionalTitle, message, track);
    }

    /**
     * Shows the error dialog.
     * @param optionalTitle
     *      The title of the dialog.
     * @param message
     *      The message to be displayed.
     * @param throwable
     *      The {@link Throwable} object that contains the stack trace.
     */
    public static synchronized void showErrorDialog(final String optionalTitle, final String message,
            final Throwable throwable) {
        // Same rendering as the single-argument overload, except that the caller's message is
        // shown instead of the throwable's own.
        final StringWriter stringWriter = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stringWriter, true);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        final String track = stringWriter.toString();
        printWriter.close();
        showErrorDialog(optionalTitle, message, track);
    }

    /**
     * Shows the error dialog.
     * @param optionalTitle
     *      The title of the dialog.
     * @param message
     *      The message to be displayed.
     * @param track
     *      The stack trace.
     */
    public static synchronized void showErrorDialog(final String optionalTitle, final String message,
            final String track) {
        // A null owner makes the dialog ownerless, and the true flag makes it modal, so setVisible
        // below blocks the calling thread until the dialog is hidden.
        final JDialog dialog = new JDialog((Frame) null, optionalTitle, true);
        //the close operation is disabled,
        //closing is handled by the window listener below...
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        final ErrorView errorView = new ErrorView(message, track);
        dialog.getContentPane().add(errorView);
        // Making Dismiss the root pane's default button lets Enter dismiss the dialog, in addition
        // to the Enter key binding set up in postInit.
        dialog.getRootPane().setDefaultButton(errorView.dismissErrorButton);
        dialog.pack();
        // A null reference component centers the dialog on the screen.
        dialog.setLocationRelativeTo(null);
        // Because DO_NOTHING_ON_CLOSE is set, the close box has an effect only through this
        // listener, which takes the same dismiss path as the button.
        final WindowListener windowListener = new WindowAdapter() {
            /** {@inheritDoc} */
            @Override
            public void windowClosing(final WindowEvent e) {
                errorView.doDismissError();
            }
        };
        dialog.addWindowListener(windowListener);
        dialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        // Blocks here until the modal dialog is hidden by one of the dismiss paths; the lines
        // below run only after that.
        dialog.setVisible(true);
        //after the dialog is finished,
        //the dialog shall be released immediately...
        dialog.removeWindowListener(windowListener);
        // Detaches the listener and the components so nothing more is triggered on this dialog
        // after it has closed.
        dialog.removeAll();
    }
    // ***********************************************************
    // END OF STATIC METHOD DECLARATION SECTION
    // ***********************************************************

    // ********************************************************************
    // VARIABLE DECLARATION SECTION
    // ********************************************************************
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * message is shown in the label and appended to the email subject; track is the stack-trace
     * text that is shown, copied to the clipboard and used as the mail body.
     */
    private final String message;
    private final String track;
    /**
     * Each action forwards to one do-method. Buttons and key bindings share the same action
     * objects, so disabling an action disables every trigger bound to it.
     */
    private final AbstractAction copyErrorAction;
    private final AbstractAction emailErrorAction;
    private final AbstractAction dismissErrorAction;
    // ********************************************************************
    // END OF VARIABLE DECLARATION SECTION
    // ********************************************************************

    // ***********************************************************
    // CONSTRUCTOR DECLARATION SECTION
    // ***********************************************************
    private ErrorView(final String message, final String track) {
        // The bundle field initializer runs after super() and before this body, so the localized
        // action names below are available.
        super();
        this.message = message;
        this.track = track;
        //action instantiation...
        copyErrorAction = new AbstractAction(this.bundle.getString("ACTION_COPY_ERROR")) {
            /** {@inheritDoc} */
            @Override
            public void actionPerformed(final ActionEvent e) {
                doCopyError();
            }
        };
        emailErrorAction = new AbstractAction(this.bundle.getString("ACTION_EMAIL_ERROR")) {
            /** {@inheritDoc} */
            @Override
            public void actionPerformed(final ActionEvent e) {
                doEmailError();
            }
        };
        dismissErrorAction = new AbstractAction(this.bundle.getString("ACTION_DISMISS_ERROR")) {
            /** {@inheritDoc} */
            @Override
            public void actionPerformed(final ActionEvent e) {
                doDismissError();
            }
        };
        //component initialization...
        initComponents();
        // postInit must run after initComponents, because it sets texts, fonts and actions on the
        // components that initComponents creates; before that, those fields are null.
        postInit();
    }
    // ***********************************************************
    // END OF CONSTRUCTOR DECLARATION SECTION
    // ***********************************************************

    // ***********************************************************
    // METHOD DECLARATION SECTION
    // ***********************************************************
    /** {@inheritDoc} */
    @Override
    public void cleanup() {
        // Removes every child component of this view.
        removeAll();
    }
    // ***********************************************************
    // END OF METHOD DECLARATION SECTION
    // ***********************************************************

    // ***********************************************************
    // ACTION METHOD DECLARATION SECTION
    // ***********************************************************
    private void postInit() {
        // Replaces the English placeholder texts set in initComponents with the localized ones
        // from the bundle.
        greetingTitleLabel.setText(bundle.getString("STRING_AN_ERROR_HAS_OCCURED"));
        greetingMessageLabel.setText(bundle.getString("STRING_WE_ARE_SORRY_FOR_THE_INCONVENIENCE"));
        messageAndTrackTitleLabel.setText(bundle.getString("STRING_MESSAGE_AND_TRACK"));

        // setAction also replaces each button's text with the action's name, so the "Copy",
        // "Email" and "Dismiss" texts from initComponents are overwritten.
        copyErrorButton.setAction(copyErrorAction);
        emailErrorButton.setAction(emailErrorAction);
        dismissErrorButton.setAction(dismissErrorAction);
        // When the desktop API or its mail action is unavailable, the email action is disabled and
        // its button hidden, leaving only Copy and Dismiss.
        if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.MAIL)) {
            emailErrorAction.setEnabled(false);
            emailErrorButton.setVisible(false);
        }

        // The viewport is made transparent as well as the scroll pane and text area, so the view's
        // background color shows behind the trace.
        scrollPane.getViewport().setOpaque(false);

        // deriveFont(float) sets a size, here the current size plus TITLE_FONT_SIZE_DELTA (0f, so
        // a 12-point font stays 12 points), while deriveFont(int) with Font.BOLD changes only the
        // style.
        greetingTitleLabel.setFont(greetingTitleLabel.getFont()
                .deriveFont(greetingTitleLabel.getFont().getSize() + TITLE_FONT_SIZE_DELTA).deriveFont(Font.BOLD));
        messageAndTrackTitleLabel.setFont(messageAndTrackTitleLabel.getFont()
                .deriveFont(messageAndTrackTitleLabel.getFont().getSize() + TITLE_FONT_SIZE_DELTA).deriveFont(Font.BOLD));

        // The trace area takes the labels' font rather than its own default font.
        trackTextArea.setFont(iconLabel.getFont());
        //this is set so that word wrap will take word as the unit, instead of character...
        trackTextArea.setWrapStyleWord(true);

        //the dismission action would be accessed when enter or escape is pressed...
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_ENTER, "enter");
        // Enter and Escape both map to the dismiss action whenever any descendant of this view has
        // focus.
        getActionMap().put("enter", dismissErrorAction);
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", dismissErrorAction);

        messageLabel.setText(this.message);
        trackTextArea.setText(track);
        // Moving the caret to 0 after setting the text keeps the scroll pane at the start of the
        // trace rather than at its end.
        trackTextArea.setCaretPosition(0);
    }

    /**
     * Builds the subject from the localized error word, the connector and the message; a bundle
     * value "Error" and the message "Disk full" give "Error - Disk full", and a null message
     * appends "null".
     */
    private String buildEmailSubject() {
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(bundle.getString("STRING_ERROR"));
        stringBuilder.append(SUBJECT_CONNECTOR);
        stringBuilder.append(message);

        return stringBuilder.toString();
    }

    /**
     * The mail body is the full stack-trace text and nothing else.
     */
    private String buildEmailBody() {
        final StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(track);

        return stringBuilder.toString();
    }

    private void doCopyError() {
        // The StringSelection serves as both the clipboard contents and its owner. After copying,
        // a confirmation dialog appears, titled with the copy action's localized name.
        final StringSelection stringSelection = new StringSelection(this.track);
        final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

        clipboard.setContents(stringSelection, stringSelection);

        JOptionPane.showMessageDialog(this,
                bundle.getString("MESSAGE_ERROR_COPIED_TO_CLIPBOARD"),
                (String) copyErrorAction.getValue(AbstractAction.NAME),
                JOptionPane.INFORMATION_MESSAGE);
    }

    private void doEmailError() {
        try {
            // Returns silently when mail is unsupported. A desktop that is unsupported altogether
            // makes getDesktop throw, and the catch below logs that.
            if (!Desktop.getDesktop().isSupported(Desktop.Action.MAIL)) {
                return;
            }
            final StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append(emailAddress);
            stringBuilder.append(TOKEN_SUBJECT);
            stringBuilder.append(buildEmailSubject());
            stringBuilder.append(TOKEN_BODY);
            stringBuilder.append(buildEmailBody());

            // The result has the form address?subject=...&body=...; this three-argument URI
            // constructor quotes characters that are not legal in a URI, such as the spaces and
            // line breaks of a stack trace.
            final URI uri = new URI(SCHEME_MAILTO, stringBuilder.toString(), null);
            Desktop.getDesktop().mail(uri);
        } catch (final Exception ex) {
            // A failure to build the URI or to start the mail client is only logged; the user sees
            // no message.
            LOG.error("error emailing error", ex);
        }
    }

    private void doDismissError() {
        // Reached from the Dismiss button, Enter, Escape and the window close box; closing is left
        // to the inherited cleanUpAndDisposeContainer.
        super.cleanUpAndDisposeContainer();
    }
    // ***********************************************************
    // END OF ACTION METHOD DECLARATION SECTION
    // ***********************************************************

    // ********************************************************************
    // GENERATED CODE SECTION
    // ********************************************************************
    private void initComponents() {
        // Creates the components with placeholder texts that postInit later replaces, gives the
        // view a light red background, and lays everything out with a GroupLayout.
        dummyLabel1 = new JLabel();
        iconLabel = new JLabel();
        greetingTitleLabel = new JLabel();
        greetingMessageLabel = new JLabel();
        messageAndTrackTitleLabel = new JLabel();
        messageLabel = new JLabel();
        scrollPane = new JScrollPane();
        trackTextArea = new JTextArea();
        separator = new JSeparator();
        copyErrorButton = new JButton();
        emailErrorButton = new JButton();
        dismissErrorButton = new JButton();
        dummyLabel2 = new JLabel();

        //======== this ========
        setBackground(new Color(255, 204, 204));

        //---- iconLabel ----
        iconLabel.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/error32.png")));

        //---- greetingTitleLabel ----
        greetingTitleLabel.setText("An Error Has Occurred");

        //---- greetingMessageLabel ----
        greetingMessageLabel.setText("We are sorry for the inconvenience");

        //---- messageAndTrackTitleLabel ----
        messageAndTrackTitleLabel.setText("Message & Track");

        //---- messageLabel ----
        messageLabel.setText("[message]");

        //======== scrollPane ========
        {
            // The scroll pane has a 1-pixel empty border and is transparent, so the trace blends
            // into the background.
            scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
            scrollPane.setOpaque(false);

            //---- trackTextArea ----
            trackTextArea.setEditable(false);
            // The 20 columns and 5 rows only set the text area's own preferred size; the layout
            // below gives the scroll pane a preferred size of 338 by 205 and lets it stretch.
            trackTextArea.setColumns(20);
            trackTextArea.setRows(5);
            trackTextArea.setText("[track]");
            trackTextArea.setBorder(null);
            trackTextArea.setOpaque(false);
            scrollPane.setViewportView(trackTextArea);
        }

        //---- copyErrorButton ----
        copyErrorButton.setText("Copy");
        // Buttons paint no focus ring and are transparent, so they sit on the view's background.
        copyErrorButton.setFocusPainted(false);
        copyErrorButton.setOpaque(false);

        //---- emailErrorButton ----
        emailErrorButton.setText("Email");
        emailErrorButton.setFocusPainted(false);
        emailErrorButton.setOpaque(false);

        //---- dismissErrorButton ----
        dismissErrorButton.setText("Dismiss");
        dismissErrorButton.setFocusPainted(false);
        dismissErrorButton.setOpaque(false);

        // Horizontally, the separator and both empty dummy labels span the full width. In the
        // button row, Copy and Email sit at the left and a stretchable gap pushes Dismiss to the
        // right. The icon sits to the left of a column holding the titles, the message and the
        // trace.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(separator, GroupLayout.Alignment.TRAILING)
                .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dummyLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(copyErrorButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(emailErrorButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(dismissErrorButton))
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(iconLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(messageAndTrackTitleLabel)
                                .addComponent(messageLabel)
                                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 338, Short.MAX_VALUE)
                                .addComponent(greetingMessageLabel)
                                .addComponent(greetingTitleLabel))))
                    .addContainerGap())
        );
        // Vertically: the first empty label, the icon beside the greeting texts, an 18-pixel gap,
        // the track title, the message, the growing scroll pane, the separator, the centered
        // button row, then the second empty label; the two empty labels add space at the top and
        // the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(dummyLabel1)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(iconLabel)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(greetingTitleLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(greetingMessageLabel)))
                    .addGap(18, 18, 18)
                    .addComponent(messageAndTrackTitleLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(messageLabel)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 205, Short.MAX_VALUE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(dismissErrorButton)
                        .addComponent(emailErrorButton)
                        .addComponent(copyErrorButton))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(dummyLabel2))
        );

    }

    /**
     * These component fields are assigned only in initComponents.
     */
    private JLabel dummyLabel1;
    private JLabel iconLabel;
    private JLabel greetingTitleLabel;
    private JLabel greetingMessageLabel;
    private JLabel messageAndTrackTitleLabel;
    private JLabel messageLabel;
    private JScrollPane scrollPane;
    private JTextArea trackTextArea;
    private JSeparator separator;
    private JButton copyErrorButton;
    private JButton emailErrorButton;
    private JButton dismissErrorButton;
    private JLabel dummyLabel2;

    /**
     * Used to log failures from doEmailError.
     */
    private static final Log LOG = LogFactory.getLog(ErrorView.class);
}
