/*
 * Builds a toolbar panel that switches a mail enquiry among four folders: inbox, draft, sent and
 * trash. It also offers new, delete, recall and view-source actions on the listed mail. The panel
 * registers itself as a value context on the enquiry, so the enquiry can read the current folder
 * as the value "mailType". Each folder switch stores the new type and then re-runs the enquiry
 * view's query. The constructor must build every Action first, then create the Swing components,
 * then bind the actions to the buttons and run the first inbox query.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Enquiry;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.solrolin.epbtls.framework.action.ViewSourceAction;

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

/**
 * Serves as both the toolbar component and the context that supplies the selected folder type to
 * the mail enquiry.
 */
class MailBoxPanel extends JPanel implements ValueContext {
    /**
     * The four MAIL_TYPE values are the only types switchMailBox accepts and the only ones
     * doSwitch is ever given from this class.
     */
    public static final int MAIL_TYPE_INBOX = 0;
    public static final int MAIL_TYPE_DRAFT = 1;
    public static final int MAIL_TYPE_SENT = 2;
    public static final int MAIL_TYPE_TRASH = 3;
    
    @Override
    public String getConextName() {
        return CONTEXT_NAME_MAIL_PANEL;
    }
    
    @Override
    public Object getContextValue(String valueId) {
        // Only VALUE_ID_MAIL_TYPE is answered; any other id, including null, gives null, because
        // the constant is the receiver of equals.
        if (VALUE_ID_MAIL_TYPE.equals(valueId)) {
            // Boxed to an Integer holding the last type passed to doSwitch, for example 2 after
            // the user picks the sent folder.
            return mailType;
        } else {
            return null;
        }
    }
    
    /**
     * Lets outside code move the panel to a folder as if the user had clicked it; a type outside 0
     * to 3 returns without changing the selection or the query.
     */
    public void switchMailBox(int type) {
        JToggleButton toggleButton;
        if (MAIL_TYPE_INBOX == type) {
            toggleButton = inboxToggleButton;
        } else if (MAIL_TYPE_DRAFT == type) {
            toggleButton = draftToggleButton;
        } else if (MAIL_TYPE_SENT == type) {
            toggleButton = sentToggleButton;
        } else if (MAIL_TYPE_TRASH == type) {
            toggleButton = trashToggleButton;
        } else {
            return;
        }
        // Selecting the toggle button deselects the other three through the shared ButtonGroup,
        // but setSelected fires no ActionEvent, so the switch must be run directly on the next
        // line.
        toggleButton.setSelected(true);
        doSwitch(type);
    }
    
    /**
     * Runs once, after initComponents has created the buttons, because setAction needs the button
     * fields to be non-null.
     */
    private void postInit() {
        // setAction replaces each button's text, icon and enabled state with those of its Action,
        // so the bundle labels override the fixed texts set in initComponents.
        refreshButton.setAction(refreshAction);
        inboxToggleButton.setAction(inboxAction);
        draftToggleButton.setAction(draftAction);
        sentToggleButton.setAction(sentAction);
        trashToggleButton.setAction(trashAction);
        newMailButton.setAction(newMailAction);
        deleteMailButton.setAction(deleteMailAction);
        recallMailButton.setAction(recallMailAction);
        viewSourceButton.setAction(viewSourceAction);
        
        // Registered before the first query so the enquiry can already read "mailType" when
        // doSwitch runs it.
        mailEnquiry.addValueContext(this);
        // The initial load shows the inbox, which matches the default mailType and the preselected
        // inbox toggle.
        doSwitch(MAIL_TYPE_INBOX);
    }
    
    /**
     * The type is stored before the query because the enquiry may read it through getContextValue
     * while the query runs.
     */
    private void doSwitch(int type) {
        this.mailType = type;
        
        // Resets the view's search style and generic search before querying, so criteria from the
        // previous folder do not carry over.
        EnquiryViewBuilder.setSearchStyle(mailEnquiryView, 0);
        EnquiryViewBuilder.resetGenericSearch(mailEnquiryView);
        // Re-queries the view with an empty preloaded set.
        EnquiryViewBuilder.queryWithPreloaded(mailEnquiryView, new HashSet<>());
    }
    
    private void doNewMail() {
        // Opens the composition dialog through the client application home, with no existing mail
        // passed in.
        MailCompositionView.showMailDialog(clientApplicationHome, null, 1);
    }
    
    /**
     * The bundle field is set by its initializer before this body runs, so the bundle.getString
     * calls below can use it; a missing key throws MissingResourceException.
     */
    MailBoxPanel(Enquiry mailEnquiry, View mailEnquiryView, ApplicationHome clientApplicationHome) {
        this.mailEnquiry = mailEnquiry;
        this.mailEnquiryView = mailEnquiryView;
        this.clientApplicationHome = clientApplicationHome;
        // The refresh action works on the view alone, while delete, recall and view-source also
        // take the enquiry's top block.
        this.refreshAction = new RefreshAction(this.mailEnquiryView);
        // The four folder actions differ only in label, icon and the type they pass to doSwitch.
        this.inboxAction = new AbstractAction(bundle.getString("ACTION_INBOX"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/inbox16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSwitch(MAIL_TYPE_INBOX);
            }
        };
        this.draftAction = new AbstractAction(bundle.getString("ACTION_DRAFT"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/draft16_6.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSwitch(MAIL_TYPE_DRAFT);
            }
        };
        this.sentAction = new AbstractAction(bundle.getString("ACTION_SENT"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/sent16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSwitch(MAIL_TYPE_SENT);
            }
        };
        this.trashAction = new AbstractAction(bundle.getString("ACTION_TRASH"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/trash16_2.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doSwitch(MAIL_TYPE_TRASH);
            }
        };
        this.newMailAction = new AbstractAction(bundle.getString("ACTION_NEW_MAIL"), new ImageIcon(getClass().getResource("/com/bririren/start/resource/new16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doNewMail();
            }
        };
        this.deleteMailAction = new DeleteMailAction(this.mailEnquiryView, this.mailEnquiry.getTopBlock());
        this.recallMailAction = new RecallMailAction(this.mailEnquiryView, this.mailEnquiry.getTopBlock());
        // Reads the columns "srcCode", "srcRecKey" and "srcLocId" from the selected rows of the
        // top block.
        this.viewSourceAction = new ViewSourceAction(this.mailEnquiryView, this.mailEnquiry.getTopBlock(), 3, "srcCode", "srcRecKey", "srcLocId");
        // The components must exist before postInit binds the actions to them and triggers the
        // first query.
        initComponents();
        postInit();
    }
    
    /**
     * The getters hand out the same Action instances that drive the toolbar buttons, so any menu
     * or key bound to them shares their enabled state.
     */
    public Action getNewMailAction() {
        return newMailAction;
    }
    
    public Action getDeleteMailAction() {
        return deleteMailAction;
    }
    
    public Action getRecallMailAction() {
        return recallMailAction;
    }
    
    public Action getViewSourceAction() {
        return viewSourceAction;
    }
    
    private static final Log LOG = LogFactory.getLog(MailBoxPanel.class);
    public static final String CONTEXT_NAME_MAIL_PANEL = MailBoxPanel.class.getName();
    /**
     * The id the enquiry passes to getContextValue to read the current folder type.
     */
    public static final String VALUE_ID_MAIL_TYPE = "mailType";
    
    /**
     * Loads the "start" bundle through the application's own bundle control; it supplies the
     * action labels.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    private final Enquiry mailEnquiry;
    private final View mailEnquiryView;
    private final ApplicationHome clientApplicationHome;
    private final Action refreshAction;
    private final Action inboxAction;
    private final Action draftAction;
    private final Action sentAction;
    private final Action trashAction;
    private final Action newMailAction;
    private final Action deleteMailAction;
    private final Action recallMailAction;
    private final Action viewSourceAction;
    
    /**
     * Starts as inbox so the context answers correctly even before the first doSwitch.
     */
    private int mailType = MAIL_TYPE_INBOX;
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The button fields are assigned here and not in the constructor, so they stay null until
        // initComponents runs.
        buttonGroup = new ButtonGroup();
        toolBar = new JToolBar();
        refreshButton = new JButton();
        separator1 = new JToolBar.Separator();
        inboxToggleButton = new JToggleButton();
        draftToggleButton = new JToggleButton();
        sentToggleButton = new JToggleButton();
        trashToggleButton = new JToggleButton();
        separator2 = new JToolBar.Separator();
        newMailButton = new JButton();
        separator3 = new JToolBar.Separator();
        deleteMailButton = new JButton();
        separator4 = new JToolBar.Separator();
        recallMailButton = new JButton();
        separator5 = new JToolBar.Separator();
        viewSourceButton = new JButton();

        setOpaque(false);

        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setOpaque(false);

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/start/resource/refresh16_2.png"))); // NOI18N
        refreshButton.setFocusPainted(false);
        refreshButton.setFocusable(false);
        refreshButton.setHideActionText(true);
        toolBar.add(refreshButton);
        toolBar.add(separator1);

        // All four folder toggles share one ButtonGroup, which keeps exactly one of them selected.
        buttonGroup.add(inboxToggleButton);
        inboxToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/start/resource/inbox16_2.png"))); // NOI18N
        // Preselected to match the default mailType.
        inboxToggleButton.setSelected(true);
        inboxToggleButton.setText("Inbox");
        inboxToggleButton.setFocusPainted(false);
        inboxToggleButton.setFocusable(false);
        toolBar.add(inboxToggleButton);

        buttonGroup.add(draftToggleButton);
        draftToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/start/resource/draft16_6.png"))); // NOI18N
        draftToggleButton.setText("Draft");
        draftToggleButton.setFocusPainted(false);
        draftToggleButton.setFocusable(false);
        toolBar.add(draftToggleButton);

        buttonGroup.add(sentToggleButton);
        sentToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/start/resource/sent16.png"))); // NOI18N
        sentToggleButton.setText("Sent");
        sentToggleButton.setFocusPainted(false);
        sentToggleButton.setFocusable(false);
        toolBar.add(sentToggleButton);

        buttonGroup.add(trashToggleButton);
        trashToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/start/resource/trash16_2.png"))); // NOI18N
        trashToggleButton.setText("Trash");
        trashToggleButton.setFocusPainted(false);
        trashToggleButton.setFocusable(false);
        toolBar.add(trashToggleButton);
        toolBar.add(separator2);

        newMailButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/start/resource/new16.png"))); // NOI18N
        newMailButton.setText("New");
        newMailButton.setFocusPainted(false);
        newMailButton.setFocusable(false);
        toolBar.add(newMailButton);
        toolBar.add(separator3);

        deleteMailButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/start/resource/delete16.png"))); // NOI18N
        deleteMailButton.setText("Delete");
        deleteMailButton.setFocusPainted(false);
        deleteMailButton.setFocusable(false);
        toolBar.add(deleteMailButton);
        toolBar.add(separator4);

        recallMailButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/start/resource/recall16_3.png"))); // NOI18N
        recallMailButton.setText("Recall");
        recallMailButton.setFocusPainted(false);
        recallMailButton.setFocusable(false);
        toolBar.add(recallMailButton);
        toolBar.add(separator5);

        viewSourceButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/start/resource/recall16_3.png"))); // NOI18N
        viewSourceButton.setText("Source");
        viewSourceButton.setFocusPainted(false);
        viewSourceButton.setFocusable(false);
        toolBar.add(viewSourceButton);

        // The toolbar is given its preferred size on both axes, so the panel is only as large as
        // its buttons.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
    }// </editor-fold>//GEN-END:initComponents
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ButtonGroup buttonGroup;
    private JButton deleteMailButton;
    private JToggleButton draftToggleButton;
    private JToggleButton inboxToggleButton;
    private JButton newMailButton;
    private JButton recallMailButton;
    private JButton refreshButton;
    private JToggleButton sentToggleButton;
    private JToolBar.Separator separator1;
    private JToolBar.Separator separator2;
    private JToolBar.Separator separator3;
    private JToolBar.Separator separator4;
    private JToolBar.Separator separator5;
    private JToolBar toolBar;
    private JToggleButton trashToggleButton;
    private JButton viewSourceButton;
    // End of variables declaration//GEN-END:variables
    
}
