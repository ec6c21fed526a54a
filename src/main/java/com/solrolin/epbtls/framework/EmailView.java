/*
 * Shows a modal dialog in which a user reviews, edits and sends a batch of prepared emails over
 * SMTP. showEmailDialog reads the current user's mail credentials and the SMTP settings, and
 * refuses to open the dialog if any of them is missing. Otherwise it places the view in a JDialog
 * and blocks until the dialog closes. One list of EmailBean objects is shared by the table model,
 * the editors below the table and the sending thread. Selecting a row copies that bean into the
 * editors, and document listeners write edits back into the bean. A worker thread sends the rows
 * while updating each row's status, and the event thread restores the controls afterwards.
 */
package com.solrolin.epbtls.framework;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.TableViewTableCellRenderer;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.File;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.text.PlainDocument;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.converters.BigDecimalConverter;
import org.apache.commons.beanutils.converters.BigIntegerConverter;
import org.apache.commons.beanutils.converters.ByteConverter;
import org.apache.commons.beanutils.converters.CharacterConverter;
import org.apache.commons.beanutils.converters.DateConverter;
import org.apache.commons.beanutils.converters.DoubleConverter;
import org.apache.commons.beanutils.converters.FloatConverter;
import org.apache.commons.beanutils.converters.IntegerConverter;
import org.apache.commons.beanutils.converters.LongConverter;
import org.apache.commons.beanutils.converters.ShortConverter;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.validator.routines.EmailValidator;

/**
 * Table-and-editor view over a list of emails. It listens to its own selection model to load the
 * selected row into the editors, and to the three editable documents to write changes back into
 * that row's bean.
 */
class EmailView extends View implements ListSelectionListener, DocumentListener {

    /**
     * Overload with no parent component. setLocationRelativeTo(null) then centres the dialog on
     * the screen.
     */
    static void showEmailDialog(String suggestedTitle, ApplicationHome clientApplicationHome, List<EmailBean> clientEmailBeans) {
        showEmailDialog(null, suggestedTitle, clientApplicationHome, clientEmailBeans);
    }
    
    /**
     * The same as above, with the dialog placed over the given component.
     */
    static void showEmailDialog(Component parentComponent, String suggestedTitle, ApplicationHome clientApplicationHome, List<EmailBean> clientEmailBeans) {
        // The static entry point has no instance, so it loads its own copy of the same bundle that
        // the instance field bundle uses.
        final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
        // Reads the EP_USER row for the application's current user id. That row supplies the SMTP
        // login name, the password and the sender address used for every message.
        EpUser epUser = (EpUser) EpbApplicationUtility.getSingleEntityBeanResult(EpUser.class,
                "SELECT * FROM EP_USER WHERE USER_ID = ?", 
                Arrays.asList(new Object[] {clientApplicationHome.getUserId()}));
        String emailUserName = epUser.getEmailUserName();
        String emailPassword = epUser.getEmailPassword();
        String emailAddress = epUser.getEmailAddr();
        // The four SMTP settings arrive as strings. Below, the port is parsed as an int, and
        // authentication and SSL count as on only when the value is exactly "Y", so "y" or "YES"
        // turns them off.
        String smtpServerAddr = EpbCommonQueryUtility.getSetting("SMTP_SERVER_ADDR");
        String smtpServerPort = EpbCommonQueryUtility.getSetting("SMTP_SERVER_PORT");
        String smtpServerAuth = EpbCommonQueryUtility.getSetting("SMTP_SERVER_AUTH");
        String smtpServerSSL = EpbCommonQueryUtility.getSetting("SMTP_SERVER_SSL");
        
        // Validate SMTP settings
        if (emailUserName == null || emailUserName.isEmpty() ||
                emailPassword == null || emailPassword.isEmpty() ||
                emailAddress == null || emailAddress.isEmpty() || !EmailValidator.getInstance().isValid(emailAddress) ||
                smtpServerAddr == null || smtpServerAddr.isEmpty() ||
                smtpServerPort == null || smtpServerPort.isEmpty() ||
                smtpServerAuth == null || smtpServerAuth.isEmpty() ||
                smtpServerSSL == null || smtpServerSSL.isEmpty()) {
            // With any setting blank, missing or (for the sender address) invalid, the user only
            // gets this notice and no view or dialog is built.
            JOptionPane.showMessageDialog(parentComponent, bundle.getString("MESSAGE_EMAIL_SETTING_INCOMPLETE"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        
        // Integer.parseInt throws NumberFormatException for a port that is non-empty but not
        // numeric, such as "25a". The check above only rejects empty values.
        final EmailView emailView = new EmailView(emailUserName, emailPassword, emailAddress, 
                smtpServerAddr, Integer.parseInt(smtpServerPort), "Y".equals(smtpServerAuth), "Y".equals(smtpServerSSL), 
                suggestedTitle, clientApplicationHome, clientEmailBeans);
        // The dialog is modal with no owner frame, so setVisible(true) below blocks this call
        // until the dialog is hidden or disposed.
        final JDialog dialog = new JDialog((Frame) null, suggestedTitle, true);
        dialog.getContentPane().add(emailView);
        dialog.pack();
        dialog.setLocationRelativeTo(parentComponent);
        // The window's close button does nothing by itself. The listener below routes it through
        // doCancel, which may refuse while mail is being sent or ask for confirmation first.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        WindowListener windowListener = new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                emailView.doCancel();
            }
        };
        dialog.addWindowListener(windowListener);
        // Blocks here while the dialog is shown. The lines after it run only once the view has
        // closed the dialog.
        dialog.setVisible(true);
        // Teardown after the modal loop returns: detach the close listener, empty the dialog and
        // release the view's resources.
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        emailView.cleanup();
    }
    
    /**
     * Clears only this view's own list. The constructor copied the caller's elements into a
     * separate ArrayList, so the caller's list keeps its beans. Those bean objects are shared, so
     * edits and status changes made here stay visible to the caller.
     */
    @Override
    public void cleanup() {
        emailBeans.clear();
        emailTableView.cleanup();
    }
    
    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Ignores the intermediate events fired while a selection is still being dragged. It
        // reloads the editors only for the final selection.
        if (e.getSource() == emailTableSelectionModel) {
            if (!e.getValueIsAdjusting()) {
                synchTextComponents();
                // True exactly when a row is selected. Editors and preview can be enabled only
                // with a selection.
                resetEnablements(!emailTableSelectionModel.isSelectionEmpty());
            }
        }
    }

    /**
     * All three document events call updateEmailBean, which works out from the event's document
     * which field changed.
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        updateEmailBean(e);
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        updateEmailBean(e);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        updateEmailBean(e);
    }
    /**
     * Creates new form EmailView
     */
    private EmailView(String emailUserName, String emailPassword, String emailAddress, 
            String smtpServerAddress, int smtpServerPort, boolean smtpServerAuthentication, boolean smtpServerSSL, 
            String suggestedTitle, ApplicationHome clientApplicationHome, List<EmailBean> clientEmailBeans) {
        this.emailUserName = emailUserName;
        this.emailPassword = emailPassword;
        this.emailAddress = emailAddress;
        this.smtpServerAddress = smtpServerAddress;
        this.smtpServerPort = smtpServerPort;
        this.smtpServerAuthentication = smtpServerAuthentication;
        this.smtpServerSSL = smtpServerSSL;
        this.suggestedTitle = suggestedTitle;
        this.clientApplicationHome = clientApplicationHome;
        // Copies the beans into this view's own list. A null or empty argument leaves the table
        // with zero rows, and in that case the send action stays disabled.
        if (clientEmailBeans != null && !clientEmailBeans.isEmpty()) {
            emailBeans.addAll(clientEmailBeans);
        }
        // Read-only model backed directly by emailBeans. Rows are counted from the live list, and
        // AbstractTableModel's default isCellEditable means all editing happens in the fields
        // below the table.
        emailTableModel = new AbstractTableModel() {
            @Override
            public int getRowCount() {
                return emailBeans.size();
            }

            @Override
            public int getColumnCount() {
                return COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getEmailTableValueAt(rowIndex, columnIndex);
            }
        };
        // Single selection, so getMinSelectionIndex is used everywhere in this class as "the
        // selected row" and is -1 when nothing is selected.
        emailTableSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        previewAttachmentAction = new AbstractAction(bundle.getString("ACTION_PREVIEW_ATTACHMENT"), new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/shortcut16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doPreviewAttachment();
            }
        };
        sendEmailAction = new AbstractAction(bundle.getString("ACTION_SEND_EMAIL"), new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/email16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSendEmail();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        // The column model is still empty at this point. setupColumns fills the same instance
        // later in postInit, and the table shows those columns because it holds that model.
        emailTableView = TableViewBuilder.buildTableView(emailTableModel, emailTableColumnModel, emailTableSelectionModel, null);
        // The localized status strings must be loaded before the table is first painted, because
        // getEmailTableValueAt returns them for the status column.
        stringNotSent = bundle.getString("STRING_EMAIL_STATUS_NOT_SENT");
        stringSending = bundle.getString("STRING_EMAIL_STATUS_SENDING");
        stringSent = bundle.getString("STRING_EMAIL_STATUS_SENT");
        // initComponents creates the Swing fields, and postInit then configures them, so this
        // order is required.
        initComponents();
        postInit();
    } 
    
    private void postInit() {
        // Replaces the placeholder label with the real table view inside the GroupLayout. The
        // table takes over the placeholder's slot, including its growth settings.
        setupColumns();
        ((GroupLayout) getLayout()).replace(tableViewPlaceHolder, emailTableView);
        previewAttachmentButton.setAction(previewAttachmentAction);
        sendEmailButton.setAction(sendEmailAction);
        cancelButton.setAction(cancelAction);
        // Installs this class's own PlainDocument instances. updateEmailBean tells the fields
        // apart by comparing document identity against these three.
        recipientTextField.setDocument(recipientDocument);
        subjectTextField.setDocument(subjectDocument);
        messageTextArea.setDocument(messageDocument);
        emailTableSelectionModel.addListSelectionListener(this);
        recipientDocument.addDocumentListener(this);
        subjectDocument.addDocumentListener(this);
        messageDocument.addDocumentListener(this);
        // Enter sends and Escape cancels whenever any component in the dialog window has focus.
        // Both keys go through the same actions as the buttons, so they obey the same enabled
        // state.
        getActionMap().put("enter", sendEmailAction);
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("escape", cancelAction);
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        setPreferredSize(PREFERRED_SIZE);
        // Gives the text area the same font and border as the one-line fields so that the editors
        // look alike.
        messageTextArea.setFont(subjectTextField.getFont());
        messageScrollPane.setBorder(subjectTextField.getBorder());
        progressBar.setStringPainted(true);
        progressBar.setFont(progressBar.getFont().deriveFont(Font.BOLD));
        // Hides the progress bar at start. The change is posted with invokeLater, so it takes
        // effect after the current event finishes.
        adjustProgressBar(false, null);
        // Starts with everything disabled. Selecting the first row then fires valueChanged, which
        // loads row 0 into the editors and calls resetEnablements(true).
        resetEnablements(false);
        if (!emailBeans.isEmpty()) {
            emailTableSelectionModel.setSelectionInterval(0, 0);
        }
    }
    
    /**
     * Adds columns in display order status, recipient, attachment, subject, message. The model
     * indices are 0, 1, 2, 4 and 3, so the displayed fourth column reads model index 4 (subject).
     */
    private void setupColumns() {
        TableColumn tableColumn = new TableColumn(COLUMN_EMAIL_STATUS);
        // The status column shows only an icon. It has no header text and is fixed at
        // STATUS_COLUMN_WIDTH pixels, because minimum, maximum and preferred width are all the
        // same.
        tableColumn.setHeaderValue(null);
        tableColumn.setCellRenderer(iconTableCellRenderer);
        tableColumn.setMaxWidth(STATUS_COLUMN_WIDTH);
        tableColumn.setMinWidth(STATUS_COLUMN_WIDTH);
        tableColumn.setPreferredWidth(STATUS_COLUMN_WIDTH);
        emailTableColumnModel.addColumn(tableColumn);

        tableColumn = new TableColumn(COLUMN_EMAIL_RECIPIENT);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_EMAIL_RECIPIENT"));
        emailTableColumnModel.addColumn(tableColumn);
        
        tableColumn = new TableColumn(COLUMN_EMAIL_ATTACHMENT);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_EMAIL_ATTACHMENT"));
        // The same renderer instance serves both the status and the attachment column. It tells
        // them apart by the column argument.
        tableColumn.setCellRenderer(iconTableCellRenderer);
        emailTableColumnModel.addColumn(tableColumn);

        tableColumn = new TableColumn(COLUMN_EMAIL_SUBJECT);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_EMAIL_SUBJECT"));
        emailTableColumnModel.addColumn(tableColumn);
        
        tableColumn = new TableColumn(COLUMN_EMAIL_MESSAGE);
        tableColumn.setHeaderValue(bundle.getString("COLUMN_EMAIL_MESSAGE"));
        emailTableColumnModel.addColumn(tableColumn);
    }
    
    /**
     * Can be called from any thread because the change is posted to the event thread. When active
     * is true, the bar becomes visible and animates indeterminately with description as its text
     * and tooltip. When active is false, it is hidden.
     */
    private void adjustProgressBar(final boolean active, final String description) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisible(active);
                progressBar.setIndeterminate(active);
                progressBar.setString(description);
                progressBar.setToolTipText(description);
            }
        });
    }
    
    /**
     * Loads the selected bean into the editors. By now the selection has already moved to the new
     * row. With the listeners still attached, setText(null) would fire removeUpdate and
     * updateEmailBean would blank the newly selected bean's recipient, subject and message before
     * they were read.
     */
    private void synchTextComponents() {
        try {
            recipientDocument.removeDocumentListener(this);
            subjectDocument.removeDocumentListener(this);
            messageDocument.removeDocumentListener(this);
            recipientTextField.setText(null);
            // The attachment field keeps its default document, which has no listener. It is
            // read-only and is filled only here, with the file's absolute path.
            attachmentTextField.setText(null);
            subjectTextField.setText(null);
            messageTextArea.setText(null);
            int index = emailTableSelectionModel.getMinSelectionIndex();
            // With no valid selection, the editors stay blank. The finally block still re-attaches
            // the listeners.
            if (index < 0 || index >= emailBeans.size()) {
                return;
            }
            EmailBean emailBean = emailBeans.get(index);
            recipientTextField.setText(emailBean.getRecipient());
            attachmentTextField.setText(emailBean.getAttachment() == null ? null : emailBean.getAttachment().getAbsolutePath());
            subjectTextField.setText(emailBean.getSubject());
            messageTextArea.setText(emailBean.getMessage());
        } finally {
            recipientDocument.addDocumentListener(this);
            subjectDocument.addDocumentListener(this);
            messageDocument.addDocumentListener(this);
        }
    }
    
    /**
     * Copies the whole text of the changed document into the selected bean, not just the inserted
     * or removed part. For example, typing "b" after "a" stores "ab". Then only that one table
     * cell is repainted.
     */
    private void updateEmailBean(DocumentEvent e) {
        try {
            // Stays -1 only on paths that return before firing, because each matched document sets
            // a real column.
            int column = -1;
            int row = emailTableSelectionModel.getMinSelectionIndex();
            if (row < 0 || row >= emailBeans.size()) {
                return;
            }
            EmailBean emailBean = emailBeans.get(row);
            // getText can throw BadLocationException. It is caught by the Throwable handler below
            // and only logged, so the bean keeps its previous value.
            String text = e.getDocument().getText(0, e.getDocument().getLength());
            if (recipientDocument == e.getDocument()) {
                column = COLUMN_EMAIL_RECIPIENT;
                emailBean.setRecipient(text);
            } else if (subjectDocument == e.getDocument()) {
                column = COLUMN_EMAIL_SUBJECT;
                emailBean.setSubject(text);
            } else if (messageDocument == e.getDocument()) {
                column = COLUMN_EMAIL_MESSAGE;
                emailBean.setMessage(text);
            } else {
                return;
            }
            // Refreshes only the cell that changed so the table row reflects the typing at once.
            emailTableModel.fireTableCellUpdated(row, column);
        } catch (Throwable throwable) {
            LOG.error("error updating email bean", throwable);
        }
    }
    
    /**
     * Preview is enabled only when a row is selected, its attachment file exists, and the desktop
     * can open files. Send depends on the list, not the selection: it is enabled whenever nothing
     * is being sent and at least one row exists. The editors can be edited only with a selection
     * and no send in progress.
     */
    private void resetEnablements(boolean enablement) {
        if (enablement) {
            int index = emailTableSelectionModel.getMinSelectionIndex();
            if (index >= 0 && index < emailBeans.size()) {
                EmailBean emailBean = emailBeans.get(index);
                File attachment = emailBean.getAttachment();
                previewAttachmentAction.setEnabled(attachment != null && attachment.exists() &&
                        Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN));
            } else {
                previewAttachmentAction.setEnabled(false);
            }
        } else {
            previewAttachmentAction.setEnabled(false);
        }
        sendEmailAction.setEnabled(!sendingEmail && !emailBeans.isEmpty());
        recipientTextField.setEditable(!sendingEmail && enablement);
        subjectTextField.setEditable(!sendingEmail && enablement);
        messageTextArea.setEditable(!sendingEmail && enablement);
        // Keeps the text area's background the same as the subject field's background after their
        // editability has just changed.
        messageTextArea.setBackground(subjectTextField.getBackground());
    }
    
    private boolean validateEmails() {
        EmailValidator emailValidator = EmailValidator.getInstance();
        for (int i = 0; i < emailBeans.size(); i++) {
            EmailBean emailBean = emailBeans.get(i);
            String recipient = emailBean.getRecipient() == null ? "" : emailBean.getRecipient();
            String[] emails = recipient.split(EMAIL_ADDRESS_SEPARATOR);
            for (String email : emails) {
                if (!emailValidator.isValid(email)) {
                    // On the first invalid row, selects it (which loads it into the editors),
                    // focuses the recipient field and shows the notice. Later rows are not
                    // checked.
                    emailTableSelectionModel.setSelectionInterval(i, i);
                    recipientTextField.requestFocusInWindow();
                    JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_EMAIL_NOT_VALID"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);                    
                    return false;
                }
            }
        }
        return true;
    }
    
    /**
     * The status column yields the localized string for each known status. Any other value is
     * returned as the Integer itself. For example, status 1 gives stringSending. The attachment
     * column yields only the file name, not its path. Out-of-range rows and unknown columns give
     * null.
     */
    private Object getEmailTableValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= emailBeans.size()) {
            return null;
        }
        EmailBean emailBean = emailBeans.get(rowIndex);
        if (COLUMN_EMAIL_STATUS == columnIndex) {
            int status = emailBean.getStatus();
            return STATUS_NOT_SENT == status ? stringNotSent : STATUS_SENDING == status ? stringSending : STATUS_SENT == status ? stringSent : status;
        } else if (COLUMN_EMAIL_SUBJECT == columnIndex) {
            return emailBean.getSubject();
        } else if (COLUMN_EMAIL_MESSAGE == columnIndex) {
            return emailBean.getMessage();
        } else if (COLUMN_EMAIL_RECIPIENT == columnIndex) {
            return emailBean.getRecipient();
        } else if (COLUMN_EMAIL_ATTACHMENT == columnIndex) {
            return emailBean.getAttachment() == null ? null : emailBean.getAttachment().getName();
        } else {
            return null;
        }
    }
    
    /**
     * Checks the conditions again rather than trusting the action's enabled state, because the
     * file may have disappeared since. The desktop's default application opens the file, and any
     * failure is only logged.
     */
    private void doPreviewAttachment() {
        try {
            int index = emailTableSelectionModel.getMinSelectionIndex();
            if (index < 0 || index >= emailBeans.size()) {
                return;
            }
            EmailBean emailBean = emailBeans.get(index);
            File attachment = emailBean.getAttachment();
            if (attachment != null && attachment.exists() &&
                    Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                Desktop.getDesktop().open(attachment);
            }
        } catch (Throwable throwable) {
            LOG.error("error previewing attachment", throwable);
        }
    }
    
    private void doSendEmail() {
        // Does nothing if a send is already running, there are no rows, or any recipient fails
        // validation. Validation may change the selection and show a message before this returns.
        if (sendingEmail || emailBeans.isEmpty() || !validateEmails()) {
            return;
        } 
        // The flag is set on the event thread before the sending thread starts, so a second click
        // cannot pass the check above.
        sendingEmail = true;
        // Progress bar, disabled controls and cleared selection together lock the view. Clearing
        // the selection fires valueChanged, which empties the editors. resetEnablements then keeps
        // them read-only because sendingEmail is already true.
        adjustProgressBar(true, bundle.getString("STRING_EMAIL_SENDING"));
        resetEnablements(false);
        emailTableSelectionModel.clearSelection();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the worker thread and sends only rows still marked STATUS_NOT_SENT.
                    // After a failed run, a retry skips rows already sent. For example, if row 1
                    // of three fails, row 0 stays SENT and the next send covers rows 1 and 2.
                    for (int i = 0; i < emailBeans.size(); i++) {
                        EmailBean emailBean = emailBeans.get(i);
                        if (STATUS_NOT_SENT == emailBean.getStatus()) {
                            emailBean.setStatus(STATUS_SENDING);
                            fireStatusUpdated(i);
                            // If send throws, the loop stops here. Later rows are not attempted,
                            // and the catch below logs the failure without telling the user.
                            send(emailBean);
                            emailBean.setStatus(STATUS_SENT);
                            fireStatusUpdated(i);
                        } 
                    }
                    // Shows the success message and closes the view on the event thread. The
                    // worker waits until that message has been dismissed.
                    SwingUtilities.invokeAndWait(new Runnable() {
                        @Override
                        public void run() {
                            JOptionPane.showMessageDialog(EmailView.this, bundle.getString("MESSAGE_EMAIL_SENT"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
                            cleanUpAndDisposeContainer();
                        }
                    });
                } catch (Throwable throwable) {
                    LOG.error("error sending email", throwable);
                } finally {
                    // Runs after success and after failure alike. It clears the flag, hides the
                    // progress bar and re-enables controls. Any row not marked SENT goes back to
                    // NOT_SENT, including a row left at SENDING by a failed send.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            sendingEmail = false;
                            adjustProgressBar(false, null);
                            resetEnablements(true);
                            for (int i = 0; i < emailBeans.size(); i++) {
                                EmailBean emailBean = emailBeans.get(i);
                                if (STATUS_SENT != emailBean.getStatus()) {
                                    emailBean.setStatus(STATUS_NOT_SENT);
                                    emailTableModel.fireTableCellUpdated(i, COLUMN_EMAIL_STATUS);
                                }
                            }
                        }
                    });
                }
            }
            
            // Builds a new mail Session for each message from a copy of the system properties plus
            // the stored SMTP settings. The message carries a plain-text body part followed by one
            // part per existing attachment file.
            private void send(EmailBean emailBean) throws Throwable {
                // A copy of the JVM-wide system properties, so the SMTP settings written here apply
                // to this message only.
                Properties properties = new Properties();
                properties.putAll(System.getProperties());
                // The port and the two flags are stored as Integer and Boolean objects rather than
                // strings.
                properties.put("mail.smtp.host", smtpServerAddress);  
                properties.put("mail.smtp.port", smtpServerPort);
                properties.put("mail.smtp.auth", smtpServerAuthentication);
                properties.put("mail.smtp.ssl.enable", smtpServerSSL);
                // Gives the stored login name and password whenever the mail session asks for
                // credentials during sending.
                Authenticator authenticator = new Authenticator() {
                    @Override
                    protected PasswordAuthentication getPasswordAuthentication() {
                        return new PasswordAuthentication(emailUserName, emailPassword);
                    }                    
                };
                Session session = Session.getInstance(properties, authenticator);
                MimeMessage mimeMessage = new MimeMessage(session);
                // The address was already validated in showEmailDialog, so this check passes for
                // any view built there.
                if (EmailValidator.getInstance().isValid(emailAddress)) {
                    mimeMessage.setFrom(new InternetAddress(emailAddress));
                }
                // InternetAddress.parse accepts a comma-separated list, which matches the
                // separator that validateEmails splits on.
                mimeMessage.setRecipients(Message.RecipientType.TO, InternetAddress.parse(emailBean.getRecipient()));
                if (emailBean.getCc() != null && emailBean.getCc().trim().length() != 0) {
                    mimeMessage.setRecipients(Message.RecipientType.CC, InternetAddress.parse(emailBean.getCc().replace(';', ',')));
                }
                mimeMessage.setSubject(emailBean.getSubject());
                MimeBodyPart mimeBodyPart = new MimeBodyPart();
                mimeBodyPart.setText(emailBean.getMessage());
                Multipart multipart = new MimeMultipart();
                multipart.addBodyPart(mimeBodyPart);
                // Null or missing files are skipped without any notice, so a message can go out
                // with fewer attachments than listed.
                for (File attachment : emailBean.getAttachments()) {
                    if (attachment != null && attachment.exists()) {
                        MimeBodyPart fileMimeBodyPart = new MimeBodyPart();
                        fileMimeBodyPart.attachFile(attachment);
                        multipart.addBodyPart(fileMimeBodyPart);
                    }
                }
                mimeMessage.setContent(multipart);
                mimeMessage.setSentDate(new Date());
                // Transport.send connects, delivers and closes. Any MessagingException it throws
                // propagates up to run's catch block.
                Transport.send(mimeMessage);
            }
        });
        thread.start();
    }
    
    /**
     * The worker thread posts status repaints to the event thread instead of firing model events
     * itself.
     */
    private void fireStatusUpdated(final int row) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                emailTableModel.fireTableCellUpdated(row, COLUMN_EMAIL_STATUS);
            }
        });
    }
    
    /**
     * Closing is refused while a send is running. Otherwise, if any row is not marked SENT, the
     * user must confirm. Only YES_OPTION (0) closes the view. No, or closing the confirm box (-1),
     * keeps the dialog open.
     */
    private void doCancel() {
        if (sendingEmail) {
            JOptionPane.showMessageDialog(EmailView.this, 
                    bundle.getString("MESSAGE_EMAIL_SENDING"), suggestedTitle, JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        boolean emailNotSent = false;
        for (EmailBean emailBean : emailBeans) {
            if (STATUS_SENT != emailBean.getStatus()) {
                emailNotSent = true;
                break;
            }
        }
        if (emailNotSent) {
            int decision = JOptionPane.showConfirmDialog(this, 
                    bundle.getString("MESSAGE_CONFIRM_EXIT_EMAIL"),
                    suggestedTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (0 != decision) {
                return;
            }
        }
        // The inherited View method takes over closing the container, which lets the modal
        // setVisible call in showEmailDialog return.
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        //<editor-fold defaultstate="collapsed" desc="Generated Code">                          
        tableViewPlaceHolder = new javax.swing.JLabel();
        separator1 = new javax.swing.JSeparator();
        mailPanel = new javax.swing.JPanel();
        dummyLabel1 = new javax.swing.JLabel();
        recipientLabel = new javax.swing.JLabel();
        recipientTextField = new javax.swing.JTextField();
        attachmentLabel = new javax.swing.JLabel();
        attachmentTextField = new javax.swing.JTextField();
        previewAttachmentButton = new javax.swing.JButton();
        subjectLabel = new javax.swing.JLabel();
        subjectTextField = new javax.swing.JTextField();
        messageLabel = new javax.swing.JLabel();
        messageScrollPane = new javax.swing.JScrollPane();
        messageTextArea = new javax.swing.JTextArea();
        dummyLabel2 = new javax.swing.JLabel();
        separator2 = new javax.swing.JSeparator();
        progressBar = new javax.swing.JProgressBar();
        sendEmailButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        dummyLabel3 = new javax.swing.JLabel();

        // Background colour of the whole view. The child panel and buttons are set non-opaque, so
        // this colour shows through them.
        setBackground(new java.awt.Color(255, 204, 204));

        // Only a layout slot. postInit replaces this label with the real table view.
        tableViewPlaceHolder.setText("[TABLE VIEW PLACE HOLDER]");

        mailPanel.setOpaque(false);

        recipientLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        recipientLabel.setText("Recipient:");

        attachmentLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        attachmentLabel.setText("Attachment:");

        // Read-only because the attachment cannot be changed here. synchTextComponents only
        // displays its path.
        attachmentTextField.setEditable(false);

        previewAttachmentButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/shortcut16.png"))); // NOI18N
        previewAttachmentButton.setText("Preview");
        previewAttachmentButton.setFocusPainted(false);
        previewAttachmentButton.setOpaque(false);

        subjectLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        subjectLabel.setText("Subject:");

        messageLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        messageLabel.setText("Message:");

        messageTextArea.setColumns(20);
        messageTextArea.setRows(5);
        messageScrollPane.setViewportView(messageTextArea);

        javax.swing.GroupLayout mailPanelLayout = new javax.swing.GroupLayout(mailPanel);
        mailPanel.setLayout(mailPanelLayout);
        mailPanelLayout.setHorizontalGroup(
            mailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(dummyLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(mailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(attachmentLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(messageLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(subjectLabel, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(recipientLabel, javax.swing.GroupLayout.Alignment.TRAILING))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(subjectTextField)
                    .addComponent(messageScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 466, Short.MAX_VALUE)
                    .addGroup(mailPanelLayout.createSequentialGroup()
                        .addComponent(attachmentTextField)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(previewAttachmentButton))
                    .addComponent(recipientTextField))
                .addContainerGap())
        );
        mailPanelLayout.setVerticalGroup(
            mailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(mailPanelLayout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(recipientTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recipientLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(previewAttachmentButton)
                    .addComponent(attachmentTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(attachmentLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(subjectLabel)
                    .addComponent(subjectTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mailPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(messageLabel)
                    .addComponent(messageScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dummyLabel2)
                .addGap(0, 0, 0))
        );

        // Gives the recipient, attachment and subject rows the same height, including the Preview
        // button.
        mailPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {attachmentTextField, previewAttachmentButton, recipientTextField, subjectTextField});

        // A thin fixed preferred size keeps the bar from stretching the button row.
        progressBar.setPreferredSize(new java.awt.Dimension(150, 14));

        sendEmailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/email16.png"))); // NOI18N
        sendEmailButton.setText("Send");
        sendEmailButton.setFocusPainted(false);
        sendEmailButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(sendEmailButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)
                .addContainerGap())
            .addComponent(separator2, javax.swing.GroupLayout.Alignment.TRAILING)
            .addComponent(tableViewPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(mailPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(separator1)
        );

        // Send and Cancel share one width regardless of their label lengths.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {cancelButton, sendEmailButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(tableViewPlaceHolder, javax.swing.GroupLayout.DEFAULT_SIZE, 206, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(mailPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(sendEmailButton)
                    .addComponent(cancelButton)
                    .addComponent(progressBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel3))
        );

        // The progress bar and the two buttons share one height, so the bottom row stays aligned.
        layout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {cancelButton, progressBar, sendEmailButton});

    }// </editor-fold>                        


    // Variables declaration - do not modify                     
    private javax.swing.JLabel attachmentLabel;
    private javax.swing.JTextField attachmentTextField;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    private javax.swing.JLabel dummyLabel3;
    private javax.swing.JPanel mailPanel;
    private javax.swing.JLabel messageLabel;
    private javax.swing.JScrollPane messageScrollPane;
    private javax.swing.JTextArea messageTextArea;
    private javax.swing.JButton previewAttachmentButton;
    private javax.swing.JProgressBar progressBar;
    private javax.swing.JLabel recipientLabel;
    private javax.swing.JTextField recipientTextField;
    private javax.swing.JButton sendEmailButton;
    private javax.swing.JSeparator separator1;
    private javax.swing.JSeparator separator2;
    private javax.swing.JLabel subjectLabel;
    private javax.swing.JTextField subjectTextField;
    /**
     * Replaced in the layout by postInit, so after construction it is no longer shown.
     */
    private javax.swing.JLabel tableViewPlaceHolder;
    // End of variables declaration                   

    private class IconTableCellRenderer extends TableViewTableCellRenderer {

        /**
         * Builds on the base renderer's output and then adds icons. Attachment cells show a
         * file-type icon next to the file name. Status cells show only an icon and no text.
         */
        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Reads the bean by the row index the table passes in, which matches the model row
            // because the model is backed directly by this list.
            EmailBean emailBean = emailBeans.get(row);
            if (COLUMN_EMAIL_ATTACHMENT == column) {
                File attachment = emailBean.getAttachment();
                if (attachment == null) {
                    ((JLabel) this).setIcon(null);
                } else {
                    // The match ignores case because both sides are upper-cased, and it ignores
                    // surrounding spaces in the path. For example, "Report.PDF " gets the PDF icon
                    // and "a.docx" gets the DOC icon. Any other extension gets the generic icon.
                    String smoothedPath = attachment.getPath().trim();
                    ((JLabel) this).setIcon(smoothedPath.toUpperCase().endsWith(".doc".toUpperCase()) || smoothedPath.toUpperCase().endsWith(".docx".toUpperCase()) ? 
                            ICON_FILE_DOC : smoothedPath.toUpperCase().endsWith(".xls".toUpperCase()) || smoothedPath.toUpperCase().endsWith(".xlsx".toUpperCase()) ?
                            ICON_FILE_XLS : smoothedPath.toUpperCase().endsWith(".pdf".toUpperCase()) ?
                            ICON_FILE_PDF : ICON_FILE_GENERIC);
                }
                ((JLabel) this).setHorizontalAlignment(SwingConstants.LEADING);
            } else if (COLUMN_EMAIL_STATUS == column) {
                ((JLabel) this).setIcon(STATUS_NOT_SENT == emailBean.getStatus() ? ICON_STATUS_NOT_SENT : STATUS_SENDING == emailBean.getStatus() ? ICON_STATUS_SENDING : STATUS_SENT == emailBean.getStatus() ? ICON_STATUS_SENT : null);
                ((JLabel) this).setText(null);
                ((JLabel) this).setHorizontalAlignment(SwingConstants.CENTER);
            }
            // The renderer returns itself, so its icon and alignment are set again on every call
            // and never carry over from another cell.
            return this;
        }        
    }
    
    private static final Log LOG = LogFactory.getLog(EmailView.class);
    /**
     * Preferred size of the whole view, applied in postInit before the dialog is packed.
     */
    private static final Dimension PREFERRED_SIZE = new Dimension(550, 500);
    /**
     * Recipient separator used by validateEmails. InternetAddress.parse in send also accepts
     * commas.
     */
    private static final String EMAIL_ADDRESS_SEPARATOR = ",";
    private static final Icon ICON_FILE_GENERIC = new ImageIcon(EmailView.class.getResource("/com/solrolin/epbtls/internal/resources/file16.png"));
    private static final Icon ICON_FILE_PDF = new ImageIcon(EmailView.class.getResource("/com/solrolin/epbtls/internal/resources/mimepdf16.png"));    
    private static final Icon ICON_FILE_XLS = new ImageIcon(EmailView.class.getResource("/com/solrolin/epbtls/internal/resources/mimexls16.png"));    
    private static final Icon ICON_FILE_DOC = new ImageIcon(EmailView.class.getResource("/com/solrolin/epbtls/internal/resources/mimedoc16.png"));    
    private static final Icon ICON_STATUS_NOT_SENT = new ImageIcon(EmailView.class.getResource("/com/solrolin/epbtls/internal/resources/email16.png"));
    private static final Icon ICON_STATUS_SENDING = new ImageIcon(EmailView.class.getResource("/com/solrolin/epbtls/internal/resources/process16.png"));
    private static final Icon ICON_STATUS_SENT = new ImageIcon(EmailView.class.getResource("/com/solrolin/epbtls/internal/resources/done16.png"));
    private static final int STATUS_COLUMN_WIDTH = 25;
    /**
     * Must stay equal to the number of distinct column indices below (0 to 4), since the table
     * model reports it as its column count.
     */
    private static final int COLUMN_COUNT = 5;
    private static final int COLUMN_EMAIL_STATUS = 0;
    private static final int COLUMN_EMAIL_RECIPIENT = 1;
    private static final int COLUMN_EMAIL_ATTACHMENT = 2;
    /**
     * Message and subject model indices are in the reverse of their display order. setupColumns
     * places subject before message.
     */
    private static final int COLUMN_EMAIL_MESSAGE = 3;
    private static final int COLUMN_EMAIL_SUBJECT = 4;
    /**
     * Status codes compared against EmailBean.getStatus(). Only rows at STATUS_NOT_SENT are sent,
     * and any row not at STATUS_SENT makes doCancel ask for confirmation.
     */
    private static final int STATUS_NOT_SENT = 0;
    private static final int STATUS_SENDING = 1;
    private static final int STATUS_SENT = 2;
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final String emailUserName;
    private final String emailPassword;
    private final String emailAddress;
    private final String smtpServerAddress;
    private final int smtpServerPort;
    private final boolean smtpServerAuthentication;
    private final boolean smtpServerSSL;
    private final String suggestedTitle;
    private final ApplicationHome clientApplicationHome;
    /**
     * This view's own list of the caller's bean objects. The event thread reads and edits it, and
     * the sending worker thread also reads it and changes bean statuses.
     */
    private final List<EmailBean> emailBeans = new ArrayList<EmailBean>();
    private final View emailTableView;
    private final String stringNotSent;
    private final String stringSending;
    private final String stringSent;
    /**
     * Backed directly by emailBeans. All fire calls on it are made on the event thread.
     */
    private final AbstractTableModel emailTableModel;
    private final DefaultTableColumnModel emailTableColumnModel = new DefaultTableColumnModel();
    /**
     * Shared by the table view and this class. Its min selection index is this class's notion of
     * the current row.
     */
    private final DefaultListSelectionModel emailTableSelectionModel = new DefaultListSelectionModel();
    /**
     * Compared by identity in updateEmailBean to tell which bean field an edit belongs to.
     */
    private final PlainDocument recipientDocument = new PlainDocument();
    private final PlainDocument subjectDocument = new PlainDocument();
    private final PlainDocument messageDocument = new PlainDocument();
    /**
     * A single instance is installed on both the status and the attachment column.
     */
    private final IconTableCellRenderer iconTableCellRenderer = new IconTableCellRenderer();
    private final Action previewAttachmentAction;
    private final Action sendEmailAction;
    private final Action cancelAction;
    /**
     * Read and written only on the event thread.
     */
    private boolean sendingEmail = false;
    
    /**
     * Stand-alone launcher. It sets up logging, the look and feel, bean converters, system
     * properties and the shared session values, then opens the dialog with three sample emails.
     */
    public static void main(String[] args) throws Throwable {
        System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.SimpleLog");
        System.setProperty("org.apache.commons.logging.simplelog.defaultlog", "debug");
        System.setProperty("org.apache.commons.logging.simplelog.log.org.apache.commons.beanutils", "fatal");
        System.setProperty("org.apache.commons.logging.simplelog.log.com.epb.framework.Block", "error");
        // Look-and-feel overrides set before setLookAndFeel, for table row shading, focus border
        // and tab insets.
        UIManager.put("Table.alternateRowColor", new Color(222, 222, 222));
        UIManager.put("Table.focusCellHighlightBorder", BorderFactory.createLineBorder(Color.WHITE));
        UIManager.put("TabbedPane.tabInsets", new Insets(2, 0, 0, 8));
        UIManager.put("TabbedPane.selectedTabInsets", new Insets(2, 0, 0, 8));
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        // Registers converters built with a null default, so a failed conversion yields null
        // instead of throwing.
        ConvertUtils.register(new DateConverter(null), Date.class);
        ConvertUtils.register(new ByteConverter(null), Byte.class);
        ConvertUtils.register(new ShortConverter(null), Short.class);
        ConvertUtils.register(new IntegerConverter(null), Integer.class);
        ConvertUtils.register(new LongConverter(null), Long.class);
        ConvertUtils.register(new FloatConverter(null), Float.class);
        ConvertUtils.register(new DoubleConverter(null), Double.class);
        ConvertUtils.register(new BigDecimalConverter(null), BigDecimal.class);
        ConvertUtils.register(new BigIntegerConverter(null), BigInteger.class);
        ConvertUtils.register(new CharacterConverter(null), Character.class);
        System.setProperty("persistenceConfigFilePath", "d:\\sandbox\\persistence.properties");
        System.setProperty("importerCommittingThreadClassName", "com.solrolin.epbtls.framework.DefaultCommittingThread");
        System.setProperty("recordControlClassName", "com.solrolin.epbtls.framework.DefaultRecordControl");
        System.setProperty("remoteDataSourceClassName", "com.solrolin.epbtls.framework.DefaultRemoteDataSource");
        System.setProperty("appConfigFolderPath", "D:\\SANDBOX\\EPB\\Shell\\appcfg");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setDbType(0);
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setHomeName("EPB");
        EpbSharedObjects.setDbId("EPB");
        // Application context passed to showEmailDialog. Its user id selects the EP_USER row
        // holding the mail credentials.
        ApplicationHome applicationHome = new ApplicationHome("QUOT", "eng", "01", "01", "Admin");
        List<EmailBean> emailBeans = new ArrayList<EmailBean>();
        EmailBean emailBean = new EmailBean(new File("D:\\test.dat"));
        emailBean.setSubject("subject 1");
        emailBean.setMessage("message 1");
        emailBean.setRecipient("recipient@mail.example");
        emailBeans.add(emailBean);
        emailBean = new EmailBean(new File("C:\\Users\\Administrator\\Desktop\\Schedule.pdf"));
        emailBean.setSubject("subject 2");
        emailBean.setMessage("message 2");
        emailBean.setRecipient("recipient@mail.example");
        emailBeans.add(emailBean);
        // A bean without an attachment shows no attachment icon, and preview stays disabled for
        // that row.
        emailBean = new EmailBean((File) null);
        emailBean.setSubject("subject 3");
        emailBean.setMessage("message 3");
        emailBean.setRecipient("recipient@mail.example");
        emailBeans.add(emailBean);
        showEmailDialog("Suggested Title", applicationHome, emailBeans);
    }



}
