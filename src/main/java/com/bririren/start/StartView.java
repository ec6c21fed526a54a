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
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StartView extends View {

    @Override
    public void cleanup() {
        // Each child view is cleaned up, then the info list is emptied, so a second cleanup call
        // reaches only the three enquiry views.
        epTodoEnquiryView.cleanup();
        epMailEnquiryView.cleanup();
        bulletinEnquiryView.cleanup();
        for (final View infoView : infoViews) {
            infoView.cleanup();
        }
        infoViews.clear();
    }

    @Override
    public void setPreferredBackground(Color preferredBackground) {
        // Only info views already added get the colour here, because addInfoCard does not set a
        // background on the views it adds.
        super.setPreferredBackground(preferredBackground);
        epTodoEnquiryView.setPreferredBackground(preferredBackground);
        epMailEnquiryView.setPreferredBackground(preferredBackground);
        bulletinEnquiryView.setPreferredBackground(preferredBackground);
        for (final View infoView : infoViews) {
            infoView.setPreferredBackground(preferredBackground);
        }
    }
    
    /**
     * Type-specific preparation runs first, then the button is selected and the card is shown.
     * setSelected does not fire the button's action, so showCard is called explicitly.
     */
    public void resolveNotification(final Notification notification) {
        final Object userObject = notification.getUserObject();
        final String card;
        final JToggleButton toggleButton;
        if (userObject instanceof EpTodo) {
            card = CARD_TODO;
            toggleButton = todoToggleButton;
            todoPanel.switchType(0);
        } else if (userObject instanceof EpMail) {
            card = CARD_MAIL;
            toggleButton = mailToggleButton;
            mailBoxPanel.switchMailBox(0);
        } else if (userObject instanceof Bulletin) {
            card = CARD_BULLETIN;
            toggleButton = bulletinToggleButton;
            // The set holds one criterion, recKey = the bulletin's record key, which filters the
            // bulletin enquiry to that bulletin. The view's generic search is reset before the
            // preloaded query runs on it.
            final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
            final CriteriaItem criteriaItem = new CriteriaItem("recKey", BigDecimal.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(((Bulletin) userObject).getRecKey());
            preloadedCriteriaItems.add(criteriaItem);
            EnquiryViewBuilder.resetGenericSearch(bulletinEnquiryView);
            EnquiryViewBuilder.queryWithPreloaded(bulletinEnquiryView, preloadedCriteriaItems);
        } else {
            // Any other type, including a null user object (instanceof is false for null), is
            // logged and ignored, leaving the current card and button as they are.
            LOG.debug("user object not catered: " + userObject);
            return;
        }
        toggleButton.setSelected(true);
        showCard(card);
    }

    public void addInfoCard(String infoName, Icon infoIcon, Action callbackAction, View infoView) {
        // The filler copies filler3's sizes (min 4x0, preferred 4x0, max 4x32767), giving the new
        // button the same 4-pixel gap as the built-in buttons.
        final Box.Filler filler = new Box.Filler(filler3.getMinimumSize(), filler3.getPreferredSize(), filler3.getMaximumSize());
        toolBar.add(filler);
        final Action showInfoAction = new AbstractAction(infoName, infoIcon) {

            @Override
            public void actionPerformed(ActionEvent e) {
                showCard(infoName);
                // The callback runs after the card is switched, so it acts with the info view
                // already showing. A null or disabled callback is skipped without notice.
                if (callbackAction != null && callbackAction.isEnabled()) {
                    callbackAction.actionPerformed(e);
                }
            }

        };
        final JToggleButton toggleButton = new JToggleButton(showInfoAction);
        toggleButton.setFocusPainted(false);
        toggleButton.setFocusable(false);
        toolBar.add(toggleButton);
        buttonGroup.add(toggleButton);
        cardPanel.add(infoView, infoName);
        // Kept in insertion order for later cleanup and background calls.
        infoViews.add(infoView);
    }

    private void postInit() {
        // setAction replaces the hard-coded text and icon from initComponents with the
        // bundle-based name and icon of each action.
        todoToggleButton.setAction(showTodoAction);
        mailToggleButton.setAction(showMailAction);
        bulletinToggleButton.setAction(showBulletinAction);
        // This replaces the GroupLayout that initComponents installed. It must come before the
        // adds below so that each view is registered as a named card.
        cardPanel.setLayout(cardLayout);
        cardPanel.add(epTodoEnquiryView, CARD_TODO);
        cardPanel.add(epMailEnquiryView, CARD_MAIL);
        cardPanel.add(bulletinEnquiryView, CARD_BULLETIN);
        showCard(CARD_TODO);
    }

    private void showCard(final String card) {
        cardLayout.show(cardPanel, card);
    }
    private static final Log LOG = LogFactory.getLog(StartView.class);
    public static final String CARD_TODO = "todo";
    public static final String CARD_MAIL = "mail";
    public static final String CARD_BULLETIN = "bulletin";
    /**
     * Field initializers run in textual order, and the three actions below read this bundle, so
     * the bundle must stay declared above them.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    private final List<View> infoViews = new ArrayList<>();
    private final View epTodoEnquiryView;
    private final View epMailEnquiryView;
    private final View bulletinEnquiryView;
    private final MailBoxPanel mailBoxPanel;
    private final TodoPanel todoPanel;
    private final CardLayout cardLayout = new CardLayout();
    private final Action showTodoAction = new AbstractAction(
            bundle.getString("ACTION_SHOW_TODO"),
            new ImageIcon(getClass().getResource("/com/bririren/start/resource/todo16_2.png"))) {

        @Override
        public void actionPerformed(ActionEvent e) {
            showCard(CARD_TODO);
        }
    };
    private final Action showMailAction = new AbstractAction(
            bundle.getString("ACTION_SHOW_MAIL"),
            new ImageIcon(getClass().getResource("/com/bririren/start/resource/email16.png"))) {

        @Override
        public void actionPerformed(ActionEvent e) {
            showCard(CARD_MAIL);
        }
    };
    private final Action showBulletinAction = new AbstractAction(
            bundle.getString("ACTION_SHOW_BULLETIN"),
            new ImageIcon(getClass().getResource("/com/bririren/start/resource/bulletin16.png"))) {

        @Override
        public void actionPerformed(ActionEvent e) {
            showCard(CARD_BULLETIN);
        }
    };

    /**
     * The views are assigned before initComponents and postInit run, because postInit adds them to
     * the card panel.
     */
    StartView(
            final View epTodoEnquiryView,
            final View epMailEnquiryView,
            final View bulletinEnquiryView,
            final MailBoxPanel mailBoxPanel,
            final TodoPanel todoPanel) {
        this.epTodoEnquiryView = epTodoEnquiryView;
        this.epMailEnquiryView = epMailEnquiryView;
        this.bulletinEnquiryView = bulletinEnquiryView;
        this.mailBoxPanel = mailBoxPanel;
        this.todoPanel = todoPanel;
        initComponents();
        postInit();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup = new ButtonGroup();
        toolBar = new JToolBar();
        filler1 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        todoToggleButton = new JToggleButton();
        filler2 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        mailToggleButton = new JToggleButton();
        // filler3's sizes act as the template for the gaps that addInfoCard inserts.
        filler3 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        bulletinToggleButton = new JToggleButton();
        separator = new JSeparator();
        cardPanel = new JPanel();

        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setFocusable(false);
        toolBar.setOpaque(false);
        toolBar.add(filler1);

        buttonGroup.add(todoToggleButton);
        todoToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/start/resource/todo16_2.png"))); // NOI18N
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

        // This placeholder layout, with a preferred height of 626, is in effect only until
        // postInit installs the CardLayout.
        GroupLayout cardPanelLayout = new GroupLayout(cardPanel);
        cardPanel.setLayout(cardPanelLayout);
        cardPanelLayout.setHorizontalGroup(
            cardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        cardPanelLayout.setVerticalGroup(
            cardPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 626, Short.MAX_VALUE)
        );

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, all three rows share the full width, with the toolbar preferring 800
        // pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(separator, GroupLayout.Alignment.TRAILING)
            .addComponent(cardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertically, toolbar, separator and card panel are stacked with zero gaps. Only the card
        // panel can grow, because the other two are fixed at their preferred heights.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(cardPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
    /**
     * These fields are not final because they are assigned inside initComponents rather than in
     * the constructor or an initializer.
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
}
