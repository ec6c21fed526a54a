/*
 * Shows a modal mail dialog that either displays an existing mail or builds an editable draft: a
 * new mail, or a reply, reply-all or forward of a source mail. The static entry point creates the
 * view. Its constructor copies the source into a private working copy, creates one Swing action
 * per toolbar command, builds the form, and then recovers the source or builds a draft according
 * to the opening type. Recipients are held twice: as user id lists, used for the send check and
 * the picker, and as display text in read-only fields, which is what gets saved. Saving, deleting
 * and marking as read are remote entity calls that count only when the response is both responsive
 * and positive, and sending also calls a web service with the record key. Each path that closes
 * the dialog ends in the inherited cleanUpAndDisposeContainer call.
 */
package com.bririren.start;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Formatting;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.MessageView;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.pst.entity.EpMail;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Panel holding the whole mail form. Its constructor is private, so instances come only from
 * showMailDialog. The actions built in the constructor drive every change, and resetEnablements
 * switches the form between a read-only view and an editable draft.
 */
class MailCompositionView extends View {
    
    /**
     * Opening types passed to showMailDialog and createNewMail. Recover shows the source mail as
     * it is; the others build a fresh draft. createNewMail treats any value other than new, reply
     * and reply-all like forward.
     */
    public static final int OPEN_TYPE_RECOVER = 0;
    public static final int OPEN_TYPE_NEW = 1;
    public static final int OPEN_TYPE_REPLY = 2;
    public static final int OPEN_TYPE_REPLY_ALL = 3;
    public static final int OPEN_TYPE_FORWARD = 4;
    
    /**
     * Builds the view, puts it in a modal, ownerless dialog titled from the start bundle, and
     * shows it centred on screen. Because the dialog is modal, setVisible blocks until the view
     * disposes its container. The method is synchronized on the class and holds the lock while the
     * dialog is open, so a caller on another thread waits until the first dialog closes.
     */
    public static synchronized void showMailDialog(ApplicationHome applicationHome, EpMail epMail, int openingType) {
        final MailCompositionView mailView = new MailCompositionView(applicationHome, epMail, openingType);
        ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
        final javax.swing.JDialog dialog = new javax.swing.JDialog((Frame) null,  bundle.getString("STRING_MAIL"), true);
        // The window's close button does nothing by itself; the listener below routes it to
        // doExit. That way an unsaved draft still asks for confirmation and a new source mail is
        // still marked as read.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                mailView.doExit();
            }
        });
        dialog.getContentPane().add(mailView);
        // pack sizes the dialog from the layout's preferred sizes before centring, because
        // setLocationRelativeTo(null) uses the current size. Examples are the 800 toolbar width
        // and the 736 and 452 hints in initComponents.
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }
    
    /**
     * Empties both recipient id lists; no Swing component or mail bean is touched here.
     */
    @Override
    public void cleanup() {
        toUserIds.clear();
        ccUserIds.clear();
    }
    
    /** Creates new form MailCompositionView */
    private MailCompositionView(ApplicationHome clientApplicationHome, EpMail clientEpMail, int openingType) {
        // Field initializers, including the resource bundle and the empty working copy, run before
        // this body, so bundle is ready for the action names built below.
        this.clientApplicationHome = clientApplicationHome;
        this.clientEpMail = clientEpMail;
        this.openingType = openingType;
        // The working copy starts as a property copy of the source mail. recoverSourceMail and
        // createNewMail copy from the source again anyway, so a failed copy here is only logged.
        if (this.clientEpMail != null) {
            try {
                BeanUtils.copyProperties(currentEpMail, this.clientEpMail);
            } catch (Throwable t) {
                LOG.error("error copying bean", t);
            }
        }
        
        // Each action takes its label from the start bundle and its icon from the class path.
        // postInit later binds these actions to the buttons, and Swing then shows the action's
        // label and icon in place of the text and icons set in initComponents.
        replyMailAction = new AbstractAction(bundle.getString("ACTION_REPLY_MAIL"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/reply16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doReply();
            }
        };
        
        replyAllMailAction = new AbstractAction(bundle.getString("ACTION_REPLY_ALL_MAIL"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/replyall16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doReplyAll();
            }
        };
        
        forwardMailAction = new AbstractAction(bundle.getString("ACTION_FORWARD_MAIL"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/forward16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doForward();
            }
        };
        
        deleteMailAction = new AbstractAction(bundle.getString("ACTION_DELETE_MAIL"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/delete16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doDelete();
            }
        };
        
        discardAction = new AbstractAction(bundle.getString("ACTION_DISCARD"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/revert16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doDiscard();
            }
        };
        
        sendAction = new AbstractAction(bundle.getString("ACTION_SEND"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/email16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSend();
            }
        };
        
        saveAction = new AbstractAction(bundle.getString("ACTION_SAVE"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/save16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSave();
            }
        };
        
        exitAction = new AbstractAction(bundle.getString("ACTION_EXIT"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/exit16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };
        
        // The To and CC picker actions share one icon and differ only in which list
        // doSelectContacts fills.
        selectToAction = new AbstractAction(bundle.getString("ACTION_SELECT_TO"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/find16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectContacts(true);
            }
        };
        
        selectCcAction = new AbstractAction(bundle.getString("ACTION_SELECT_CC"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/find16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectContacts(false);
            }
        };
        
        // Order matters: the components must exist before postInit binds actions to them and fills
        // the fields.
        initComponents();
        postInit();
    }
    
    private void postInit() {
        // The message area's font is one point larger than the subject field's: a 12-point subject
        // font gives a 13-point message font.
        messageTextArea.setFont(subjectTextField.getFont().deriveFont((float) subjectTextField.getFont().getSize() + 1));
        
        // Only the picker actions get tooltips, because their buttons hide the action text and
        // show just the icon.
        putActionValues(selectToAction);
        putActionValues(selectCcAction);
        
        replyMailButton.setAction(replyMailAction);
        replyAllMailButton.setAction(replyAllMailAction);
        forwardMailButton.setAction(forwardMailAction);
        deleteMailButton.setAction(deleteMailAction);
        cancelButton.setAction(discardAction);
        sendButton.setAction(sendAction);
        saveButton.setAction(saveAction);
        exitButton.setAction(exitAction);
        selectToButton.setAction(selectToAction);
        selectCcButton.setAction(selectCcAction);
        
        // Escape anywhere in the focused window runs exitAction, the same path as the Exit button
        // and the window close button.
        getActionMap().put("escape", exitAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        
        // Recover shows the source as it stands; any other opening type builds a new draft from
        // it.
        if (OPEN_TYPE_RECOVER == openingType) {
            recoverSourceMail();
        } else {
            createNewMail(openingType);
        }
    }
    
    /**
     * Copies the action's name into both description keys. Swing shows SHORT_DESCRIPTION as the
     * tooltip of a button bound to the action.
     */
    private void putActionValues(Action action) {
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        action.putValue(Action.LONG_DESCRIPTION, action.getValue(Action.NAME));
    }
    
    /**
     * Reloads the working copy from the source mail, or from a blank EpMail when there is none,
     * and shows it. The form is read-only unless the status is unsent, so a saved draft reopens
     * editable. A null status is not equal to unsent and so opens read-only. Used at opening and
     * by discard.
     */
    private void recoverSourceMail() {
        try {
            if (clientEpMail == null) {
                EpMail emptyEpMail = new EpMail();
                BeanUtils.copyProperties(currentEpMail, emptyEpMail);
            } else {
                BeanUtils.copyProperties(currentEpMail, clientEpMail);
            }
            
            subjectTextField.setText(currentEpMail.getSubject());
            messageTextArea.setText(currentEpMail.getMessage());
            // Saved lists hold display text, such as ids with bracketed names. setupContacts
            // parses that text back into ids and redraws the field.
            setupContacts(true, currentEpMail.getToList());
            setupContacts(false, currentEpMail.getCcList());
            resetEnablements(!STATUS_FLG_UNSENT.equals(currentEpMail.getStatusFlg()));
        } catch (Throwable t) {
            LOG.error("error recovering source mail", t);
        }
    }
    
    /**
     * Builds an editable draft from the source mail, or from scratch when there is none. It runs
     * at opening and also from the reply, reply-all and forward actions of a mail shown read-only.
     * The working copy is flagged new, and the form always ends editable.
     */
    private void createNewMail(int openingType) {
        try {
            if (clientEpMail == null) {
                EpMail emptyEpMail = new EpMail();
                BeanUtils.copyProperties(currentEpMail, emptyEpMail);
            } else {
                BeanUtils.copyProperties(currentEpMail, clientEpMail);
                // Clearing the record key makes the next save create a separate record instead of
                // overwriting the source. doExit also uses the null key to ask for confirmation
                // before closing.
                currentEpMail.setRecKey(null);
            }
            
            // saveMail replaces this flag with the unsent flag before pushing.
            currentEpMail.setStatusFlg(STATUS_FLG_NEW);
            
            String subject;
            String message;
            // A new mail starts empty. setupContacts with no lists clears the ids and leaves each
            // field holding an empty string.
            if (OPEN_TYPE_NEW == openingType) {
                subject = EMPTY_STRING;
                message = EMPTY_STRING;
                setupContacts(true);
                setupContacts(false);
            } else {
                // Every type except new quotes the source below three blank lines. The quote is
                // the message prefix, a colon, and an underscore divider line. Then come
                // bundle-labelled lines for sender, send time, To, CC and subject, each followed
                // by its value. A blank line and the original body end it. Missing values become
                // empty strings, and the send date uses the shared timestamp format.
                message = "\n\n\n" + messagePrefix + COLON + MESSAGE_DIVIDER + LINE_FEED + bundle.getString("STRING_MAIL_FROM") + COLON + (currentEpMail.getFromUserId() == null ? EMPTY_STRING : currentEpMail.getFromUserId()) + LINE_FEED + bundle.getString("STRING_MAIL_SEND_AT") + COLON + (currentEpMail.getSendDate() == null ? EMPTY_STRING : Formatting.getTimestampFormatInstance().format(currentEpMail.getSendDate())) + LINE_FEED + bundle.getString("STRING_MAIL_TO") + COLON + (currentEpMail.getToList() == null ? EMPTY_STRING : currentEpMail.getToList()) + LINE_FEED + bundle.getString("STRING_MAIL_CC") + COLON + (currentEpMail.getCcList() == null ? EMPTY_STRING : currentEpMail.getCcList()) + LINE_FEED + bundle.getString("STRING_MAIL_SUBJECT") + COLON + (currentEpMail.getSubject() == null ? EMPTY_STRING : currentEpMail.getSubject()) + LINE_FEED + LINE_FEED + (currentEpMail.getMessage() == null ? EMPTY_STRING : currentEpMail.getMessage());
                if (OPEN_TYPE_REPLY == openingType) {
                    subject = replyPrefix + COLON + (currentEpMail.getSubject() == null ? EMPTY_STRING : currentEpMail.getSubject());
                    // Reply addresses only the source sender and clears the CC field.
                    setupContacts(true, currentEpMail.getFromUserId());
                    setupContacts(false);
                } else if (OPEN_TYPE_REPLY_ALL == openingType) {
                    subject = replyPrefix + COLON + (currentEpMail.getSubject() == null ? EMPTY_STRING : currentEpMail.getSubject());
                    // Reply-all merges the sender with the original To list, dropping repeated
                    // ids, and keeps the original CC list. No id is filtered out, so the current
                    // user stays a recipient if it appears in those lists.
                    setupContacts(true, currentEpMail.getFromUserId(), currentEpMail.getToList());
                    setupContacts(false, currentEpMail.getCcList());
                } else if (OPEN_TYPE_FORWARD == openingType) {
                    subject = forwardPrefix + COLON + (currentEpMail.getSubject() == null ? EMPTY_STRING : currentEpMail.getSubject());
                    setupContacts(true);
                    setupContacts(false);
                } else {
                    subject = forwardPrefix + COLON + (currentEpMail.getSubject() == null ? EMPTY_STRING : currentEpMail.getSubject());
                    setupContacts(true);
                    setupContacts(false);
                }
            }
            
            subjectTextField.setText(subject);
            messageTextArea.setText(message);
            // Whatever state the form was in before, a draft always ends editable.
            resetEnablements(false);
        } catch (Throwable t) {
            LOG.error("error recovering source mail", t);
        }
    }
    
    /**
     * Rebuilds one recipient list and its field from comma-separated lists. Each entry's id is the
     * text before its first bracket, trimmed; blank and repeated ids are skipped. Each kept id is
     * shown with its looked-up user name in brackets when the lookup returns a non-blank name.
     * Example: lists "u1 [Name1] ,u2" and "u1" yield ids u1 and u2, and the text u1[Name1],u2 when
     * only u1 has a name.
     */
    private void setupContacts(boolean forToList, String... legacyContactLists) {
        List<String> userIds = forToList ? toUserIds : ccUserIds;
        JTextField textField = forToList ? toTextField : ccTextField;
        
        // Clearing first makes every call a full replacement rather than an append.
        userIds.clear();
        textField.setText(null);
        
        // Only an explicitly null array stops here. A call with no lists passes an empty array,
        // skips the loop, and leaves an empty string in the field.
        if (legacyContactLists == null) {
            return;
        }
        
        StringBuilder stringBuilder = new StringBuilder();
        
        for (String legacyContactList : legacyContactLists) {
            if (legacyContactList != null) {
                String[] legacyContacts = legacyContactList.split(CONTACT_SEPARATOR);
                for (String legacyContact : legacyContacts) {
                    String userId;
                    // Saved text carries the user name in brackets after the id. Only the id part
                    // is kept, so names never feed back into the id list.
                    if (legacyContact.contains(LEFT_SQUARE_BRACKET)) {
                        userId = legacyContact.substring(0, legacyContact.indexOf(LEFT_SQUARE_BRACKET)).trim();
                    } else {
                        userId = legacyContact.trim();
                    }
                    // Null lists are already skipped above. An empty id comes from consecutive
                    // commas, a trailing blank entry, or an entry that starts with a bracket.
                    if (userId.isEmpty() || userIds.contains(userId)) {
                        continue;
                    }
                    
                    userIds.add(userId);
                    
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append(CONTACT_SEPARATOR);
                    }
                    
                    stringBuilder.append(userId);
                    
                    // One name lookup per kept id, run on the calling thread, which is the event
                    // thread when triggered by an action.
                    String userName = EpbCommonQueryUtility.getUserName(userId);
                    if (userName != null && !userName.trim().isEmpty()) {
                        stringBuilder.append(LEFT_SQUARE_BRACKET);
                        stringBuilder.append(userName);
                        stringBuilder.append(RIGHT_SQUARE_BRACKET);
                    }
                }
            }
        }
        
        // The field is read-only, so this is the only source of its text. saveMail stores exactly
        // this display string as the list.
        textField.setText(stringBuilder.toString());
    }
    
    /**
     * Switches between read-only view (true) and editable draft (false). Reply, reply-all and
     * forward work only in view. Send, save, both pickers, and editing the subject and message
     * work only in a draft.
     */
    private void resetEnablements(boolean forView) {
        replyMailAction.setEnabled(forView);
        replyAllMailAction.setEnabled(forView);
        forwardMailAction.setEnabled(forView);
        // Delete is also allowed in a draft whose source mail is unsent or already deleted. A
        // draft with no source mail cannot be deleted.
        deleteMailAction.setEnabled(forView || (clientEpMail != null && (STATUS_FLG_UNSENT.equals(clientEpMail.getStatusFlg()) || STATUS_FLG_DELETED.equals(clientEpMail.getStatusFlg()))));
        // Discard needs a source to return to, and stays off when that source is itself an unsent
        // draft.
        discardAction.setEnabled(!forView && clientEpMail != null && !STATUS_FLG_UNSENT.equals(clientEpMail.getStatusFlg()));
        sendAction.setEnabled(!forView);
        saveAction.setEnabled(!forView);
        selectToAction.setEnabled(!forView);
        selectCcAction.setEnabled(!forView);
        subjectTextField.setEditable(!forView);
        messageTextArea.setEditable(!forView);
    }
    
    /**
     * Flags the source mail as read on the server when its status is new. It changes a clone first
     * and sets the flag on the caller's bean only after a responsive, positive reply, so a failed
     * call leaves the source unchanged. Any exception, including one from cloning, is only logged.
     */
    private void markAsOpened() {
        try {
            if (clientEpMail == null) {
                return;
            }
            
            EpMail clientEpMailCopy = (EpMail) (BeanUtils.cloneBean(clientEpMail));
            
            // Mail with any other status is left alone, so only a close while the source is still
            // new sends an update.
            if (!STATUS_FLG_NEW.equals(clientEpMailCopy.getStatusFlg())) {
                return;
            }
            
            clientEpMailCopy.setStatusFlg(STATUS_FLG_READ);
            // Unlike saveMail, this uses importEntities with the entity name derived from EpMail's
            // simple class name and an empty string array. The response checks below also pass an
            // extra false argument.
            Properties responseProperties = EPBRemoteFunctionCall.importEntities(clientApplicationHome.getCharset(), clientApplicationHome.getAppCode(), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), StyleConvertor.toDatabaseStyle(EpMail.class.getSimpleName()), new String[0], Arrays.<Object>asList(new Object[]{clientEpMailCopy}));
            if (EPBRemoteFunctionCall.isResponsive(responseProperties, false) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties, false)) {
                clientEpMail.setStatusFlg(STATUS_FLG_READ);
            } else {
                LOG.debug("failed to mark as opened");
            }
        } catch (Throwable t) {
            LOG.error("error marking as opened", t);
        }
    }
    
    /**
     * Writes the form into the working copy, flags it unsent and pushes it; returns true only on a
     * responsive, positive response. On success, the new key found in the response under the old
     * key's string replaces the working copy's key. On failure, the earlier status is restored and
     * the caller stays on the form. Exceptions are logged and count as failure.
     */
    private boolean saveMail() {
        try {
            Character oldStatusFlg = currentEpMail.getStatusFlg();
            
            // The sender is always the current user, whatever the source mail held.
            currentEpMail.setFromUserId(clientApplicationHome.getUserId());
            // The stored lists are the display text of the read-only fields, bracketed names
            // included.
            currentEpMail.setToList(toTextField.getText());
            currentEpMail.setCcList(ccTextField.getText());
            currentEpMail.setSubject(subjectTextField.getText());
            currentEpMail.setMessage(messageTextArea.getText());
            currentEpMail.setStatusFlg(STATUS_FLG_UNSENT);
            
            // a negative temporary key is replaced by the server-assigned one after pushing
            BigDecimal oldRecKey;
            if (currentEpMail.getRecKey() == null) {
                // Negating the current time in milliseconds gives a key below zero that differs
                // between saves made in different milliseconds, for example -1234567890123.
                oldRecKey = new BigDecimal(-1L * System.currentTimeMillis());
                currentEpMail.setRecKey(oldRecKey);
            } else {
                oldRecKey = currentEpMail.getRecKey();
            }
            
            Properties responseProperties = EPBRemoteFunctionCall.pushEntities(clientApplicationHome.getCharset(), clientApplicationHome.getAppCode(), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), Arrays.<Object>asList(new Object[]{currentEpMail}));
            if (EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                // The response maps the old key's string to the new key, for example
                // "-1234567890123" to "42". When it has no such entry, the current key is kept.
                String newRecKeyString = (String) (responseProperties.get(oldRecKey.toString()));
                if (newRecKeyString != null) {
                    currentEpMail.setRecKey(new BigDecimal(newRecKeyString));
                }
                return true;
            } else {
                currentEpMail.setStatusFlg(oldStatusFlg);
                return false;
            }
        } catch (Throwable t) {
            LOG.error("error saving mail", t);
            return false;
        }
    }
    
    /**
     * Reply, reply-all and forward rebuild this same view as a draft. They quote the source mail
     * held in clientEpMail, not anything shown in the form.
     */
    private void doReply() {
        createNewMail(OPEN_TYPE_REPLY);
    }
    
    private void doReplyAll() {
        createNewMail(OPEN_TYPE_REPLY_ALL);
    }
    
    private void doForward() {
        createNewMail(OPEN_TYPE_FORWARD);
    }
    
    /**
     * Asks for confirmation, then deletes the mail. YES_OPTION and OK_OPTION share the value 0, so
     * answering yes passes the check. The dialog closes only on a responsive, positive response;
     * otherwise it stays open and shows nothing further.
     */
    private void doDelete() {
        try {
            int decision = JOptionPane.showConfirmDialog(MailCompositionView.this, bundle.getString("MESSAGE_CONFIRM_DELETE"), (String) deleteMailAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.OK_OPTION != decision) {
                return;
            }
            
            // an already deleted mail is removed for good, otherwise it is only flagged as deleted
            Properties responseProperties;
            // Two cases: a mail already flagged deleted is removed outright; any other mail is
            // only flagged deleted.
            if (STATUS_FLG_DELETED.equals(currentEpMail.getStatusFlg())) {      
                // The flat push sends an empty entity list with a condition on the key, for
                // example REC_KEY = 42.
                responseProperties = EPBRemoteFunctionCall.pushFlatEntities(clientApplicationHome.getCharset(), clientApplicationHome.getAppCode(), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), new ArrayList(), "EP_MAIL", "REC_KEY = " + currentEpMail.getRecKey());
            } else {
                // The working copy is flagged deleted and pushed the same way saveMail pushes it.
                currentEpMail.setStatusFlg(STATUS_FLG_DELETED);
                responseProperties = EPBRemoteFunctionCall.pushEntities(clientApplicationHome.getCharset(), clientApplicationHome.getAppCode(), clientApplicationHome.getOrgId(), clientApplicationHome.getLocId(), clientApplicationHome.getUserId(), Arrays.<Object>asList(new Object[]{currentEpMail}));
            }
            
            // Both checks must pass; otherwise the method returns and the dialog stays open.
            if (!(EPBRemoteFunctionCall.isResponsive(responseProperties) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties))) {
                return;
            }
            
            super.cleanUpAndDisposeContainer();
        } catch (Throwable t) {
            LOG.error("error deleting", t);
        }
    }
    
    /**
     * After confirmation, reloads the source mail and drops every edit. recoverSourceMail also
     * puts the form back into read-only view unless the source is unsent.
     */
    private void doDiscard() {
        int decision = JOptionPane.showConfirmDialog(MailCompositionView.this, bundle.getString("MESSAGE_CONFIRM_DISCARD"), (String) discardAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.OK_OPTION != decision) {
            return;
        }
        
        recoverSourceMail();
    }
    
    /**
     * Sending needs at least one To recipient; CC alone is not enough. The mail is saved first so
     * it has a server key, the web service is called with that key as a string, and the dialog
     * closes only when the returned message id is OK.
     */
    private void doSend() {
        if (toUserIds.isEmpty()) {
            JOptionPane.showMessageDialog(MailCompositionView.this, bundle.getString("MESSAGE_SELECT_CONTACTS"), (String) sendAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        
        if (!saveMail()) {
            return;
        }
        
        // Concatenating with the empty string gives the BigDecimal key's string form, for example
        // 42 becomes "42"; the site number and charset go along with it.
        ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeSendMail(currentEpMail.getRecKey() + EMPTY_STRING, clientApplicationHome.getCharset(), EpbSharedObjects.getSiteNum());
        // A null result gets a generic error dialog, and any message id other than OK is shown
        // with the service's formatted details. In both cases the mail stays saved as unsent and
        // the dialog stays open.
        if (returnValueManager == null) {
            JOptionPane.showMessageDialog(null, "Error calling web service", (String) sendAction.getValue(Action.NAME), JOptionPane.ERROR_MESSAGE);
            return;
        } else if (!"OK".equals(returnValueManager.getMsgID())) {
            MessageView.showMessageDialog((String) sendAction.getValue(Action.NAME), ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager), JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Saves and confirms. The form stays open and editable, and because the key is now set, doExit
     * no longer asks before closing.
     */
    private void doSave() {
        if (!saveMail()) {
            return;
        }
        
        JOptionPane.showMessageDialog(MailCompositionView.this, bundle.getString("MESSAGE_MAIL_SAVED"), (String) saveAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
    }
    
    /**
     * Closing path for the Exit button, Escape and the window close button. It asks for
     * confirmation only while the working copy has no record key, such as a reply or forward never
     * saved. It then marks the source as read if still new, and disposes the container.
     */
    private void doExit() {
        if (currentEpMail.getRecKey() == null) {
            int decision = JOptionPane.showConfirmDialog(MailCompositionView.this, bundle.getString("MESSAGE_CONFIRM_EXIT"), (String) discardAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.OK_OPTION != decision) {
                return;
            }
        }
        
        markAsOpened();
        super.cleanUpAndDisposeContainer();
    }
    
    /**
     * Opens the user picker for one list. The filter is prefilled with the current ids joined by
     * spaces, for example "u1 u2", and those ids are passed as preselected keys. A null result
     * leaves the list untouched. Otherwise the selection replaces the list through setupContacts,
     * which also drops repeats and looks up names.
     */
    private void doSelectContacts(boolean forToList) {
        List<String> userIds = forToList ? toUserIds : ccUserIds;
        
        StringBuilder stringBuilder = new StringBuilder();
        for (String userId : userIds) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(" ");
            }
            stringBuilder.append(userId);
        }
        String initialFilterString = stringBuilder.toString().trim();
        Object[] recoveringSelectionKeys = userIds.toArray();
        Object[] selections = LOVViewBuilder.showLOVDialog(forToList ? (String) selectToAction.getValue(Action.NAME) : (String) selectCcAction.getValue(Action.NAME), LOVBeanMarks.USERGRPVIEW(), new ValueContext[]{clientApplicationHome}, true, initialFilterString, recoveringSelectionKeys);
        if (selections == null) {
            return;
        }
        
        List<String> selectedUserIds = new ArrayList();
        for (Object selection : selections) {
            // Each selection is cast to String, so the picker must return user ids as strings.
            selectedUserIds.add((String) selection);
        }
        
        setupContacts(forToList, selectedUserIds.toArray(new String[0]));
        
        selectedUserIds.clear();
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Creates every form component. Texts and icons set here on buttons that get an action are
        // replaced when postInit binds those actions.
        toolBar = new javax.swing.JToolBar();
        replyMailButton = new javax.swing.JButton();
        replyAllMailButton = new javax.swing.JButton();
        forwardMailButton = new javax.swing.JButton();
        separator0 = new javax.swing.JToolBar.Separator();
        deleteMailButton = new javax.swing.JButton();
        separator1 = new javax.swing.JToolBar.Separator();
        cancelButton = new javax.swing.JButton();
        // The stretchable filler pushes Send, Save and Exit to the right end of the toolbar;
        // filler3 keeps an 8-pixel gap after Exit.
        filler1 = new javax.swing.Box.Filler(new java.awt.Dimension(0, 0), new java.awt.Dimension(0, 0), new java.awt.Dimension(32767, 0));
        sendButton = new javax.swing.JButton();
        separator2 = new javax.swing.JToolBar.Separator();
        saveButton = new javax.swing.JButton();
        separator3 = new javax.swing.JToolBar.Separator();
        exitButton = new javax.swing.JButton();
        filler3 = new javax.swing.Box.Filler(new java.awt.Dimension(8, 0), new java.awt.Dimension(8, 0), new java.awt.Dimension(8, 32767));
        separator = new javax.swing.JSeparator();
        contentPanel = new javax.swing.JPanel();
        dummyLabel1 = new javax.swing.JLabel();
        toLabel = new javax.swing.JLabel();
        toToolBar = new javax.swing.JToolBar();
        toTextField = new javax.swing.JTextField();
        selectToButton = new javax.swing.JButton();
        ccLabel = new javax.swing.JLabel();
        ccToolBar = new javax.swing.JToolBar();
        ccTextField = new javax.swing.JTextField();
        selectCcButton = new javax.swing.JButton();
        subjectLabel = new javax.swing.JLabel();
        subjectTextField = new javax.swing.JTextField();
        scrollPane = new javax.swing.JScrollPane();
        messageTextArea = new javax.swing.JTextArea();
        attachmentToolBar = new javax.swing.JToolBar();
        attachmentTextField = new javax.swing.JTextField();
        attachmentButton = new javax.swing.JButton();
        dummyLabel2 = new javax.swing.JLabel();
        
        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setOpaque(false);
        
        replyMailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/reply16.png"))); // NOI18N
        replyMailButton.setText("Reply");
        replyMailButton.setFocusPainted(false);
        replyMailButton.setFocusable(false);
        replyMailButton.setOpaque(false);
        toolBar.add(replyMailButton);
        
        replyAllMailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/replyall16.png"))); // NOI18N
        replyAllMailButton.setText("Reply All");
        replyAllMailButton.setFocusPainted(false);
        replyAllMailButton.setFocusable(false);
        replyAllMailButton.setOpaque(false);
        toolBar.add(replyAllMailButton);
        
        forwardMailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/forward16.png"))); // NOI18N
        forwardMailButton.setText("Forward");
        forwardMailButton.setFocusPainted(false);
        forwardMailButton.setFocusable(false);
        forwardMailButton.setOpaque(false);
        toolBar.add(forwardMailButton);
        toolBar.add(separator0);
        
        deleteMailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/delete16.png"))); // NOI18N
        deleteMailButton.setText("Delete");
        deleteMailButton.setFocusPainted(false);
        deleteMailButton.setFocusable(false);
        deleteMailButton.setOpaque(false);
        toolBar.add(deleteMailButton);
        toolBar.add(separator1);
        
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/revert16.png"))); // NOI18N
        cancelButton.setText("Discard");
        cancelButton.setFocusPainted(false);
        cancelButton.setFocusable(false);
        cancelButton.setOpaque(false);
        toolBar.add(cancelButton);
        toolBar.add(filler1);
        
        sendButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/email16.png"))); // NOI18N
        sendButton.setText("Send");
        sendButton.setFocusPainted(false);
        sendButton.setFocusable(false);
        sendButton.setOpaque(false);
        toolBar.add(sendButton);
        toolBar.add(separator2);
        
        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/save16.png"))); // NOI18N
        saveButton.setText("Save");
        saveButton.setFocusPainted(false);
        saveButton.setFocusable(false);
        saveButton.setOpaque(false);
        toolBar.add(saveButton);
        toolBar.add(separator3);
        
        exitButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/exit16.png"))); // NOI18N
        exitButton.setText("Exit");
        exitButton.setFocusPainted(false);
        exitButton.setFocusable(false);
        exitButton.setOpaque(false);
        toolBar.add(exitButton);
        toolBar.add(filler3);
        
        contentPanel.setOpaque(false);
        
        toLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        toLabel.setText("To:");
        
        toToolBar.setBorder(null);
        toToolBar.setFloatable(false);
        toToolBar.setRollover(true);
        toToolBar.setOpaque(false);
        
        // The recipient fields cannot be typed into. Only setupContacts sets their text, which
        // keeps the text in step with the id lists.
        toTextField.setEditable(false);
        toToolBar.add(toTextField);
        
        selectToButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/find16_2.png"))); // NOI18N
        selectToButton.setFocusPainted(false);
        selectToButton.setFocusable(false);
        selectToButton.setHideActionText(true);
        selectToButton.setOpaque(false);
        toToolBar.add(selectToButton);
        
        ccLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        ccLabel.setText("CC:");
        
        ccToolBar.setBorder(null);
        ccToolBar.setFloatable(false);
        ccToolBar.setRollover(true);
        ccToolBar.setOpaque(false);
        
        // Read-only for the same reason as the To field: its text must match ccUserIds.
        ccTextField.setEditable(false);
        ccToolBar.add(ccTextField);
        
        selectCcButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/find16_2.png"))); // NOI18N
        selectCcButton.setFocusPainted(false);
        selectCcButton.setFocusable(false);
        selectCcButton.setHideActionText(true);
        selectCcButton.setOpaque(false);
        ccToolBar.add(selectCcButton);
        
        subjectLabel.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        subjectLabel.setText("Subject:");
        
        messageTextArea.setColumns(20);
        // Word-wrapped lines avoid horizontal scrolling in the message area.
        messageTextArea.setLineWrap(true);
        messageTextArea.setRows(5);
        messageTextArea.setWrapStyleWord(true);
        scrollPane.setViewportView(messageTextArea);
        
        attachmentToolBar.setBorder(null);
        attachmentToolBar.setFloatable(false);
        attachmentToolBar.setRollover(true);
        attachmentToolBar.setOpaque(false);
        
        attachmentTextField.setEditable(false);
        attachmentTextField.setOpaque(false);
        attachmentToolBar.add(attachmentTextField);
        
        attachmentButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bririren/start/resource/attachment16.png"))); // NOI18N
        attachmentButton.setFocusPainted(false);
        attachmentButton.setFocusable(false);
        attachmentButton.setHideActionText(true);
        attachmentButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        attachmentButton.setOpaque(false);
        attachmentButton.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        attachmentToolBar.add(attachmentButton);
        
        // dummyLabel1 and dummyLabel2 are empty, full-width labels that only add space above the
        // recipients and below the attachment bar.
        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(dummyLabel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(dummyLabel2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(scrollPane)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(toLabel)
                .addComponent(ccLabel)
                .addComponent(subjectLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(toToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 736, Short.MAX_VALUE)
                .addComponent(ccToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(subjectTextField)))
                .addComponent(attachmentToolBar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
                );
        
        // Gives the three labels one common width so the fields line up.
        contentPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {ccLabel, subjectLabel, toLabel});
        
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(dummyLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(toLabel)
                .addComponent(toToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(ccLabel)
                .addComponent(ccToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                .addComponent(subjectTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(subjectLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 452, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(attachmentToolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dummyLabel2))
                );
        
        // Gives the two recipient bars, the subject field and the attachment bar one common
        // height.
        contentPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new java.awt.Component[] {attachmentToolBar, ccToolBar, subjectTextField, toToolBar});
        
        // The view stacks the toolbar, a separator and the content panel with zero gaps; only the
        // content panel grows vertically.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(toolBar, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addComponent(separator)
                .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(toolBar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                );
    }
    
    // Variables declaration
    private javax.swing.JButton attachmentButton;
    private javax.swing.JTextField attachmentTextField;
    private javax.swing.JToolBar attachmentToolBar;
    private javax.swing.JButton cancelButton;
    private javax.swing.JLabel ccLabel;
    private javax.swing.JTextField ccTextField;
    private javax.swing.JToolBar ccToolBar;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JButton deleteMailButton;
    private javax.swing.JLabel dummyLabel1;
    private javax.swing.JLabel dummyLabel2;
    private javax.swing.JButton exitButton;
    private javax.swing.Box.Filler filler1;
    private javax.swing.Box.Filler filler3;
    private javax.swing.JButton forwardMailButton;
    private javax.swing.JTextArea messageTextArea;
    private javax.swing.JButton replyAllMailButton;
    private javax.swing.JButton replyMailButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JButton selectCcButton;
    private javax.swing.JButton selectToButton;
    private javax.swing.JButton sendButton;
    private javax.swing.JSeparator separator;
    private javax.swing.JToolBar.Separator separator0;
    private javax.swing.JToolBar.Separator separator1;
    private javax.swing.JToolBar.Separator separator2;
    private javax.swing.JToolBar.Separator separator3;
    private javax.swing.JLabel subjectLabel;
    private javax.swing.JTextField subjectTextField;
    private javax.swing.JLabel toLabel;
    private javax.swing.JTextField toTextField;
    private javax.swing.JToolBar toToolBar;
    private javax.swing.JToolBar toolBar;
    // End of variables declaration
    
    private static final Log LOG = LogFactory.getLog(MailCompositionView.class);
    
    /**
     * Status flags held on EpMail. This class sets N on drafts, R through markAsOpened, U on save
     * and D on delete; S is declared with them.
     */
    private static final Character STATUS_FLG_NEW = 'N';
    private static final Character STATUS_FLG_READ = 'R';
    private static final Character STATUS_FLG_UNSENT = 'U';
    private static final Character STATUS_FLG_SENT = 'S';
    private static final Character STATUS_FLG_DELETED = 'D';
    
    private static final String EMPTY_STRING = "";
    /**
     * Joins a label or prefix to its value in subjects and quoted headers: the reply prefix, this
     * string, then the subject.
     */
    private static final String COLON = ": ";
    private static final String LINE_FEED = "\n";
    /**
     * Sets the quoted source apart with one underscore line that has a line feed on each side.
     */
    private static final String MESSAGE_DIVIDER = "\n____________________\n";
    
    /**
     * Contact list format: ids separated by commas, each optionally followed by a user name in
     * brackets.
     */
    private static final String CONTACT_SEPARATOR = ",";
    private static final String LEFT_SQUARE_BRACKET = "[";
    private static final String RIGHT_SQUARE_BRACKET = "]";
    
    /**
     * Loaded per instance from the start bundle with the application's bundle control. It must be
     * declared before the three prefixes below, which read from it during field initialization.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    private final String replyPrefix = bundle.getString("STRING_REPLY_PREFIX");
    private final String forwardPrefix = bundle.getString("STRING_FORWARD_PREFIX");
    private final String messagePrefix = bundle.getString("STRING_MESSAGE_PREFIX");
    
    /**
     * Working copy that this view edits and pushes. Apart from markAsOpened, the source mail is
     * only read.
     */
    private final EpMail currentEpMail = new EpMail();
    private final ApplicationHome clientApplicationHome;
    /**
     * Source mail passed in; may be null. It drives recover, discard, reply quoting and the delete
     * and discard enablement rules.
     */
    private final EpMail clientEpMail;
    private final int openingType;
    
    /**
     * Recipient ids in display order. setupContacts keeps them in step with toTextField and
     * ccTextField, and doSend checks the To list.
     */
    private final List<String> toUserIds = new ArrayList();
    private final List<String> ccUserIds = new ArrayList();
    
    /**
     * Assigned once in the constructor and shared by the buttons, the Escape binding and
     * resetEnablements, so disabling an action disables every control bound to it.
     */
    private final Action replyMailAction;
    private final Action replyAllMailAction;
    private final Action forwardMailAction;
    private final Action deleteMailAction;
    private final Action discardAction;
    private final Action sendAction;
    private final Action saveAction;
    private final Action exitAction;
    private final Action selectToAction;
    private final Action selectCcAction;
}
