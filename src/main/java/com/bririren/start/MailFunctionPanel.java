/*
 * Builds a fixed toolbar of mail commands that act on the shared enquiry view, and exposes most of
 * the same Action objects through getters so other components can reuse them. The constructor
 * loads the "start" resource bundle and creates every action against that one view. It then builds
 * the buttons in initComponents, and only after that binds the actions to them in postInit.
 * Buttons and getters hand out the same instances, so enabling, disabling or renaming an action
 * changes every control bound to it. The new-mail action is the only one whose behaviour is
 * defined here: it opens a blank composition dialog.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Toolbar of actions on the mail selected in the shared enquiry view: new, open, reply, reply all,
 * forward, reserve and delete.
 */
class MailFunctionPanel extends JPanel {
    private static final Log LOG = LogFactory.getLog(MailFunctionPanel.class);
    private final ResourceBundle bundle;
    private final View mailEnquiryView;
    private final ApplicationHome clientApplicationHome;
    private final Action newMailAction;
    private final Action openMailAction;
    private final Action replyMailAction;
    private final Action replyAllMailAction;
    private final Action forwardMailAction;
    private final Action reserveMailAction;
    /**
     * No getter returns the delete action, so it is reachable only through the toolbar's delete
     * button.
     */
    private final Action deleteMailAction;
    /**
     * These two actions are bound to no toolbar button; they reach the user only through the
     * getters below.
     */
    private final Action markMailAsOpenedAction;
    private final Action toggleOpenedMailAction;
    /**
     * The components below are null until initComponents runs in the constructor, so postInit must
     * not be called earlier.
     */
    private ButtonGroup buttonGroup;
    private JButton deleteMailButton;
    private JButton forwardMailButton;
    private JButton newMailButton;
    private JButton openMailButton;
    private JButton replyAllMailButton;
    private JButton replyMailButton;
    private JButton reserveMailButton;
    private JToolBar.Separator separator1;
    private JToolBar.Separator separator2;
    private JToolBar.Separator separator3;
    private JToolBar toolBar;

    /**
     * All selection-based actions share one view and block index -1, so they act on the same
     * current selection.
     */
    MailFunctionPanel(View mailEnquiryView, ApplicationHome clientApplicationHome) {
        // The bundle must be loaded first because the new-mail action takes its name from it; a
        // missing ACTION_NEW_MAIL key makes getString throw MissingResourceException and the panel
        // is never built.
        this.bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
        this.mailEnquiryView = mailEnquiryView;
        this.clientApplicationHome = clientApplicationHome;
        // The icon is read from the classpath. If the resource path is wrong, getResource returns
        // null and creating the ImageIcon fails, aborting construction.
        this.newMailAction = new AbstractAction(bundle.getString("ACTION_NEW_MAIL"), new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/new16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doNewMail();
            }
        };
        // The third argument selects the OpenMailAction mode: 0 view, 1 reply, 2 reply all, 3
        // forward.
        this.openMailAction = new OpenMailAction(this.mailEnquiryView, -1, 0);
        this.replyMailAction = new OpenMailAction(this.mailEnquiryView, -1, 1);
        this.replyAllMailAction = new OpenMailAction(this.mailEnquiryView, -1, 2);
        this.forwardMailAction = new OpenMailAction(this.mailEnquiryView, -1, 3);
        this.reserveMailAction = new ReserveMailAction(this.mailEnquiryView, -1);
        this.deleteMailAction = new DeleteMailAction(this.mailEnquiryView, -1);
        // Marking as opened runs on a single selection (START setting MARKMAIL); the toggle is the
        // menu item used otherwise.
        this.markMailAsOpenedAction = new ToggleOpenedMailAction(this.mailEnquiryView, -1, true);
        this.toggleOpenedMailAction = new ToggleOpenedMailAction(this.mailEnquiryView, -1, false);
        // Buttons must exist before postInit binds the actions to them.
        this.initComponents();
        this.postInit();
    }

    /**
     * Returns the same instance that is bound to the open button, not a copy, so a caller calling
     * setEnabled(false) also greys out the toolbar button.
     */
    public Action getOpenMailAction() {
        return this.openMailAction;
    }

    public Action getReplyMailAction() {
        return this.replyMailAction;
    }

    public Action getReplyAllMailAction() {
        return this.replyAllMailAction;
    }

    public Action getForwardMailAction() {
        return this.forwardMailAction;
    }

    public Action getReserveMailAction() {
        return this.reserveMailAction;
    }

    public Action getMarkMailAsOpenedAction() {
        return this.markMailAsOpenedAction;
    }

    public Action getToggleOpenedMailAction() {
        return this.toggleOpenedMailAction;
    }

    /**
     * The reserve action flips the reserve flag both ways, so it serves as the toggle.
     */
    public Action getToggleReservedMailAction() {
        // Both this getter and getReserveMailAction return one object, so the toolbar button and
        // any menu item built from either getter share one enabled state and one name.
        return this.reserveMailAction;
    }

    private void postInit() {
        // Binding takes the name and icon from each action, overriding the placeholder text set in
        // initComponents.
        this.newMailButton.setAction(this.newMailAction);
        this.openMailButton.setAction(this.openMailAction);
        this.replyMailButton.setAction(this.replyMailAction);
        this.replyAllMailButton.setAction(this.replyAllMailAction);
        this.forwardMailButton.setAction(this.forwardMailAction);
        this.reserveMailButton.setAction(this.reserveMailAction);
        this.deleteMailButton.setAction(this.deleteMailAction);
    }

    private void doNewMail() {
        // Same new-mail call as MailBoxPanel: null mail with mode 1.
        MailCompositionView.showMailDialog(this.clientApplicationHome, null, 1);
    }

    private void initComponents() {
        // The button group is created but no button is added to it, so it has no effect on
        // selection.
        this.buttonGroup = new ButtonGroup();
        // The order of the add calls below fixes the left-to-right layout: new, separator, open,
        // reply, reply all, forward, separator, reserve, separator, delete.
        this.toolBar = new JToolBar();
        this.newMailButton = new JButton();
        this.separator1 = new JToolBar.Separator();
        this.openMailButton = new JButton();
        this.replyMailButton = new JButton();
        this.replyAllMailButton = new JButton();
        this.forwardMailButton = new JButton();
        this.separator2 = new JToolBar.Separator();
        this.reserveMailButton = new JButton();
        this.separator3 = new JToolBar.Separator();
        this.deleteMailButton = new JButton();

        // The panel and the toolbar are both non-opaque, so the parent container's background
        // shows through behind the buttons.
        this.setOpaque(false);

        this.toolBar.setBorder(null);
        // A non-floatable toolbar cannot be dragged out of the panel. Rollover mode, in
        // look-and-feels that honour it, draws button borders only while the mouse is over a
        // button.
        this.toolBar.setFloatable(false);
        this.toolBar.setRollover(true);
        this.toolBar.setOpaque(false);

        // The icon and text set here are provisional; postInit's setAction call replaces the text
        // with the action's localized name.
        this.newMailButton.setIcon(new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/new16.png")));
        this.newMailButton.setText("New");
        this.newMailButton.setFocusPainted(false);
        // Non-focusable buttons leave keyboard focus where it was, so clicking one does not take
        // focus away from the component holding the mail selection.
        this.newMailButton.setFocusable(false);
        this.newMailButton.setOpaque(false);
        this.toolBar.add(this.newMailButton);
        this.toolBar.add(this.separator1);

        this.openMailButton.setIcon(new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/openmail16.png")));
        this.openMailButton.setText("Open");
        this.openMailButton.setFocusPainted(false);
        this.openMailButton.setFocusable(false);
        this.openMailButton.setOpaque(false);
        this.toolBar.add(this.openMailButton);

        this.replyMailButton.setIcon(new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/reply16.png")));
        this.replyMailButton.setText("Reply");
        this.replyMailButton.setFocusPainted(false);
        this.replyMailButton.setFocusable(false);
        this.replyMailButton.setOpaque(false);
        this.toolBar.add(this.replyMailButton);

        this.replyAllMailButton.setIcon(new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/replyall16.png")));
        this.replyAllMailButton.setText("Reply All");
        this.replyAllMailButton.setFocusPainted(false);
        this.replyAllMailButton.setFocusable(false);
        this.replyAllMailButton.setOpaque(false);
        this.toolBar.add(this.replyAllMailButton);

        this.forwardMailButton.setIcon(new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/forward16.png")));
        this.forwardMailButton.setText("Forward");
        this.forwardMailButton.setFocusPainted(false);
        this.forwardMailButton.setFocusable(false);
        this.forwardMailButton.setOpaque(false);
        this.toolBar.add(this.forwardMailButton);
        this.toolBar.add(this.separator2);

        // No text is set for this button; together with hideActionText below, it stays icon-only
        // after binding.
        this.reserveMailButton.setIcon(new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/mark16_3.png")));
        this.reserveMailButton.setFocusPainted(false);
        this.reserveMailButton.setFocusable(false);
        // The reserve button shows only its icon, even after setAction supplies a name.
        this.reserveMailButton.setHideActionText(true);
        this.reserveMailButton.setOpaque(false);
        this.toolBar.add(this.reserveMailButton);
        this.toolBar.add(this.separator3);

        this.deleteMailButton.setIcon(new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/delete16.png")));
        this.deleteMailButton.setText("Delete");
        this.deleteMailButton.setFocusPainted(false);
        this.deleteMailButton.setFocusable(false);
        this.deleteMailButton.setOpaque(false);
        this.toolBar.add(this.deleteMailButton);

        // The toolbar is stretched to fill the panel in both directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Each axis holds a single parallel group containing only the toolbar. The minimum and
        // preferred sizes come from the toolbar's own contents, while the Short.MAX_VALUE maximum
        // lets it grow without limit.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.toolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.toolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }

}
