/*
 * Shows a toolbar that switches a mail enquiry view among four boxes (inbox, draft, sent and
 * trash) and also offers new-mail and delete actions. The constructor builds one Action per
 * button, initComponents creates and lays out the widgets, and postInit then binds each Action to
 * its button, registers the panel as a value context on the enquiry and loads the inbox. Every box
 * change goes through doSwitch, whether it comes from a toggle or from switchMailBox. doSwitch
 * stores the box number in mailType and reruns the view's query. The panel exposes that number
 * through getContextValue under the id mailType. The constructor's order matters: postInit uses
 * the buttons that initComponents creates, so it must run after it.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class MailBoxPanel extends JPanel implements ValueContext {
    /**
     * The four box codes 0 to 3 are the only values switchMailBox accepts, and the only values the
     * toggle actions pass to doSwitch.
     */
    public static final int MAIL_TYPE_INBOX = 0;
    public static final int MAIL_TYPE_DRAFT = 1;
    public static final int MAIL_TYPE_SENT = 2;
    public static final int MAIL_TYPE_TRASH = 3;
    public static final String CONTEXT_NAME_MAIL_PANEL = MailBoxPanel.class.getName();
    public static final String VALUE_ID_MAIL_TYPE = "mailType";
    private static final Log LOG = LogFactory.getLog(MailBoxPanel.class);
    private final ResourceBundle bundle;
    private final Enquiry mailEnquiry;
    private final View mailEnquiryView;
    private final ApplicationHome clientApplicationHome;
    private final Action inboxAction;
    private final Action draftAction;
    private final Action sentAction;
    private final Action trashAction;
    private final Action newMailAction;
    private final Action deleteMailAction;
    /**
     * Holds the currently shown box. It starts at 0, which is MAIL_TYPE_INBOX, and it changes only
     * in doSwitch.
     */
    private int mailType;
    private ButtonGroup buttonGroup;
    private JButton deleteMailButton;
    private JToggleButton draftToggleButton;
    private JToggleButton inboxToggleButton;
    private JButton newMailButton;
    private JToggleButton sentToggleButton;
    private JToolBar.Separator separator2;
    private JToolBar.Separator separator3;
    private JToolBar toolBar;
    private JToggleButton trashToggleButton;

    /**
     * The actions are built before initComponents and postInit, because postInit attaches them to
     * the buttons. Each anonymous action captures this panel and calls doSwitch with its own box
     * code, so clicking Draft runs doSwitch(1).
     */
    MailBoxPanel(Enquiry mailEnquiry, View mailEnquiryView, ApplicationHome clientApplicationHome) {
        this.bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
        this.mailType = 0;
        this.mailEnquiry = mailEnquiry;
        this.mailEnquiryView = mailEnquiryView;
        this.clientApplicationHome = clientApplicationHome;
        inboxAction = new AbstractAction(bundle.getString("ACTION_INBOX"), new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/inbox16_2.png"))) {
            public void actionPerformed(ActionEvent e) {
                doSwitch(MAIL_TYPE_INBOX);
            }
        };
        draftAction = new AbstractAction(bundle.getString("ACTION_DRAFT"), new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/draft16_6.png"))) {
            public void actionPerformed(ActionEvent e) {
                doSwitch(MAIL_TYPE_DRAFT);
            }
        };
        sentAction = new AbstractAction(bundle.getString("ACTION_SENT"), new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/sent16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doSwitch(MAIL_TYPE_SENT);
            }
        };
        trashAction = new AbstractAction(bundle.getString("ACTION_TRASH"), new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/trash16_2.png"))) {
            public void actionPerformed(ActionEvent e) {
                doSwitch(MAIL_TYPE_TRASH);
            }
        };
        newMailAction = new AbstractAction(bundle.getString("ACTION_NEW_MAIL"), new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/new16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doNewMail();
            }
        };
        // Unlike the others, the delete action is its own class, bound to the mail enquiry view
        // with block index -1; the panel only hosts and exposes it.
        deleteMailAction = new DeleteMailAction(this.mailEnquiryView, -1);
        this.initComponents();
        // postInit must come last, because it needs both the actions above and the buttons created
        // by initComponents.
        this.postInit();
    }

    public String getConextName() {
        return CONTEXT_NAME_MAIL_PANEL;
    }

    /**
     * Answers only the id "mailType", with the current box boxed as an Integer. For example, after
     * switching to Sent it returns 2. Any other id, including null, gives null, since equals is
     * called on the constant.
     */
    public Object getContextValue(String valueId) {
        return VALUE_ID_MAIL_TYPE.equals(valueId) ? this.mailType : null;
    }

    public Action getNewMailAction() {
        return this.newMailAction;
    }

    public Action getDeleteMailAction() {
        return this.deleteMailAction;
    }

    /**
     * Lets other code select a box by number and keeps the toolbar in step. A number outside 0 to
     * 3 returns without changing the button or the view.
     */
    public void switchMailBox(int mailType) {
        JToggleButton button;
        if (MAIL_TYPE_INBOX == mailType) {
            button = this.inboxToggleButton;
        } else if (MAIL_TYPE_DRAFT == mailType) {
            button = this.draftToggleButton;
        } else if (MAIL_TYPE_SENT == mailType) {
            button = this.sentToggleButton;
        } else {
            if (MAIL_TYPE_TRASH != mailType) {
                return;
            }

            button = this.trashToggleButton;
        }

        // setSelected on a grouped toggle deselects the other three, but it fires no action event.
        // That is why doSwitch is called explicitly on the next line.
        button.setSelected(true);
        this.doSwitch(mailType);
    }

    private void postInit() {
        // setAction replaces the text and icon that initComponents set with the Action's Name and
        // SmallIcon. The labels then come from the start bundle rather than the fixed English
        // strings.
        this.inboxToggleButton.setAction(this.inboxAction);
        this.draftToggleButton.setAction(this.draftAction);
        this.sentToggleButton.setAction(this.sentAction);
        this.trashToggleButton.setAction(this.trashAction);
        this.newMailButton.setAction(this.newMailAction);
        this.deleteMailButton.setAction(this.deleteMailAction);
        // Registering before the first doSwitch puts the panel in the enquiry's contexts before
        // the initial inbox query runs.
        this.mailEnquiry.addValueContext(this);
        this.doSwitch(MAIL_TYPE_INBOX);
    }

    // remembers the selected box and re-runs the enquiry so the view reflects it
    private void doSwitch(int mailType) {
        // mailType is assigned before the query is rerun, so anything that reads the panel's
        // context value during that query already sees the new box.
        this.mailType = mailType;
        EnquiryViewBuilder.setSearchStyle(this.mailEnquiryView, 0);
        EnquiryViewBuilder.resetGenericSearch(this.mailEnquiryView);
        // The query is passed a fresh, empty set on every switch, so nothing carries over from the
        // previously shown box.
        EnquiryViewBuilder.queryWithPreloaded(this.mailEnquiryView, new HashSet());
    }

    /**
     * Opens the composition dialog with no existing mail and mode 1; the mail to start from is
     * always null here.
     */
    private void doNewMail() {
        MailCompositionView.showMailDialog(this.clientApplicationHome, null, 1);
    }

    private void initComponents() {
        this.buttonGroup = new ButtonGroup();
        this.toolBar = new JToolBar();
        this.inboxToggleButton = new JToggleButton();
        this.draftToggleButton = new JToggleButton();
        this.sentToggleButton = new JToggleButton();
        this.trashToggleButton = new JToggleButton();
        this.separator2 = new JToolBar.Separator();
        this.newMailButton = new JButton();
        this.separator3 = new JToolBar.Separator();
        this.deleteMailButton = new JButton();

        this.setOpaque(false);

        this.toolBar.setBorder(null);
        this.toolBar.setFloatable(false);
        this.toolBar.setRollover(true);
        this.toolBar.setOpaque(false);

        // All four toggles share buttonGroup, so at most one box appears selected at a time. Inbox
        // starts selected to match the initial mailType of 0.
        this.buttonGroup.add(this.inboxToggleButton);
        this.inboxToggleButton.setIcon(new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/inbox16_2.png")));
        this.inboxToggleButton.setSelected(true);
        this.inboxToggleButton.setText("Inbox");
        this.inboxToggleButton.setFocusPainted(false);
        this.inboxToggleButton.setFocusable(false);
        this.toolBar.add(this.inboxToggleButton);

        this.buttonGroup.add(this.draftToggleButton);
        this.draftToggleButton.setIcon(new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/draft16_6.png")));
        this.draftToggleButton.setText("Draft");
        this.draftToggleButton.setFocusPainted(false);
        this.draftToggleButton.setFocusable(false);
        this.toolBar.add(this.draftToggleButton);

        this.buttonGroup.add(this.sentToggleButton);
        this.sentToggleButton.setIcon(new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/sent16.png")));
        this.sentToggleButton.setText("Sent");
        this.sentToggleButton.setFocusPainted(false);
        this.sentToggleButton.setFocusable(false);
        this.toolBar.add(this.sentToggleButton);

        this.buttonGroup.add(this.trashToggleButton);
        this.trashToggleButton.setIcon(new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/trash16_2.png")));
        this.trashToggleButton.setText("Trash");
        this.trashToggleButton.setFocusPainted(false);
        this.trashToggleButton.setFocusable(false);
        this.toolBar.add(this.trashToggleButton);
        this.toolBar.add(this.separator2);

        this.newMailButton.setIcon(new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/new16.png")));
        this.newMailButton.setText("New");
        this.newMailButton.setFocusPainted(false);
        this.newMailButton.setFocusable(false);
        this.newMailButton.setOpaque(false);
        this.toolBar.add(this.newMailButton);
        this.toolBar.add(this.separator3);

        this.deleteMailButton.setIcon(new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/delete16.png")));
        this.deleteMailButton.setText("Delete");
        this.deleteMailButton.setFocusPainted(false);
        this.deleteMailButton.setFocusable(false);
        this.deleteMailButton.setOpaque(false);
        this.toolBar.add(this.deleteMailButton);

        // The toolbar is the only child. It is given default preferred sizes and a maximum of
        // Short.MAX_VALUE in both directions, so it stretches to fill the panel.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.toolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.toolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }

}
