/*
 * Shows the to-do, mail and bulletin enquiry views one at a time as cards. A toolbar above them
 * holds three toggle buttons in one ButtonGroup. The constructor stores the views, then
 * initComponents builds the widgets, giving the card panel a placeholder GroupLayout. postInit
 * then swaps in the CardLayout, binds each button to an Action that shows its card, and adds the
 * views under the CARD_ names. resolveNotification picks the card and button from the
 * notification's user object type; a bulletin also triggers a query for that one record.
 */
package com.bririren.start;

import com.bririren.beans.EpTodo;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.Notification;
import com.bririren.framework.View;
import com.bririren.pst.entity.Bulletin;
import com.bririren.pst.entity.EpMail;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StartView extends View {

    /**
     * These names link each view added in postInit to the cardLayout.show calls that bring it
     * forward.
     */
    public static final String CARD_TODO = "todo";
    public static final String CARD_MAIL = "mail";
    public static final String CARD_BULLETIN = "bulletin";

    @Override
    public void cleanup() {
        // The views are cleaned up in a fixed order; an exception from one skips the rest and
        // propagates to START.close.
        epTodoEnquiryView.cleanup();
        epMailEnquiryView.cleanup();
        bulletinEnquiryView.cleanup();
    }

    /**
     * The class of the user object decides the card. An EpMail first switches the mail box panel
     * to box 0. A Bulletin with recKey 42 builds the single criterion recKey = 42, resets the
     * bulletin view's generic search and queries with that criterion. Any other type, or a null
     * user object (no instanceof test matches null), is logged at debug level, and the method
     * returns without changing the selection or the card.
     */
    public void resolveNotification(Notification notification) {
        Object userObject = notification.getUserObject();
        String card;
        JToggleButton toggleButton;
        if (userObject instanceof EpTodo) {
            card = CARD_TODO;
            toggleButton = todoToggleButton;
        } else if (userObject instanceof EpMail) {
            card = CARD_MAIL;
            toggleButton = mailToggleButton;
            mailBoxPanel.switchMailBox(0);
        } else if (userObject instanceof Bulletin) {
            card = CARD_BULLETIN;
            toggleButton = bulletinToggleButton;
            Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
            CriteriaItem criteriaItem = new CriteriaItem("recKey", BigDecimal.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(((Bulletin) userObject).getRecKey());
            preloadedCriteriaItems.add(criteriaItem);
            EnquiryViewBuilder.resetGenericSearch(bulletinEnquiryView);
            EnquiryViewBuilder.queryWithPreloaded(bulletinEnquiryView, preloadedCriteriaItems);
        } else {
            LOG.debug("user object not catered: " + userObject);
            return;
        }
        // setSelected inside the ButtonGroup clears the other buttons but does not fire the
        // button's action, so the card has to be shown explicitly on the next line.
        toggleButton.setSelected(true);
        cardLayout.show(cardPanel, card);
    }

    /**
     * Must run after initComponents, which creates the buttons and cardPanel. setAction replaces
     * each button's hard-coded text and icon with the action's bundle name and icon.
     */
    private void postInit() {
        todoToggleButton.setAction(showTodoAction);
        mailToggleButton.setAction(showMailAction);
        bulletinToggleButton.setAction(showBulletinAction);
        // The CardLayout has to be installed before the adds so that each view registers under its
        // card name; this replaces the placeholder GroupLayout from initComponents.
        cardPanel.setLayout(cardLayout);
        cardPanel.add(epTodoEnquiryView, CARD_TODO);
        cardPanel.add(epMailEnquiryView, CARD_MAIL);
        cardPanel.add(bulletinEnquiryView, CARD_BULLETIN);
        showCard(CARD_TODO);
    }

    /**
     * Changes only the visible card; button clicks already select their own button, so no
     * selection update is needed here.
     */
    private void showCard(String card) {
        cardLayout.show(cardPanel, card);
    }

    private static final Log LOG = LogFactory.getLog(StartView.class);
    /**
     * Must stay declared above the three action fields, because their initialisers read it and
     * field initialisers run in declaration order.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    private final View epTodoEnquiryView;
    private final View epMailEnquiryView;
    private final View bulletinEnquiryView;
    private final MailBoxPanel mailBoxPanel;
    private final CardLayout cardLayout = new CardLayout();
    /**
     * Each action's name comes from the start bundle and its icon is the same image as its
     * button's, and clicking a button runs its action.
     */
    private final Action showTodoAction = new AbstractAction(bundle.getString("ACTION_SHOW_TODO"),
            new ImageIcon(getClass().getResource("/com/bririren/start/resource/todo16_2.png"))) {
        @Override
        public void actionPerformed(ActionEvent e) {
            showCard(CARD_TODO);
        }
    };
    private final Action showMailAction = new AbstractAction(bundle.getString("ACTION_SHOW_MAIL"),
            new ImageIcon(getClass().getResource("/com/bririren/start/resource/email16.png"))) {
        @Override
        public void actionPerformed(ActionEvent e) {
            showCard(CARD_MAIL);
        }
    };
    private final Action showBulletinAction = new AbstractAction(bundle.getString("ACTION_SHOW_BULLETIN"),
            new ImageIcon(getClass().getResource("/com/bririren/start/resource/bulletin16.png"))) {
        @Override
        public void actionPerformed(ActionEvent e) {
            showCard(CARD_BULLETIN);
        }
    };
    /**
     * The widget fields stay null until initComponents assigns them, so nothing may touch them
     * earlier in the constructor.
     */
    private JToggleButton bulletinToggleButton;
    private ButtonGroup buttonGroup;
    private JPanel cardPanel;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private Box.Filler filler3;
    private JToggleButton mailToggleButton;
    private JSeparator separator;
    private JToggleButton todoToggleButton;
    private JToolBar toolBar;

    StartView(View epTodoEnquiryView, View epMailEnquiryView, View bulletinEnquiryView, MailBoxPanel mailBoxPanel) {
        this.epTodoEnquiryView = epTodoEnquiryView;
        this.epMailEnquiryView = epMailEnquiryView;
        this.bulletinEnquiryView = bulletinEnquiryView;
        this.mailBoxPanel = mailBoxPanel;
        // initComponents must come before postInit, which configures the widgets it creates.
        initComponents();
        postInit();
    }

    private void initComponents() {
        buttonGroup = new ButtonGroup();
        toolBar = new JToolBar();
        // Each filler is a 4-pixel-wide spacer with zero minimum and preferred height that may
        // stretch to 32767 vertically, separating the buttons horizontally.
        filler1 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        todoToggleButton = new JToggleButton();
        filler2 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        mailToggleButton = new JToggleButton();
        filler3 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        bulletinToggleButton = new JToggleButton();
        separator = new JSeparator();
        cardPanel = new JPanel();

        // The toolbar cannot be dragged off or take focus, and it is transparent with no border.
        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setFocusable(false);
        toolBar.setOpaque(false);
        toolBar.add(filler1);

        buttonGroup.add(todoToggleButton);
        todoToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/start/resource/todo16_2.png"))); // NOI18N
        // Starts selected so the toolbar agrees with the to-do card that postInit shows first.
        todoToggleButton.setSelected(true);
        todoToggleButton.setText("Todo List");
        todoToggleButton.setFocusPainted(false);
        todoToggleButton.setFocusable(false);
        toolBar.add(todoToggleButton);
        toolBar.add(filler2);

        buttonGroup.add(mailToggleButton);
        mailToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/start/resource/email16.png"))); // NOI18N
        mailToggleButton.setText("Internal Mail");
        mailToggleButton.setFocusPainted(false);
        mailToggleButton.setFocusable(false);
        toolBar.add(mailToggleButton);
        toolBar.add(filler3);

        buttonGroup.add(bulletinToggleButton);
        bulletinToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/start/resource/bulletin16.png"))); // NOI18N
        bulletinToggleButton.setText("Bulletin Board");
        bulletinToggleButton.setFocusPainted(false);
        bulletinToggleButton.setFocusable(false);
        toolBar.add(bulletinToggleButton);

        // Placeholder layout with preferred size 0 by 626; it only applies until postInit replaces
        // it with the CardLayout.
        GroupLayout cardPanelLayout = new GroupLayout(cardPanel);
        cardPanel.setLayout(cardPanelLayout);
        cardPanelLayout.setHorizontalGroup(
            cardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, 32767)
        );
        cardPanelLayout.setVerticalGroup(
            cardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 626, 32767)
        );

        // Stacks toolbar, separator and card panel with zero gaps. Only the card panel grows
        // vertically, up to 32767, while the toolbar and separator stay at preferred height; the
        // toolbar's preferred width is 800.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, GroupLayout.DEFAULT_SIZE, 800, 32767)
            .addComponent(separator, GroupLayout.Alignment.TRAILING)
            .addComponent(cardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(cardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767))
        );
    }
}
