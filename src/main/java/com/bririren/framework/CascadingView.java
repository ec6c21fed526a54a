/*
 * Lays out a main view above a row of tabs that hold cascaded child views, inside one vertical
 * JSplitPane, and moves the divider to one of three view states: minimum, preferred or maximum.
 * The constructor builds three toggle buttons first, then the split pane, then places the main
 * view and the tab container in it. addCascadedView creates the tabbed pane on first use and gives
 * each tab a header. A nested CascadingView puts its own toggle buttons in that header, so they
 * drive the nested view's divider. Tab selections are passed to registered listeners, and
 * disassemble takes the tree apart again in reverse order.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Listens only to its own cascaded-view tabbed pane, which addCascadedView subscribes when it
 * creates it.
 */
class CascadingView extends View implements ChangeListener {
    
    private static final Log LOG = LogFactory.getLog(CascadingView.class);
    
    public static final int VIEW_STATE_MINIMUM = 0;
    public static final int VIEW_STATE_PREFERRED = 1;
    public static final int VIEW_STATE_MAXIMUM = 2;

    /**
     * Height kept free below the divider in preferred and maximum states, so the cascaded tabs'
     * header row stays visible.
     */
    private static final int TAB_HEIGHT = 25;
    private static final int DIVIDER_SIZE = 3;
    private static final int TOGGLE_BUTTON_GAP = 0;
    private static final int BUTTON_BORDER = 1;
    private static final int TABBED_PANE_BORDER = 0;
    private static final int VIEW_DESCRIPTION_BORDER = 4;

    private static final Icon ICON_MINIMUM = new ImageIcon(CascadingView.class.getResource("/com/bririren/framework/resource/minimum16_2.png"));
    private static final Icon ICON_PREFERRED = new ImageIcon(CascadingView.class.getResource("/com/bririren/framework/resource/preferred16_2.png"));
    private static final Icon ICON_MAXIMUM = new ImageIcon(CascadingView.class.getResource("/com/bririren/framework/resource/maximum16_2.png"));
    private static final Icon ICON_LEAF = new ImageIcon(CascadingView.class.getResource("/com/bririren/framework/resource/leaf16.png"));
    
    private final View mainView;
    private final String mainViewDescription;

    private final boolean showViewToggles;
    /**
     * Bottom half of the split pane, holding at most one child: the tabbed pane at index 0,
     * created lazily. A component count of zero means no tabbed pane exists yet.
     */
    private final View cascadedViewsContainer = new View() {
        @Override
        public void cleanup() {
        }
    };
    /**
     * List order matches tab order, because tabs are only added through addCascadedView;
     * disassemble relies on this to remove tab i.
     */
    private final List<View> cascadedViews = new ArrayList<>();
    private final List<CascadingViewListener> cascadingViewListeners = new ArrayList<>();

    private final JToggleButton toggleMinimumButton;
    private final JToggleButton togglePreferredButton;
    private final JToggleButton toggleMaximumButton;

    private int mainViewPreferredHeight;
    /**
     * Starts as preferred, matching addTab, which selects the preferred toggle when it builds a
     * header.
     */
    private int viewState = VIEW_STATE_PREFERRED;

    /**
     * Created in initComponents; every method that touches it needs the constructor to have
     * finished.
     */
    private JSplitPane splitPane;

    public CascadingView(View mainView, String mainViewDescription, int mainViewPreferredHeight, boolean showViewToggles) {
        verticalGradient = false;
        cascadedViewsContainer.verticalGradient = false;
        this.mainView = mainView;
        this.mainViewDescription = mainViewDescription;
        this.mainViewPreferredHeight = mainViewPreferredHeight;
        this.showViewToggles = showViewToggles;
        // The buttons are built before initComponents and postInit because postInit may already
        // place them in a tab header.
        toggleMinimumButton = createToggleButton(new AbstractAction(null, ICON_MINIMUM) {
            @Override
            public void actionPerformed(ActionEvent e) {
                toggleViewState(VIEW_STATE_MINIMUM);
            }
        });
        togglePreferredButton = createToggleButton(new AbstractAction(null, ICON_PREFERRED) {
            @Override
            public void actionPerformed(ActionEvent e) {
                toggleViewState(VIEW_STATE_PREFERRED);
            }
        });
        toggleMaximumButton = createToggleButton(new AbstractAction(null, ICON_MAXIMUM) {
            @Override
            public void actionPerformed(ActionEvent e) {
                toggleViewState(VIEW_STATE_MAXIMUM);
            }
        });
        initComponents();
        postInit();
    }

    /**
     * Releases listeners and cleans the main and child views recursively, then forgets the
     * children. Their tabs stay in the tabbed pane; disassemble is what removes those.
     */
    @Override
    public void cleanup() {
        cascadingViewListeners.clear();
        mainView.cleanup();
        for(View cascadedView : cascadedViews) {
            cascadedView.cleanup();
        }
        cascadedViews.clear();
    }
    
    @Override
    public void stateChanged(ChangeEvent e) {
        // A selected index of -1 gives a null component, which fails the instanceof test below, so
        // an emptied pane fires nothing.
        if(!(e.getSource() instanceof JTabbedPane)) {
            return;
        }
        JTabbedPane tabbedPane = (JTabbedPane) e.getSource();
        final int selectedIndex = tabbedPane.getSelectedIndex();
        final Component selectedComponent = tabbedPane.getSelectedComponent();
        if(!(selectedComponent instanceof View)) {
            return;
        }
        fireCascadedViewActivated((View) selectedComponent, selectedIndex);
    }

    /**
     * Spreads the colour to the tab container and to nested CascadingViews; other child views keep
     * their own background.
     */
    @Override
    public void setPreferredBackground(Color preferredBackground) {
        super.setPreferredBackground(preferredBackground);
        cascadedViewsContainer.setPreferredBackground(preferredBackground);
        for(View cascadedView : cascadedViews) {
            if(cascadedView instanceof CascadingView) {
                ((CascadingView)cascadedView).setPreferredBackground(preferredBackground);
            }
        }
    }

    public void addCascadingViewListener(CascadingViewListener cascadingViewListener) {
        cascadingViewListeners.add(cascadingViewListener);
    }

    // addCascadedView without tab action
    public void addCascadedView(View cascadedView, String cascadedViewDescription) {
        addCascadedView(cascadedView, cascadedViewDescription, null);
    }

    // addCascadedView with tab action
    public void addCascadedView(View cascadedView, String cascadedViewDescription, Action tabAction) {
        cascadedViews.add(cascadedView);
        final JTabbedPane tabbedPane;
        if(cascadedViewsContainer.getComponentCount() == 0) {
            tabbedPane = createTabbedPane();
            tabbedPane.addChangeListener(this);
            cascadedViewsContainer.setLayout(new BorderLayout(0, 0));
            cascadedViewsContainer.add(tabbedPane, BorderLayout.CENTER);
        } else {
            tabbedPane = (JTabbedPane) cascadedViewsContainer.getComponent(0);
        }
        // For a nested CascadingView, the description argument is ignored; its own description and
        // toggle buttons go into this tab header.
        if(cascadedView instanceof CascadingView) {
            addTab(
                tabbedPane,
                cascadedView,
                ((CascadingView) cascadedView).mainViewDescription,
                ((CascadingView) cascadedView).toggleMinimumButton,
                ((CascadingView) cascadedView).togglePreferredButton,
                ((CascadingView) cascadedView).toggleMaximumButton,
                tabAction);
        } else {
            addTab(
                tabbedPane,
                cascadedView,
                cascadedViewDescription,
                null,
                null,
                null,
                tabAction);
        }
    }
    
    public void setMainViewPreferredHeight(int mainViewPreferredHeight) {
        // Skips the relayout when the height is unchanged.
        if(mainViewPreferredHeight == this.mainViewPreferredHeight) {
            return;
        }
        this.mainViewPreferredHeight = mainViewPreferredHeight;
        applyViewState();
    }
    
    /**
     * Values other than the three VIEW_STATE constants, and the current state, are ignored by
     * toggleViewState.
     */
    public void setViewState(int viewState) {
        toggleViewState(viewState);
    }

    /**
     * Takes the main view out of the split pane and strips every tab, recursing into nested
     * CascadingViews, but does not call cleanup.
     */
    public void disassemble() {
        splitPane.setTopComponent(null);
        if(!cascadedViews.isEmpty()) {
            final JTabbedPane tabbedPane = (JTabbedPane) cascadedViewsContainer.getComponent(0);
            // remove tabs from last to first
            for(int i = cascadedViews.size() - 1; i >= 0; i--) {
                tabbedPane.setTabComponentAt(i, null);
                final View cascadedView = cascadedViews.get(i);
                tabbedPane.remove(cascadedView);
                if(cascadedView instanceof CascadingView) {
                    ((CascadingView) cascadedView).disassemble();
                }
            }
            cascadedViews.clear();
            // Emptying the container makes the next addCascadedView build a new tabbed pane.
            cascadedViewsContainer.remove(tabbedPane);
        }
        repaint();
    }
    
    private void postInit() {
        // With toggles shown, the split pane becomes the single tab of a new tabbed pane. That
        // pane takes the split pane's place in the GroupLayout, and its header carries this view's
        // three toggles.
        if(showViewToggles) {
            final JTabbedPane tabbedPane = createTabbedPane();
            ((GroupLayout)getLayout()).replace(splitPane, tabbedPane);
            addTab(
                tabbedPane,
                splitPane,
                mainViewDescription,
                toggleMinimumButton,
                togglePreferredButton,
                toggleMaximumButton,
                null);
        }
        splitPane.setTopComponent(mainView);
        splitPane.setBottomComponent(cascadedViewsContainer);
        // Preferred and maximum positions depend on the split pane's height, so the divider is
        // placed again after every resize.
        splitPane.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
                applyViewState();
            }
        });
        // Runs before the pane is shown, when its height may still be 0. With no children that
        // gives divider size 0 at location 0.
        applyViewState();
    }

    private JTabbedPane createTabbedPane() {
        // Scroll layout keeps the tabs in one row, so a single header row of TAB_HEIGHT fits.
        final JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.SCROLL_TAB_LAYOUT);
        tabbedPane.setFocusable(false);
        tabbedPane.setOpaque(false);
        tabbedPane.setBorder(BorderFactory.createEmptyBorder(BUTTON_BORDER, BUTTON_BORDER, 0, 0));
        tabbedPane.setMinimumSize(new Dimension(tabbedPane.getMinimumSize().width, TAB_HEIGHT));
        tabbedPane.setMaximumSize(new Dimension(tabbedPane.getMaximumSize().width, Integer.MAX_VALUE));
        return tabbedPane;
    }

    private JToggleButton createToggleButton(Action action) {
        final JToggleButton toggleButton = new JToggleButton(action);
        toggleButton.setFocusable(false);
        toggleButton.setOpaque(false);
        toggleButton.setBorder(BorderFactory.createEmptyBorder(BUTTON_BORDER, BUTTON_BORDER, 0, 0));
        return toggleButton;
    }
    
    private JButton createButton(Action action) {
        final JButton button = new JButton(action);
        button.setFocusable(false);
        button.setOpaque(false);
        button.setBorder(BorderFactory.createEmptyBorder(BUTTON_BORDER, BUTTON_BORDER, 0, 0));
        return button;
    }
    
    private JToolBar createToolBar() {
        final JToolBar toolBar = new JToolBar();
        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setFocusable(false);
        toolBar.setOpaque(false);
        return toolBar;
    }
    
    private void addTab(
            JTabbedPane tabbedPane, Component component, String description, 
            JToggleButton toggleMinimumButton, 
            JToggleButton togglePreferredButton,
            JToggleButton toggleMaximumButton,
            Action tabAction) {
        // A minimum height of 0 lets the split pane divider shrink this component to nothing in
        // the minimum and maximum states.
        component.setMinimumSize(new Dimension(component.getMinimumSize().width, 0));
        component.setMaximumSize(new Dimension(component.getMaximumSize().width, Integer.MAX_VALUE));
        tabbedPane.add(component);
        final JToolBar toolBar = createToolBar();
        if(toggleMinimumButton != null &&
                togglePreferredButton != null &&
                toggleMaximumButton != null) {
            // Grouping the toggles makes them mutually exclusive, so selecting one in
            // toggleViewState clears the others.
            final ButtonGroup buttonGroup = new ButtonGroup();
            buttonGroup.add(toggleMinimumButton);
            buttonGroup.add(togglePreferredButton);
            buttonGroup.add(toggleMaximumButton);
            togglePreferredButton.setSelected(true);
            toolBar.add(toggleMinimumButton);
            toolBar.add(Box.createHorizontalStrut(TOGGLE_BUTTON_GAP));
            toolBar.add(togglePreferredButton);
            toolBar.add(Box.createHorizontalStrut(TOGGLE_BUTTON_GAP));
            toolBar.add(toggleMaximumButton);
        } else {
            // Views without toggles get a leaf icon in the header instead.
            final JLabel leafLabel = new JLabel(ICON_LEAF);
            leafLabel.setBorder(BorderFactory.createEmptyBorder(BUTTON_BORDER, BUTTON_BORDER, 0, 0));
            toolBar.add(leafLabel);
        }
        final JLabel descriptionLabel = new JLabel(description);
        descriptionLabel.setBorder(BorderFactory.createEmptyBorder(0, VIEW_DESCRIPTION_BORDER, 0, VIEW_DESCRIPTION_BORDER));
        final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEADING, 0, 0));
        panel.setOpaque(false);
        panel.add(toolBar);
        panel.add(descriptionLabel);
        if(tabAction != null) {
            final JToolBar tabActionToolBar = createToolBar();
            final JButton tabButton = createButton(tabAction);
            tabActionToolBar.add(tabButton);
            panel.add(tabActionToolBar);
        }
        // The tab component is set by index, so the index of the tab just added is looked up.
        final int index = tabbedPane.indexOfComponent(component);
        tabbedPane.setTabComponentAt(index, panel);
    }
    
    private void toggleViewState(int viewState) {
        // Rejects the current state and any value outside the three constants. So the null branch
        // of the choice below cannot be reached, and setSelected is always called on one of the
        // three buttons.
        if(viewState == this.viewState ||
                (VIEW_STATE_MINIMUM != viewState && 
                VIEW_STATE_PREFERRED != viewState &&
                VIEW_STATE_MAXIMUM != viewState)) {
            return;
        }
        this.viewState = viewState;
        applyViewState();
        final JToggleButton toggleButton = VIEW_STATE_MAXIMUM == this.viewState ? toggleMaximumButton :
                                                 VIEW_STATE_PREFERRED == this.viewState ? togglePreferredButton :
                                                 VIEW_STATE_MINIMUM == this.viewState ? toggleMinimumButton : null;
        toggleButton.setSelected(true);
    }
    
    private void applyViewState() {
        // Minimum collapses the main view: no divider, located at 0, so the cascaded tabs fill the
        // pane.
        if(VIEW_STATE_MINIMUM == viewState) {
            splitPane.setDividerSize(0);
            splitPane.setDividerLocation(0);
        } else if(VIEW_STATE_PREFERRED == viewState) {
            // Divider size is set before it is read for the threshold. With no children, the
            // divider goes to the full height, which hides the empty bottom half.
            splitPane.setDividerSize(cascadedViews.isEmpty() ? 0 : DIVIDER_SIZE);
            // Example: height 500, divider 3, tab height 25 gives a threshold of 472. A preferred
            // height of 600 is capped to 472, while 200 stays 200.
            int preferredHeightThreshold = splitPane.getSize().height - splitPane.getDividerSize() - TAB_HEIGHT;
            splitPane.setDividerLocation(cascadedViews.isEmpty() ? splitPane.getSize().height : 
                    (mainViewPreferredHeight > preferredHeightThreshold ? preferredHeightThreshold : mainViewPreferredHeight));
        } else if(VIEW_STATE_MAXIMUM == viewState) {
            splitPane.setDividerSize(cascadedViews.isEmpty() ? 0 : DIVIDER_SIZE);
            // Maximum gives the main view everything except the divider and one tab header row.
            // For example, 500 - 3 - 25 = 472.
            splitPane.setDividerLocation(cascadedViews.isEmpty() ? splitPane.getSize().height : splitPane.getSize().height - splitPane.getDividerSize() - TAB_HEIGHT);
        } else {
            LOG.debug("size state not caterred");
        }
    }

    /**
     * Listeners receive this view's main view, not the CascadingView itself, plus the selected
     * child and its tab index.
     */
    private void fireCascadedViewActivated(View activatedView, int indexOfActivatedView) {
        for(CascadingViewListener cascadingViewListener : cascadingViewListeners) {
            cascadingViewListener.cascadedViewActivated(mainView, activatedView, indexOfActivatedView);
        }
    }
    
    /**
     * The split pane fills this panel on both axes, with a default preferred size of 400 by 300.
     */
    private void initComponents() {
        splitPane = new JSplitPane();
        
        splitPane.setBorder(null);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setOpaque(false);
        
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(splitPane, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
    }
    
}
