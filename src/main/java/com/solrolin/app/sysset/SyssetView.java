/*
 * Builds a Swing screen for browsing and editing settings: an application tree with a filter on
 * the left, and on the right a main settings table above a location settings table, each with its
 * own filter, save and discard controls. All models, filter documents, actions, the tree selection
 * model and the tree renderer come from the SyssetPM passed in; the view only lays out widgets and
 * binds them. The constructor builds the two table views, then lays out the widgets with
 * placeholder labels, then swaps the table views in and binds everything. After that the view
 * reacts to the PM in two ways: a property event shows or hides the location tab pane, and a tree
 * structure change re-expands the whole tree.
 */
package com.solrolin.app.sysset;

import com.bririren.framework.BundleControl;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.View;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Subclasses View and listens for the PM's property events, which it uses only to toggle the
 * location settings pane.
 */
class SyssetView extends View implements PropertyChangeListener {
    
    private static final Log LOG = LogFactory.getLog(SyssetView.class);
    
    /**
     * Fixed pixel height given to every tree row in postInit, so rows drawn by the PM's renderer
     * all get the same height.
     */
    private static final int ROW_HEIGHT = 18;
    /**
     * Loaded once per view with the application's bundle control; getString throws
     * MissingResourceException if any key read in postInit is absent.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sysset", BundleControl.getAppBundleControl());
        
    /**
     * Source of every model, document, action and renderer bound here; the view also registers
     * itself with it as a property listener.
     */
    private final SyssetPM syssetPM;
    /**
     * Built in the constructor before initComponents, so it already exists when postInit puts it
     * in place of the main placeholder label.
     */
    private final View mainSettingTableView;
    /**
     * Built the same way but with a null selection model argument, unlike the main table view.
     */
    private final View locationSettingTableView;
    
    /**
     * The order matters: the table views must exist before postInit, and initComponents must
     * create the widget fields before postInit reads them.
     */
    SyssetView(final SyssetPM syssetPM) {
        this.syssetPM = syssetPM;
        
        mainSettingTableView = TableViewBuilder.buildTableView(this.syssetPM.getMainSettingTableModel(), this.syssetPM.getMainSettingTableColumnModel(), this.syssetPM.getMainSettingTableSelectionModel(), this.syssetPM.getMainSettingTableRowSorter());
        locationSettingTableView = TableViewBuilder.buildTableView(this.syssetPM.getLocationSettingTableModel(), this.syssetPM.getLocationSettingTableColumnModel(), null, this.syssetPM.getLocationSettingTableRowSorter());
        
        initComponents();
        postInit();
    }
    
    /**
     * Cleans up the PM first, then the two table views this view created.
     */
    @Override
    public void cleanup() {
        syssetPM.cleanup();
        mainSettingTableView.cleanup();
        locationSettingTableView.cleanup();
    }
    
    /**
     * Only the locationSettingApplicable property matters here; the new value must be a non-null
     * Boolean, because the cast and unboxing fail otherwise. Hiding the pane lets the main
     * settings tab take its height (see the settings panel layout).
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("locationSettingApplicable".equals(evt.getPropertyName())) {
            locationSettingTabbedPane.setVisible((Boolean)evt.getNewValue());
        }
    }    
    
    /**
     * Finishes the designed layout by swapping in the real table views, binding widgets to the PM,
     * and replacing the design-time texts with localized ones. GroupLayout.replace keeps the
     * placeholder's constraints, so each table view gets the same spans and sizes the placeholder
     * had.
     */
    private void postInit() {
        
        ((GroupLayout)mainSettingPanel.getLayout()).replace(mainSettingTablePlaceHolder, mainSettingTableView);
        ((GroupLayout)locationSettingPanel.getLayout()).replace(locationSettingTablePlaceHolder, locationSettingTableView);
        
        // The text fields share the PM's documents, so typed filter text lands straight in the PM.
        // Setting an Action also sets the button's text, icon and enabled state from that action,
        // so the design-time "Save"/"Discard" texts and the bin icon are replaced here.
        appFilterTextField.setDocument(syssetPM.getAppFilterDocument());
        clearAppFilterButton.setAction(syssetPM.getClearAppFilterAction());
        // Sharing the selection model lets the PM observe and drive which tree node is selected.
        appTree.setSelectionModel(syssetPM.getAppTreeSelectionModel());
        settingFilterTextField.setDocument(syssetPM.getSettingFilterDocument());
        clearSettingFilterButton.setAction(syssetPM.getClearSettingFilterAction());
        saveMainSettingButton.setAction(syssetPM.getSaveMainSettingAction());
        discardMainSettingButton.setAction(syssetPM.getDiscardMainSettingAction());
        
        locationFilterTextField.setDocument(syssetPM.getLocationFilterDocument());
        clearLocationFilterButton.setAction(syssetPM.getClearLocationFilterAction());
        saveLocationSettingButton.setAction(syssetPM.getSaveLocationSettingAction());
        discardLocationSettingButton.setAction(syssetPM.getDiscardLocationSettingAction());
        
        appTree.setCellRenderer(syssetPM.getTreeCellRenderer());
        appTree.setRowHeight(ROW_HEIGHT);
        // The viewport, scroll pane and tree are all non-opaque, so the panel background shows
        // through behind the tree.
        appScrollPane.getViewport().setOpaque(false);
        // These buttons then render without the action's name, showing only whatever icon the
        // action supplies.
        clearAppFilterButton.setHideActionText(true);
        clearSettingFilterButton.setHideActionText(true);
        clearLocationFilterButton.setHideActionText(true);
        
        // Only structure changes trigger a full re-expand; inserted, removed or changed nodes
        // leave the current expansion as it is.
        syssetPM.getAppTreeModel().addTreeModelListener(new TreeModelListener() {
            public void treeNodesChanged(TreeModelEvent e) {
            }
            
            public void treeNodesInserted(TreeModelEvent e) {
            }
            
            public void treeNodesRemoved(TreeModelEvent e) {
            }
            
            public void treeStructureChanged(TreeModelEvent e) {
                expandTree();
            }
        });
        
        // Registered only after all bindings are in place, so an event the PM fires later finds
        // the widgets ready.
        syssetPM.addPropertyChangeListener(this);
        
        // These overwrite the English texts set in initComponents.
        appFilterLabel.setText(bundle.getString("STRING_APP_FILTER"));
        settingFilterLabel.setText(bundle.getString("STRING_SETTING_FILTER"));
        locationFilterLabel.setText(bundle.getString("STRING_LOC_FILTER"));
        
        // Index 0 is the only tab in each pane, because initComponents adds exactly one tab to
        // each.
        appTabbedPane.setTitleAt(0, bundle.getString("TAB_APPLICATION"));
        mainSettingTabbedPane.setTitleAt(0, bundle.getString("TAB_SETTING"));
        locationSettingTabbedPane.setTitleAt(0, bundle.getString("TAB_LOCATION_SETTING"));
        
        
        // Expands whatever the PM's tree model holds now. The location pane then starts hidden
        // until the PM reports locationSettingApplicable as true.
        expandTree();
        locationSettingTabbedPane.setVisible(false);
    }
    
    /**
     * Expands every node, not just the top level: the loop reads getRowCount on each pass, and
     * expanding row i inserts its children right after it. For example, with rows [A, B] where A
     * has child A1, expanding A at i=0 makes the rows [A, A1, B], so i=1 expands A1 and i=2
     * expands B. Resetting the model also clears the tree's previous expansion state.
     */
    private void expandTree() {
        // re-setting the model forces the tree to rebuild before every row is expanded
        appTree.setModel(null);
        appTree.setModel(syssetPM.getAppTreeModel());
        for (int i = 0; i < appTree.getRowCount(); i++) {
            appTree.expandRow(i);
        }
    }
    
    /**
     * Builds the designed widget tree: a split pane with the applications tab on the left (divider
     * at 280 px, 4 px wide) and the settings panel on the right. In the GroupLayout calls, -1 is
     * DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 is Short.MAX_VALUE.
     */
    private void initComponents() {
        splitPane = new JSplitPane();
        appTabbedPane = new JTabbedPane();
        // Each of the three content panels paints its background by calling the view's own
        // paintComponent with the panel's Graphics.
        appPanel = new JPanel() {
            protected void paintComponent(Graphics g) {
                SyssetView.this.paintComponent(g);
            }
        };
        dummyLabel3 = new JLabel();
        appToolBar = new JToolBar();
        appFilterLabel = new JLabel();
        // A 4 px fixed-width gap between the filter label and the text field that may stretch
        // vertically.
        filler4 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        appFilterTextField = new JTextField();
        clearAppFilterButton = new JButton();
        separator3 = new JSeparator();
        appScrollPane = new JScrollPane();
        appTree = new JTree();
        settingsPanel = new JPanel();
        mainSettingTabbedPane = new JTabbedPane();
        mainSettingPanel = new JPanel() {
            protected void paintComponent(Graphics g) {
                SyssetView.this.paintComponent(g);
            }
        };
        dummyLabel1 = new JLabel();
        mainSettingToolBar = new JToolBar();
        settingFilterLabel = new JLabel();
        filler1 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        settingFilterTextField = new JTextField();
        clearSettingFilterButton = new JButton();
        saveMainSettingButton = new JButton();
        discardMainSettingButton = new JButton();
        separator1 = new JSeparator();
        mainSettingTablePlaceHolder = new JLabel();
        locationSettingTabbedPane = new JTabbedPane();
        locationSettingPanel = new JPanel() {
            protected void paintComponent(Graphics g) {
                SyssetView.this.paintComponent(g);
            }
        };
        dummyLabel2 = new JLabel();
        locationSettingToolBar = new JToolBar();
        locationFilterLabel = new JLabel();
        filler3 = new Box.Filler(new Dimension(4, 0), new Dimension(4, 0), new Dimension(4, 32767));
        locationFilterTextField = new JTextField();
        clearLocationFilterButton = new JButton();
        saveLocationSettingButton = new JButton();
        discardLocationSettingButton = new JButton();
        separator2 = new JSeparator();
        locationSettingTablePlaceHolder = new JLabel();

        // The view's background colour, which shows through all the non-opaque children.
        setBackground(new Color(255, 204, 204));
        splitPane.setBorder(null);
        splitPane.setDividerLocation(280);
        splitPane.setDividerSize(4);
        splitPane.setOpaque(false);
        appTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 1));
        appTabbedPane.setFocusable(false);
        appPanel.setOpaque(false);
        appToolBar.setFloatable(false);
        appToolBar.setRollover(true);
        appToolBar.setOpaque(false);
        appFilterLabel.setText("Application Filter");
        appToolBar.add(appFilterLabel);
        appToolBar.add(filler4);
        appToolBar.add(appFilterTextField);
        // getResource returns null if the image is missing from the classpath, which makes the
        // ImageIcon constructor fail; postInit later replaces this icon with the action's.
        clearAppFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sysset/resource/bin16.gif")));
        clearAppFilterButton.setFocusPainted(false);
        clearAppFilterButton.setFocusable(false);
        clearAppFilterButton.setOpaque(false);
        appToolBar.add(clearAppFilterButton);
        appScrollPane.setBorder(null);
        appScrollPane.setOpaque(false);
        // Holds a single root node only until expandTree installs the PM's model.
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
        appTree.setModel(new DefaultTreeModel(rootNode));
        appTree.setOpaque(false);
        appScrollPane.setViewportView(appTree);
        GroupLayout appPanelLayout = new GroupLayout(appPanel);
        appPanel.setLayout(appPanelLayout);
        appPanelLayout.setHorizontalGroup(appPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(dummyLabel3, GroupLayout.Alignment.TRAILING, -1, -1, 32767).addGroup(appPanelLayout.createSequentialGroup().addContainerGap().addComponent(appToolBar, -1, 252, 32767).addContainerGap()).addComponent(separator3, GroupLayout.Alignment.TRAILING).addComponent(appScrollPane));
        // Toolbar and separator keep their preferred heights; only the tree's scroll pane grows
        // vertically, starting at 582 px.
        appPanelLayout.setVerticalGroup(appPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(appPanelLayout.createSequentialGroup().addComponent(dummyLabel3).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(appToolBar, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(separator3, -2, -1, -2).addGap(0, 0, 0).addComponent(appScrollPane, -1, 582, 32767)));
        appTabbedPane.addTab("Applications", appPanel);
        splitPane.setLeftComponent(appTabbedPane);
        settingsPanel.setOpaque(false);
        mainSettingTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 1));
        mainSettingTabbedPane.setFocusable(false);
        mainSettingPanel.setOpaque(false);
        mainSettingToolBar.setFloatable(false);
        mainSettingToolBar.setRollover(true);
        mainSettingToolBar.setOpaque(false);
        settingFilterLabel.setText("Setting Filter");
        mainSettingToolBar.add(settingFilterLabel);
        mainSettingToolBar.add(filler1);
        // Equal min, preferred and max widths pin the field at 150 px so the toolbar cannot
        // stretch it.
        settingFilterTextField.setMaximumSize(new Dimension(150, Integer.MAX_VALUE));
        settingFilterTextField.setMinimumSize(new Dimension(150, 20));
        settingFilterTextField.setPreferredSize(new Dimension(150, 20));
        mainSettingToolBar.add(settingFilterTextField);
        clearSettingFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sysset/resource/bin16.gif")));
        clearSettingFilterButton.setFocusPainted(false);
        clearSettingFilterButton.setFocusable(false);
        clearSettingFilterButton.setOpaque(false);
        mainSettingToolBar.add(clearSettingFilterButton);
        saveMainSettingButton.setText("Save");
        saveMainSettingButton.setFocusPainted(false);
        saveMainSettingButton.setOpaque(false);
        discardMainSettingButton.setText("Discard");
        discardMainSettingButton.setFocusPainted(false);
        discardMainSettingButton.setOpaque(false);
        mainSettingTablePlaceHolder.setText("MAIN SETTING TABLE VIEW PLACE HOLDER");
        GroupLayout mainSettingPanelLayout = new GroupLayout(mainSettingPanel);
        mainSettingPanel.setLayout(mainSettingPanelLayout);
        // The flexible gap (at least 108 px, growing without limit) pushes Save and Discard to the
        // right edge while the toolbar keeps its preferred width.
        mainSettingPanelLayout.setHorizontalGroup(mainSettingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainSettingPanelLayout.createSequentialGroup().addContainerGap().addComponent(mainSettingToolBar, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 108, 32767).addComponent(saveMainSettingButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(discardMainSettingButton).addContainerGap()).addComponent(mainSettingTablePlaceHolder, -1, -1, 32767).addComponent(separator1).addComponent(dummyLabel1, GroupLayout.Alignment.TRAILING, -1, -1, 32767));
        // Axis 0 is SwingConstants.HORIZONTAL, so Save and Discard are given the same width.
        mainSettingPanelLayout.linkSize(0, new Component[] {discardMainSettingButton, saveMainSettingButton});
        // CENTER alignment lines the toolbar and both buttons up on one row; only the table area
        // grows, from a preferred 382 px.
        mainSettingPanelLayout.setVerticalGroup(mainSettingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(mainSettingPanelLayout.createSequentialGroup().addComponent(dummyLabel1).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(mainSettingPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(mainSettingToolBar, -2, -1, -2).addComponent(discardMainSettingButton).addComponent(saveMainSettingButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(separator1, -2, -1, -2).addGap(0, 0, 0).addComponent(mainSettingTablePlaceHolder, -1, 382, 32767)));
        mainSettingTabbedPane.addTab("Settings", mainSettingPanel);
        locationSettingTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 1));
        locationSettingTabbedPane.setFocusable(false);
        locationSettingPanel.setOpaque(false);
        locationSettingToolBar.setFloatable(false);
        locationSettingToolBar.setRollover(true);
        locationSettingToolBar.setOpaque(false);
        locationFilterLabel.setText("Location Filter");
        locationSettingToolBar.add(locationFilterLabel);
        locationSettingToolBar.add(filler3);
        locationFilterTextField.setMaximumSize(new Dimension(150, Integer.MAX_VALUE));
        locationFilterTextField.setMinimumSize(new Dimension(150, 20));
        locationFilterTextField.setPreferredSize(new Dimension(150, 20));
        locationSettingToolBar.add(locationFilterTextField);
        clearLocationFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/app/sysset/resource/bin16.gif")));
        clearLocationFilterButton.setFocusPainted(false);
        clearLocationFilterButton.setFocusable(false);
        clearLocationFilterButton.setOpaque(false);
        locationSettingToolBar.add(clearLocationFilterButton);
        saveLocationSettingButton.setText("Save");
        saveLocationSettingButton.setFocusPainted(false);
        saveLocationSettingButton.setOpaque(false);
        discardLocationSettingButton.setText("Discard");
        discardLocationSettingButton.setFocusPainted(false);
        discardLocationSettingButton.setOpaque(false);
        locationSettingTablePlaceHolder.setText("LOCATION SETTING TABLE VIEW PLACE HOLDER");
        GroupLayout locationSettingPanelLayout = new GroupLayout(locationSettingPanel);
        locationSettingPanel.setLayout(locationSettingPanelLayout);
        // The same layout as the main panel, except the gap before Save has no minimum width and
        // the table area prefers 507 px wide.
        locationSettingPanelLayout.setHorizontalGroup(locationSettingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(locationSettingTablePlaceHolder, -1, 507, 32767).addComponent(dummyLabel2, -1, -1, 32767).addGroup(locationSettingPanelLayout.createSequentialGroup().addContainerGap().addComponent(locationSettingToolBar, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(saveLocationSettingButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(discardLocationSettingButton).addContainerGap()).addComponent(separator2));
        locationSettingPanelLayout.linkSize(0, new Component[] {discardLocationSettingButton, saveLocationSettingButton});
        // Here only the table area grows vertically, from a preferred 132 px.
        locationSettingPanelLayout.setVerticalGroup(locationSettingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, locationSettingPanelLayout.createSequentialGroup().addComponent(dummyLabel2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(locationSettingPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(locationSettingToolBar, -2, -1, -2).addComponent(saveLocationSettingButton).addComponent(discardLocationSettingButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(separator2, -2, -1, -2).addGap(0, 0, 0).addComponent(locationSettingTablePlaceHolder, -1, 132, 32767)));
        locationSettingTabbedPane.addTab("Location Settings", locationSettingPanel);
        GroupLayout settingsPanelLayout = new GroupLayout(settingsPanel);
        settingsPanel.setLayout(settingsPanelLayout);
        // The location pane may shrink to 0 wide and grow without limit, so it always matches the
        // main pane's width.
        settingsPanelLayout.setHorizontalGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainSettingTabbedPane).addComponent(locationSettingTabbedPane, -2, 0, 32767));
        // Min and max equal the preferred size, which fixes the location pane at 200 px high; the
        // main pane takes the remaining height. GroupLayout skips invisible components by default,
        // so hiding the location pane gives its space to the main pane.
        settingsPanelLayout.setVerticalGroup(settingsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(settingsPanelLayout.createSequentialGroup().addComponent(mainSettingTabbedPane).addGap(0, 0, 0).addComponent(locationSettingTabbedPane, -2, 200, -2)));
        splitPane.setRightComponent(settingsPanel);
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The split pane fills the whole view on both axes.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(splitPane));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(splitPane));
    }
    
    // Variables declaration - do not modify
    private JLabel appFilterLabel;
    private JTextField appFilterTextField;
    private JPanel appPanel;
    private JScrollPane appScrollPane;
    private JTabbedPane appTabbedPane;
    private JToolBar appToolBar;
    /**
     * Its model, selection model and renderer all come from the PM; the model set in
     * initComponents is only temporary.
     */
    private JTree appTree;
    private JButton clearAppFilterButton;
    private JButton clearLocationFilterButton;
    private JButton clearSettingFilterButton;
    private JButton discardLocationSettingButton;
    private JButton discardMainSettingButton;
    private JLabel dummyLabel1;
    private JLabel dummyLabel2;
    private JLabel dummyLabel3;
    private Box.Filler filler1;
    private Box.Filler filler3;
    private Box.Filler filler4;
    private JLabel locationFilterLabel;
    private JTextField locationFilterTextField;
    private JPanel locationSettingPanel;
    /**
     * Shown and hidden only through propertyChange and postInit.
     */
    private JTabbedPane locationSettingTabbedPane;
    /**
     * Used only as the target of the replace call in postInit.
     */
    private JLabel locationSettingTablePlaceHolder;
    private JToolBar locationSettingToolBar;
    private JPanel mainSettingPanel;
    private JTabbedPane mainSettingTabbedPane;
    /**
     * Used only as the target of the replace call in postInit.
     */
    private JLabel mainSettingTablePlaceHolder;
    private JToolBar mainSettingToolBar;
    private JButton saveLocationSettingButton;
    private JButton saveMainSettingButton;
    private JSeparator separator1;
    private JSeparator separator2;
    private JSeparator separator3;
    private JLabel settingFilterLabel;
    private JTextField settingFilterTextField;
    private JPanel settingsPanel;
    private JSplitPane splitPane;
    // End of variables declaration
    
}
