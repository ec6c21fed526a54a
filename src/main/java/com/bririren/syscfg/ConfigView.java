/*
 * Builds a Swing configuration screen split into two tabbed sides. The left side holds package and
 * language selectors, a filter field and an editable tree; the right side holds name and value
 * filters, display check boxes, Save and Discard buttons and a property table. The constructor
 * builds the table view from the presentation model ConfigPM, initComponents then creates and lays
 * out the widgets, and postInit binds them to the models, actions, renderers and listeners that
 * ConfigPM supplies. postInit needs the fields that initComponents creates, so that order must
 * stay. After that, state flows both ways: widgets drive ConfigPM through shared documents,
 * selection models, actions and item events, while ConfigPM pushes display flags back through
 * propertyChange and tree rebuilds through a tree model listener.
 */
package com.bririren.syscfg;

import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Raw-type warnings are suppressed because the combo boxes are declared as raw JComboBox; the view
 * also registers itself with ConfigPM as a property change listener.
 */
@SuppressWarnings({"rawtypes", "unchecked", "UseOfObsoleteCollectionType"})
class ConfigView extends View implements PropertyChangeListener {

    private static final Log LOG = LogFactory.getLog(ConfigView.class);
    // Fixed pixel height given to every row of the config tree in postInit, so rows drawn by
    // ConfigPM's renderer and editor share one height.
    private static final int ROW_HEIGHT = 24;
    private static final String ACTION_KEY_CTRL_I = "CTRL+I";
    private static final String ACTION_KEY_CTRL_E = "CTRL+E";
    // Localized labels and tab titles, loaded from the syscfg bundle through the application's
    // bundle control for this package; getString throws MissingResourceException for an absent
    // key, which would abort construction.
    private final ResourceBundle bundle = ResourceBundle.getBundle("syscfg",
            BundleControl.getAppBundleControl(ConfigUtility.getPackageName()));
    // Presentation model that owns every data model, action and renderer bound to the widgets;
    // this view only wires them up.
    private final ConfigPM configPM;
    // Table of property beans built from ConfigPM's table, column and sorter models; postInit puts
    // it in the right panel in place of placeHolder.
    private final View propertyBeanTableView;

    // The table view is built before any widget exists, so it is ready when postInit splices it
    // into the right panel's layout.
    public ConfigView(ConfigPM configPM) {
        this.configPM = configPM;
        propertyBeanTableView = TableViewBuilder.buildTableView(
                this.configPM.getPropertyBeanTableModel(),
                this.configPM.getPropertyBeanTableColumnModel(), null,
                this.configPM.getPropertyBeanTableRowSorter());
        initComponents();
        postInit();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Mirrors ConfigPM's display flags onto the matching check boxes, so a flag changed by the
        // model rather than by a click still shows. The new value must be a non-null Boolean
        // because it is unboxed for setSelected, and other property names are ignored. Example: an
        // event named showWidths with new value false clears showWidthsCheckBox.
        if ("showTitles".equals(evt.getPropertyName())) {
            showTitlesCheckBox.setSelected((Boolean) evt.getNewValue());
        } else if ("showTooltips".equals(evt.getPropertyName())) {
            showTooltipsCheckBox.setSelected((Boolean) evt.getNewValue());
        } else if ("showWidths".equals(evt.getPropertyName())) {
            showWidthsCheckBox.setSelected((Boolean) evt.getNewValue());
        } else if ("showBlocks".equals(evt.getPropertyName())) {
            showBlockDescriptionsCheckBox.setSelected((Boolean) evt.getNewValue());
        }
    }

    @Override
    public void cleanup() {
        // The presentation model is released before the table view that was built on its models.
        configPM.cleanup();
        propertyBeanTableView.cleanup();
    }

    private void postInit() {

        // Installs ConfigPM's models into the widgets, so the combo boxes, the tree selection and
        // the three filter fields read and write state held by the model rather than their own
        // defaults; typing in a filter field edits the model's document directly.
        languageComboBox.setModel(configPM.getLanguageComboBoxModel());
        packageComboBox.setModel(configPM.getPackageComboBoxModel());
        configBeanTree.setSelectionModel(configPM.getConfigBeanSelectionModel());
        
        configFilterTextField.setDocument(configPM.getConfigFilterTextModel());
        propertyNameFilterTextField.setDocument(configPM.getPropertyNameFilterTextModel());
        propertyValueFilterTextField.setDocument(configPM.getPropertyValueFilterTextModel());

        // Button actions come from ConfigPM, which thereby decides what each button does and when
        // it is enabled.
        resetPackageButton.setAction(configPM.getResetPackageAction());
        saveButton.setAction(configPM.getSaveAction());
        discardButton.setAction(configPM.getDiscardAction());
        distributeButton.setAction(configPM.getDistributeAction());

        // Each clear button is bound to the action for its own filter field.
        clearConfigFilterButton.setAction(configPM.getClearConfigFilterAction());
        clearPropertyNameFilterButton.setAction(configPM.getClearPropertyNameFilterAction());
        clearPropertyValueFilterButton.setAction(configPM.getClearPropertyValueFilterAction());

        // Clicking a check box fires ConfigPM's toggle action; propertyChange keeps the checked
        // state in step when the model changes the flag itself.
        showTitlesCheckBox.setAction(configPM.getToggleShowTitlesAction());
        showTooltipsCheckBox.setAction(configPM.getToggleShowTooltipsAction());
        showWidthsCheckBox.setAction(configPM.getToggleShowWidthsAction());
        showBlockDescriptionsCheckBox.setAction(configPM.getToggleShowBlocksAction());

        getActionMap().put(ACTION_KEY_CTRL_I, configPM.getImportAction());
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(
                KeyEvent.VK_I, InputEvent.CTRL_MASK), ACTION_KEY_CTRL_I);
        getActionMap().put(ACTION_KEY_CTRL_E, configPM.getExportAction());
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(
                KeyEvent.VK_E, InputEvent.CTRL_MASK), ACTION_KEY_CTRL_E);

        ((GroupLayout) rightPanel.getLayout()).replace(placeHolder, propertyBeanTableView);

        // ConfigPM's list renderer draws both combo boxes, and the tree gets its renderer and
        // editor; setEditable(true) is what lets the tree editor start on a node at all.
        packageComboBox.setRenderer(configPM.getListCellRenderer());
        languageComboBox.setRenderer(configPM.getListCellRenderer());
        configBeanTree.setCellRenderer(configPM.getTreeCellRenderer());
        configBeanTree.setCellEditor(configPM.getTreeCellEditor());
        configBeanTree.setEditable(true);

        // The viewport is made non-opaque along with the scroll pane and the tree, so whatever the
        // enclosing panel paints shows through behind the tree rows.
        configBeanSrollPane.getViewport().setOpaque(false);
        configBeanTree.setRowHeight(ROW_HEIGHT);

        // initComponents adds each tab with a fixed English title; these calls replace tab 0 on
        // both sides with the localized bundle text.
        leftTabbedPane.setTitleAt(0, bundle.getString("TAB_CONFIG"));
        rightTabbedPane.setTitleAt(0, bundle.getString("TAB_PROPERTY"));

        // Listening starts only after all models are installed: ConfigPM notifies this view of
        // flag changes and receives item events when the package or language selection changes.
        configPM.addPropertyChangeListener(this);
        packageComboBox.addItemListener(configPM);
        languageComboBox.addItemListener(configPM);

        // Only structure changes need handling here: when ConfigPM restructures its tree model,
        // the tree is rebuilt and fully expanded again. Inserts, removals and node edits need no
        // action here, since JTree's own model listener updates the rows.
        configPM.getConfigBeanTreeModel().addTreeModelListener(
                new TreeModelListener() {

            @Override
            public void treeNodesChanged(TreeModelEvent e) {
            }

            @Override
            public void treeNodesInserted(TreeModelEvent e) {
            }

            @Override
            public void treeNodesRemoved(TreeModelEvent e) {
            }

            @Override
            public void treeStructureChanged(TreeModelEvent e) {
                expandTree();
            }
        });

        // The first expansion runs directly, because the listener above reacts only to later
        // structure changes.
        expandTree();
    }

    // Clearing the model before setting it again makes the tree drop its row and expansion state,
    // even when ConfigPM returns the same model instance, and rebuild from it. The loop reads
    // getRowCount on every pass, so rows revealed by each expansion are expanded too and the whole
    // tree ends open. Example: a visible root with two children, the first of which has a child:
    // row 0 expands to give three rows, row 1 to four, and rows 2 and 3 add none.
    private void expandTree() {
        configBeanTree.setModel(null);
        configBeanTree.setModel(configPM.getConfigBeanTreeModel());
        for (int i = 0; i < configBeanTree.getRowCount(); i++) {
            configBeanTree.expandRow(i);
        }
    }

    // Creates every widget and nests them: leftPanel goes in leftTabbedPane as the split pane's
    // left side and rightPanel in rightTabbedPane as its right side, each arranged by its own
    // GroupLayout; no model, action or listener is attached here, which is left to postInit.
    private void initComponents() {
        splitPane = new JSplitPane();
        leftTabbedPane = new JTabbedPane();
        // Both panels hand painting to the enclosing view's paintComponent, so they draw what the
        // view draws instead of a plain panel background.
        leftPanel = new JPanel() {

            @Override
            protected void paintComponent(Graphics graphics) {
                ConfigView.this.paintComponent(graphics);
            }
        };
        dummyLabel1 = new JLabel();
        packageLabel = new JLabel();
        packageComboBox = new JComboBox();
        resetPackageButton = new JButton();
        languageLabel = new JLabel();
        languageComboBox = new JComboBox();
        distributeButton = new JButton();
        separator3 = new JSeparator();
        configFilterLabel = new JLabel();
        configFilterToolBar = new JToolBar();
        configFilterTextField = new JTextField();
        clearConfigFilterButton = new JButton();
        separator1 = new JSeparator();
        configBeanSrollPane = new JScrollPane();
        configBeanTree = new JTree();
        rightTabbedPane = new JTabbedPane();
        rightPanel = new JPanel() {

            @Override
            protected void paintComponent(Graphics graphics) {
                ConfigView.this.paintComponent(graphics);
            }
        };
        dummyLabel3 = new JLabel();
        propertyNameFilterLabel = new JLabel();
        propertyNameFilterToolBar = new JToolBar();
        propertyNameFilterTextField = new JTextField();
        clearPropertyNameFilterButton = new JButton();
        showTitlesCheckBox = new JCheckBox();
        showTooltipsCheckBox = new JCheckBox();
        saveButton = new JButton();
        propertyValueFilterLabel = new JLabel();
        propertyValueFilterToolBar = new JToolBar();
        propertyValueFilterTextField = new JTextField();
        clearPropertyValueFilterButton = new JButton();
        showWidthsCheckBox = new JCheckBox();
        showBlockDescriptionsCheckBox = new JCheckBox();
        discardButton = new JButton();
        separator2 = new JSeparator();
        // Label standing in for the property table; postInit replaces it through the right panel's
        // GroupLayout, so the table inherits its slot and sizing.
        placeHolder = new JLabel();

        //======== splitPane ========
        {
            splitPane.setBorder(null);
            // The left side starts 320 pixels wide, with a thin 4-pixel divider.
            splitPane.setDividerLocation(320);
            splitPane.setDividerSize(4);
            splitPane.setOpaque(false);

            //======== leftTabbedPane ========
            {
                leftTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 1));
                leftTabbedPane.setFocusable(false);

                //======== leftPanel ========
                {
                    leftPanel.setOpaque(false);

                    //---- packageLabel ----
                    packageLabel.setHorizontalAlignment(SwingConstants.TRAILING);
                    packageLabel.setText(bundle.getString("LABEL_PACKAGE"));

                    //---- packageComboBox ----
                    packageComboBox.setBorder(null);
                    packageComboBox.setFocusable(false);
                    packageComboBox.setOpaque(false);

                    //---- resetPackageButton ----
                    resetPackageButton.setText("Reset");
                    resetPackageButton.setFocusPainted(false);
                    resetPackageButton.setOpaque(false);

                    //---- languageLabel ----
                    languageLabel.setHorizontalAlignment(SwingConstants.TRAILING);
                    languageLabel.setText(bundle.getString("LABEL_LANGUAGE"));

                    //---- languageComboBox ----
                    languageComboBox.setBorder(null);
                    languageComboBox.setFocusable(false);
                    languageComboBox.setOpaque(false);

                    //---- distributeButton ----
                    distributeButton.setText("Distribute");
                    distributeButton.setFocusPainted(false);
                    distributeButton.setOpaque(false);

                    //---- configFilterLabel ----
                    configFilterLabel.setHorizontalAlignment(SwingConstants.TRAILING);
                    configFilterLabel.setText(bundle.getString("LABEL_CONFIG_FILTER"));

                    //======== configFilterToolBar ========
                    {
                        configFilterToolBar.setBorder(null);
                        configFilterToolBar.setFloatable(false);
                        configFilterToolBar.setRollover(true);
                        configFilterToolBar.setOpaque(false);
                        configFilterToolBar.add(configFilterTextField);

                        //---- clearConfigFilterButton ----
                        clearConfigFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/bin16_2.png")));
                        // The icon resource must be on the class path: getResource returns null
                        // when it is missing, and building the ImageIcon then fails.
                        clearConfigFilterButton.setFocusable(false);
                        clearConfigFilterButton.setOpaque(false);
                        configFilterToolBar.add(clearConfigFilterButton);
                    }

                    //======== configBeanSrollPane ========
                    {
                        configBeanSrollPane.setBorder(null);
                        configBeanSrollPane.setOpaque(false);

                        //---- configBeanTree ----
                        configBeanTree.setModel(new DefaultTreeModel(
                            new DefaultMutableTreeNode("root")
                        ));
                        // The tree starts with a one-node placeholder model; expandTree later
                        // swaps in ConfigPM's tree model.
                        configBeanTree.setOpaque(false);
                        configBeanSrollPane.setViewportView(configBeanTree);
                    }

                    // Horizontal layout: the separators, the spacer label and the tree span the
                    // full width, while the package, language and filter rows sit between
                    // container gaps as label, field and button columns; packageComboBox may
                    // shrink to zero and prefers 146 pixels.
                    GroupLayout leftPanelLayout = new GroupLayout(leftPanel);
                    leftPanel.setLayout(leftPanelLayout);
                    leftPanelLayout.setHorizontalGroup(
                        leftPanelLayout.createParallelGroup()
                            .addComponent(configBeanSrollPane)
                            .addComponent(separator1, GroupLayout.Alignment.TRAILING)
                            .addComponent(dummyLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(separator3)
                            .addGroup(leftPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(leftPanelLayout.createParallelGroup()
                                    .addGroup(leftPanelLayout.createSequentialGroup()
                                        .addComponent(configFilterLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(configFilterToolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addGroup(GroupLayout.Alignment.TRAILING, leftPanelLayout.createSequentialGroup()
                                        .addGroup(leftPanelLayout.createParallelGroup()
                                            .addComponent(languageLabel, GroupLayout.Alignment.TRAILING)
                                            .addComponent(packageLabel, GroupLayout.Alignment.TRAILING))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(leftPanelLayout.createParallelGroup()
                                            .addComponent(packageComboBox, 0, 146, Short.MAX_VALUE)
                                            .addComponent(languageComboBox, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(leftPanelLayout.createParallelGroup()
                                            .addComponent(resetPackageButton)
                                            .addComponent(distributeButton))))
                                .addContainerGap())
                    );
                    // Equal widths for the two buttons and for the three labels keep the combo
                    // boxes and the filter field starting at the same x position.
                    leftPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {distributeButton, resetPackageButton});
                    leftPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {configFilterLabel, languageLabel, packageLabel});
                    // Vertical order from the top: the textless spacer label, the package row, the
                    // language row, a separator, the filter row, a separator, then the tree pane
                    // with no gap, which prefers 445 pixels and takes all extra height.
                    leftPanelLayout.setVerticalGroup(
                        leftPanelLayout.createParallelGroup()
                            .addGroup(leftPanelLayout.createSequentialGroup()
                                .addComponent(dummyLabel1)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(packageComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(resetPackageButton)
                                    .addComponent(packageLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(languageLabel)
                                    .addComponent(languageComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(distributeButton))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(separator3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(leftPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(configFilterLabel)
                                    .addComponent(configFilterToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(configBeanSrollPane, GroupLayout.DEFAULT_SIZE, 445, Short.MAX_VALUE))
                    );
                    // Gives the filter toolbar, both combo boxes and both buttons one shared
                    // height, so the three rows line up.
                    leftPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {configFilterToolBar, distributeButton, languageComboBox, packageComboBox, resetPackageButton});
                }
                // Tab icons here and below have the same class path requirement as the
                // clear-button icons.
                leftTabbedPane.addTab("Config", new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/file16_2.png")), leftPanel);
            }
            splitPane.setLeftComponent(leftTabbedPane);

            //======== rightTabbedPane ========
            {
                rightTabbedPane.setBorder(BorderFactory.createEmptyBorder(1, 3, 1, 1));
                rightTabbedPane.setFocusable(false);

                //======== rightPanel ========
                {
                    rightPanel.setOpaque(false);

                    //---- propertyNameFilterLabel ----
                    propertyNameFilterLabel.setHorizontalAlignment(SwingConstants.TRAILING);
                    propertyNameFilterLabel.setText(bundle.getString("LABEL_NAME_FILTER"));

                    //======== propertyNameFilterToolBar ========
                    {
                        propertyNameFilterToolBar.setBorder(null);
                        propertyNameFilterToolBar.setFloatable(false);
                        propertyNameFilterToolBar.setRollover(true);
                        propertyNameFilterToolBar.setOpaque(false);
                        propertyNameFilterToolBar.add(propertyNameFilterTextField);

                        //---- clearPropertyNameFilterButton ----
                        clearPropertyNameFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/bin16_2.png")));
                        clearPropertyNameFilterButton.setFocusable(false);
                        clearPropertyNameFilterButton.setOpaque(false);
                        propertyNameFilterToolBar.add(clearPropertyNameFilterButton);
                    }

                    //---- showTitlesCheckBox ----
                    showTitlesCheckBox.setSelected(true);
                    // Titles is the only check box that starts checked; the state of all four is
                    // later driven by ConfigPM's toggle actions and property events.
                    showTitlesCheckBox.setText("Titles");
                    showTitlesCheckBox.setFocusPainted(false);
                    showTitlesCheckBox.setOpaque(false);

                    //---- showTooltipsCheckBox ----
                    showTooltipsCheckBox.setText("Tooltips");
                    showTooltipsCheckBox.setFocusPainted(false);
                    showTooltipsCheckBox.setOpaque(false);

                    //---- saveButton ----
                    saveButton.setText("Save");
                    saveButton.setFocusPainted(false);
                    saveButton.setOpaque(false);

                    //---- propertyValueFilterLabel ----
                    propertyValueFilterLabel.setHorizontalAlignment(SwingConstants.TRAILING);
                    propertyValueFilterLabel.setText(bundle.getString("LABEL_VALUE_FILTER"));

                    //======== propertyValueFilterToolBar ========
                    {
                        propertyValueFilterToolBar.setBorder(null);
                        propertyValueFilterToolBar.setFloatable(false);
                        propertyValueFilterToolBar.setRollover(true);
                        propertyValueFilterToolBar.setOpaque(false);
                        propertyValueFilterToolBar.add(propertyValueFilterTextField);

                        //---- clearPropertyValueFilterButton ----
                        clearPropertyValueFilterButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/bin16_2.png")));
                        clearPropertyValueFilterButton.setFocusable(false);
                        clearPropertyValueFilterButton.setOpaque(false);
                        propertyValueFilterToolBar.add(clearPropertyValueFilterButton);
                    }

                    //---- showWidthsCheckBox ----
                    showWidthsCheckBox.setText("Widths");
                    showWidthsCheckBox.setFocusPainted(false);
                    showWidthsCheckBox.setOpaque(false);

                    //---- showBlockDescriptionsCheckBox ----
                    showBlockDescriptionsCheckBox.setText("Blocks");
                    showBlockDescriptionsCheckBox.setFocusPainted(false);
                    showBlockDescriptionsCheckBox.setOpaque(false);

                    //---- discardButton ----
                    discardButton.setText("Discard");
                    discardButton.setFocusPainted(false);
                    discardButton.setOpaque(false);

                    //---- placeHolder ----
                    placeHolder.setText("PLACE HOLDER");

                    // Horizontal layout: the placeholder, the separator and the spacer label span
                    // the width. The filter rows use toolbars fixed at exactly 200 pixels, then an
                    // 18-pixel gap before the check boxes. A gap that stretches from 5 pixels
                    // upward pushes Save and Discard to the right edge, 4 pixels in.
                    GroupLayout rightPanelLayout = new GroupLayout(rightPanel);
                    rightPanel.setLayout(rightPanelLayout);
                    rightPanelLayout.setHorizontalGroup(
                        rightPanelLayout.createParallelGroup()
                            .addComponent(placeHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(separator2)
                            .addComponent(dummyLabel3, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(rightPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(rightPanelLayout.createParallelGroup()
                                    .addGroup(rightPanelLayout.createSequentialGroup()
                                        .addComponent(propertyNameFilterLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(propertyNameFilterToolBar, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(showTitlesCheckBox)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(showTooltipsCheckBox))
                                    .addGroup(rightPanelLayout.createSequentialGroup()
                                        .addComponent(propertyValueFilterLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(propertyValueFilterToolBar, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                                        .addGap(18, 18, 18)
                                        .addComponent(showWidthsCheckBox)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(showBlockDescriptionsCheckBox)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 5, Short.MAX_VALUE)
                                .addGroup(rightPanelLayout.createParallelGroup()
                                    .addComponent(saveButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(discardButton, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGap(4, 4, 4))
                    );
                    // Linked widths line up the two filter labels, all four check boxes and the
                    // two buttons into columns.
                    rightPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {propertyNameFilterLabel, propertyValueFilterLabel});
                    rightPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {showBlockDescriptionsCheckBox, showTitlesCheckBox, showTooltipsCheckBox, showWidthsCheckBox});
                    rightPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {discardButton, saveButton});
                    // Vertical order: the spacer label, the name-filter row with Save beside it,
                    // the value-filter row with Discard, a separator, a 2-pixel gap, then the
                    // placeholder, which prefers 490 pixels and takes all extra height, so the
                    // table that replaces it gets that room.
                    rightPanelLayout.setVerticalGroup(
                        rightPanelLayout.createParallelGroup()
                            .addGroup(rightPanelLayout.createSequentialGroup()
                                .addComponent(dummyLabel3)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(rightPanelLayout.createParallelGroup()
                                    .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(propertyNameFilterLabel)
                                        .addComponent(propertyNameFilterToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(showTitlesCheckBox)
                                        .addComponent(showTooltipsCheckBox))
                                    .addComponent(saveButton))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    .addComponent(propertyValueFilterLabel)
                                    .addComponent(propertyValueFilterToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(showWidthsCheckBox)
                                    .addComponent(showBlockDescriptionsCheckBox)
                                    .addComponent(discardButton))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGap(2, 2, 2)
                                .addComponent(placeHolder, GroupLayout.DEFAULT_SIZE, 490, Short.MAX_VALUE))
                    );
                    // Buttons and filter toolbars share one height so each row stays even.
                    rightPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {discardButton, propertyNameFilterToolBar, propertyValueFilterToolBar, saveButton});
                }
                rightTabbedPane.addTab("Property", new ImageIcon(getClass().getResource("/com/bririren/syscfg/resource/property16.png")), rightPanel);
            }
            splitPane.setRightComponent(rightTabbedPane);
        }

        // The split pane fills the whole view in both directions, with no trailing gap.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addComponent(splitPane)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addGroup(layout.createSequentialGroup()
                    .addComponent(splitPane)
                    .addGap(0, 0, 0))
        );
    }
    // Widgets created in initComponents and bound to ConfigPM in postInit; none is fully set up
    // until the constructor has run both.
    private JButton clearConfigFilterButton;
    private JButton clearPropertyNameFilterButton;
    private JButton clearPropertyValueFilterButton;
    private JScrollPane configBeanSrollPane;
    // Editable tree whose model, selection model, renderer and editor all come from ConfigPM;
    // expandTree reinstalls its model on each structure change.
    private JTree configBeanTree;
    private JLabel configFilterLabel;
    private JTextField configFilterTextField;
    private JToolBar configFilterToolBar;
    private JButton discardButton;
    private JButton distributeButton;
    // Textless labels placed at the top of each panel as full-width spacers.
    private JLabel dummyLabel1;
    private JLabel dummyLabel3;
    private JComboBox languageComboBox;
    private JLabel languageLabel;
    private JPanel leftPanel;
    private JTabbedPane leftTabbedPane;
    private JComboBox packageComboBox;
    private JLabel packageLabel;
    // Exists only until postInit swaps the property table into its place in the right panel's
    // layout.
    private JLabel placeHolder;
    private JLabel propertyNameFilterLabel;
    private JTextField propertyNameFilterTextField;
    private JToolBar propertyNameFilterToolBar;
    private JLabel propertyValueFilterLabel;
    private JTextField propertyValueFilterTextField;
    private JToolBar propertyValueFilterToolBar;
    private JButton resetPackageButton;
    private JPanel rightPanel;
    private JTabbedPane rightTabbedPane;
    private JButton saveButton;
    private JSeparator separator1;
    private JSeparator separator2;
    private JSeparator separator3;
    private JCheckBox showBlockDescriptionsCheckBox;
    private JCheckBox showTitlesCheckBox;
    private JCheckBox showTooltipsCheckBox;
    private JCheckBox showWidthsCheckBox;
    private JSplitPane splitPane;
}
