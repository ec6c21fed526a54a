/*
 * Builds and wires up the import screen. The preview table sits on top and the validation table
 * below, in a vertical split pane; each has its own toolbar, and a message label with Commit and
 * Exit buttons runs along the bottom. The constructor creates both table views from the models
 * that ImporterPM supplies. initComponents then lays out the widgets around placeholder labels.
 * postInit swaps those placeholders for the table views, binds every button to an Action taken
 * from ImporterPM, and subscribes to ImporterPM so that "message" events reach the message label.
 * Exiting asks for confirmation, then disposes the container and releases ImporterPM and both
 * table views.
 */
package com.bririren.framework;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A Swing panel that draws its behaviour from ImporterPM; apart from the exit action, it holds no
 * import logic of its own.
 */
class ImporterView extends View implements PropertyChangeListener {
    
    private static final Log LOG = LogFactory.getLog(ImporterView.class);

    /**
     * Field initializers run in textual order, so this must stay above the three bundle-backed
     * strings below, which read it while the object is being built.
     */
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final ImporterPM importerPM;
    private final BlockTableView conversionBlockTableView;
    private final BlockTableView validationBlockTableView;
    /**
     * Applied in postInit through setPreferredSize, so it replaces whatever preferred size the
     * GroupLayout would otherwise compute.
     */
    private final Dimension preferredSize = new Dimension(800, 650);
    private final Action exitAction;
    /**
     * Body text of the confirmation dialog that doExitActionPerformed shows before the view
     * closes.
     */
    private final String messageCancelImport = bundle.getString("MESSAGE_CANCEL_IMPORT");
    private final String stringImportPreview = bundle.getString("STRING_IMPORT_PREVIEW");
    private final String stringValidationResult = bundle.getString("STRING_VALIDATION_RESULT");

    /**
     * The order of steps matters. The table views need the PM's table models, and postInit binds
     * exitAction to the Exit button and the Escape key, so exitAction must exist first.
     * initComponents must also run before postInit, which reads the components it creates.
     */
    public ImporterView(ImporterPM importerPM) {
        this.importerPM = importerPM;
        this.conversionBlockTableView = new BlockTableView(this.importerPM.getConversionBlockTablePM());
        this.validationBlockTableView = new BlockTableView(this.importerPM.getValidationBlockTablePM());
        // The name taken from the bundle becomes the Exit button's label after setAction and the
        // title of the confirmation dialog.
        this.exitAction = new AbstractAction(bundle.getString("ACTION_EXIT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doExitActionPerformed(e);
            }
        };
        initComponents();
        postInit();
    }

    /**
     * Releases the PM first and then both table views; doExitActionPerformed calls this after the
     * container has been disposed.
     */
    @Override
    public void cleanup() {
        importerPM.cleanup();
        conversionBlockTableView.cleanup();
        validationBlockTableView.cleanup();
    }

    public Action getExitAction() {
        return exitAction;
    }

    /**
     * Reacts only to the "message" property and ignores every other property name; the new value
     * is cast to String, so a value of any other type would throw ClassCastException.
     */
    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        if ("message".equals(evt.getPropertyName())) {
            String message = (String) evt.getNewValue();
            messageLabel.setText(message);
        }
    }

    /**
     * Depends on initComponents having created the placeholders and the panels' GroupLayouts; the
     * casts below assume those panels still use GroupLayout.
     */
    private void postInit() {
        GroupLayout groupLayout = (GroupLayout) previewPanel.getLayout();
        // GroupLayout.replace puts the table view into the placeholder's slot with the same
        // constraints, so it inherits that slot's sizing (374 px preferred height, free to grow).
        groupLayout.replace(placeHolder1, conversionBlockTableView);
        groupLayout = (GroupLayout) validationPanel.getLayout();
        groupLayout.replace(placeHolder2, validationBlockTableView);
        // Only the last column absorbs width changes, so resizing the dialog does not squeeze the
        // other validation columns.
        validationBlockTableView.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        validationBlockTableView.setRenderer(new ValidationTableCellRenderer());
        // These overwrite the hard-coded English texts from initComponents with localized strings.
        previewLabel.setText(stringImportPreview);
        validationLabel.setText(stringValidationResult);
        // After setAction, each control's text and enabled state follow the action's properties,
        // so the PM can enable or disable these controls through its actions.
        trimSpacesCheckBox.setAction(importerPM.getToggleTrimSpacesAction());
        retrieveFormatButton.setAction(importerPM.getCopyFormatAction());
        pasteButton.setAction(importerPM.getPasteAction());
        makeTemplateFileButton.setAction(importerPM.getMakeTemplateFileAction());
        importFromFileButton.setAction(importerPM.getImportFromFileAction());
        clearButton.setAction(importerPM.getClearAction());
        // These four toggles share buttonGroup, so at most one filter action stays selected at a
        // time.
        allToggleButton.setAction(importerPM.getShowAllAction());
        infoToggleButton.setAction(importerPM.getShowInfoAction());
        warningToggleButton.setAction(importerPM.getShowWarningAction());
        errorToggleButton.setAction(importerPM.getShowErrorAction());
        commitButton.setAction(importerPM.getCommitAction());
        exitButton.setAction(exitAction);
        // Registered only after every component exists, so an event can never reach a null
        // messageLabel.
        importerPM.addPropertyChangeListener(this);
        // Escape anywhere in the focused window runs exitAction, which gives the same confirmation
        // step as the Exit button.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitAction);
        setPreferredSize(preferredSize);
        // In simplified mode the whole split pane is replaced by the preview table, so neither the
        // validation table nor its toolbar is shown.
        if (importerPM.isSimplified()) {
            ((GroupLayout) getLayout()).replace(splitPane, conversionBlockTableView);
        }
    }

    /**
     * Any answer other than Yes returns without closing; this includes No and closing the dialog,
     * which yields CLOSED_OPTION.
     */
    private void doExitActionPerformed(ActionEvent e) {
        int decision = JOptionPane.showConfirmDialog(this, messageCancelImport,
            (String) exitAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (decision != JOptionPane.YES_OPTION) return;
        // The container is disposed before the PM and table views are released.
        super.disposeContainer();
        cleanup();
    }

    /**
     * Creates every widget with fixed English texts and icons and arranges them with GroupLayout;
     * the texts and actions are replaced later in postInit.
     */
    private void initComponents() {
        buttonGroup = new ButtonGroup();
        splitPane = new JSplitPane();
        previewPanel = new JPanel();
        previewToolBar = new JToolBar();
        // A fixed 8 px horizontal margin that can stretch only vertically, giving the toolbar's
        // left edge some padding.
        filler2 = new Box.Filler(new Dimension(8, 0), new Dimension(8, 0), new Dimension(8, 32767));
        previewLabel = new JLabel();
        // This filler can grow to 32767 px wide, so it takes up all spare toolbar width and pushes
        // the controls after it to the right-hand edge, leaving the label on the left.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        trimSpacesCheckBox = new JCheckBox();
        separator5 = new JToolBar.Separator();
        retrieveFormatButton = new JButton();
        pasteButton = new JButton();
        separator6 = new JToolBar.Separator();
        makeTemplateFileButton = new JButton();
        importFromFileButton = new JButton();
        jSeparator1 = new JToolBar.Separator();
        clearButton = new JButton();
        filler3 = new Box.Filler(new Dimension(8, 0), new Dimension(8, 0), new Dimension(8, 32767));
        separator3 = new JSeparator();
        placeHolder1 = new JLabel();
        validationPanel = new JPanel();
        validationToolBar = new JToolBar();
        filler4 = new Box.Filler(new Dimension(8, 0), new Dimension(8, 0), new Dimension(8, 32767));
        validationLabel = new JLabel();
        filler5 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        allToggleButton = new JToggleButton();
        infoToggleButton = new JToggleButton();
        warningToggleButton = new JToggleButton();
        errorToggleButton = new JToggleButton();
        filler6 = new Box.Filler(new Dimension(8, 0), new Dimension(8, 0), new Dimension(8, 32767));
        separator4 = new JSeparator();
        placeHolder2 = new JLabel();
        separator2 = new JSeparator();
        messageLabel = new JLabel();
        commitButton = new JButton();
        exitButton = new JButton();
        dualLabel1 = new JLabel();
        splitPane.setBorder(null);
        // In the vertical split, the top (preview) pane gets the first 400 px and the validation
        // pane the rest; the divider itself is 3 px.
        splitPane.setDividerLocation(400);
        splitPane.setDividerSize(3);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setOpaque(false);
        previewPanel.setOpaque(false);
        previewToolBar.setFloatable(false);
        previewToolBar.setRollover(true);
        previewToolBar.setOpaque(false);
        previewToolBar.add(filler2);
        previewLabel.setText("Import Preview");
        previewToolBar.add(previewLabel);
        previewToolBar.add(filler1);
        // Starts checked; after postInit the toggle-trim-spaces action governs the box.
        trimSpacesCheckBox.setSelected(true);
        trimSpacesCheckBox.setText("Trim Spaces");
        trimSpacesCheckBox.setFocusable(false);
        trimSpacesCheckBox.setOpaque(false);
        previewToolBar.add(trimSpacesCheckBox);
        previewToolBar.add(separator5);
        // getResource returns null for a missing resource, and ImageIcon then fails on the null
        // URL, so every icon path below must exist on the classpath or construction throws.
        retrieveFormatButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/format16.png"))); // NOI18N
        retrieveFormatButton.setText("Copy Format To Clipboard");
        retrieveFormatButton.setFocusPainted(false);
        retrieveFormatButton.setFocusable(false);
        retrieveFormatButton.setOpaque(false);
        previewToolBar.add(retrieveFormatButton);
        pasteButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/import16.png"))); // NOI18N
        pasteButton.setText("Paste From Clipboard");
        pasteButton.setFocusPainted(false);
        pasteButton.setFocusable(false);
        pasteButton.setOpaque(false);
        previewToolBar.add(pasteButton);
        previewToolBar.add(separator6);
        makeTemplateFileButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/excel16.png"))); // NOI18N
        makeTemplateFileButton.setText("Make Template File");
        makeTemplateFileButton.setFocusPainted(false);
        makeTemplateFileButton.setFocusable(false);
        makeTemplateFileButton.setOpaque(false);
        previewToolBar.add(makeTemplateFileButton);
        importFromFileButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/import16.png"))); // NOI18N
        importFromFileButton.setText("Import From File");
        importFromFileButton.setFocusPainted(false);
        importFromFileButton.setFocusable(false);
        importFromFileButton.setOpaque(false);
        previewToolBar.add(importFromFileButton);
        previewToolBar.add(jSeparator1);
        clearButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/clear16.png"))); // NOI18N
        clearButton.setText("Clear");
        clearButton.setFocusPainted(false);
        clearButton.setFocusable(false);
        clearButton.setOpaque(false);
        previewToolBar.add(clearButton);
        previewToolBar.add(filler3);
        // This text is never seen, because postInit replaces the label with the conversion table
        // view.
        placeHolder1.setText("PLACE HOLDER 1");
        GroupLayout previewPanelLayout = new GroupLayout(previewPanel);
        previewPanel.setLayout(previewPanelLayout);
        // The toolbar, separator and table slot all span the panel's full width; the toolbar
        // prefers 800 px and can grow.
        previewPanelLayout.setHorizontalGroup(previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(previewToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addComponent(placeHolder1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(separator3));
        // Stacks toolbar, separator and table slot with zero gaps; only the table slot can grow,
        // so extra height goes to the table.
        previewPanelLayout.setVerticalGroup(previewPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(previewPanelLayout.createSequentialGroup()
                        .addComponent(previewToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(separator3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(placeHolder1, GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)));
        // The preview panel is the top half of the vertical split.
        splitPane.setTopComponent(previewPanel);
        validationPanel.setOpaque(false);
        validationToolBar.setFloatable(false);
        validationToolBar.setRollover(true);
        validationToolBar.setOpaque(false);
        validationToolBar.add(filler4);
        validationLabel.setText("Validation Result");
        validationToolBar.add(validationLabel);
        validationToolBar.add(filler5);
        // Adding the toggles to one ButtonGroup makes them mutually exclusive; Show All starts
        // selected.
        buttonGroup.add(allToggleButton);
        allToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/all16_2.png"))); // NOI18N
        allToggleButton.setSelected(true);
        allToggleButton.setText("Show All");
        allToggleButton.setFocusable(false);
        allToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        validationToolBar.add(allToggleButton);
        buttonGroup.add(infoToggleButton);
        infoToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/info16.png"))); // NOI18N
        infoToggleButton.setText("Info");
        infoToggleButton.setFocusable(false);
        infoToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        validationToolBar.add(infoToggleButton);
        buttonGroup.add(warningToggleButton);
        warningToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/warn16.png"))); // NOI18N
        warningToggleButton.setText("Warning");
        warningToggleButton.setFocusable(false);
        warningToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        validationToolBar.add(warningToggleButton);
        buttonGroup.add(errorToggleButton);
        errorToggleButton.setIcon(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/error16.png"))); // NOI18N
        errorToggleButton.setText("Error");
        errorToggleButton.setFocusable(false);
        errorToggleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        validationToolBar.add(errorToggleButton);
        validationToolBar.add(filler6);
        // Like the first placeholder, this one is swapped for the validation table view in
        // postInit.
        placeHolder2.setText("PLACE HOLDER 2");
        GroupLayout validationPanelLayout = new GroupLayout(validationPanel);
        validationPanel.setLayout(validationPanelLayout);
        validationPanelLayout.setHorizontalGroup(validationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(validationToolBar, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
                .addComponent(placeHolder2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(separator4));
        // Same stacking as the preview panel, with a smaller preferred height of 184 px for the
        // table slot.
        validationPanelLayout.setVerticalGroup(validationPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(validationPanelLayout.createSequentialGroup()
                        .addComponent(validationToolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(separator4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(placeHolder2, GroupLayout.DEFAULT_SIZE, 184, Short.MAX_VALUE)));
        // In a vertical split the "right" component is the bottom one.
        splitPane.setRightComponent(validationPanel);
        commitButton.setText("Commit");
        commitButton.setFocusPainted(false);
        commitButton.setOpaque(false);
        exitButton.setText("Exit");
        exitButton.setFocusPainted(false);
        exitButton.setOpaque(false);
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // A flexible gap between the message label and the Commit button pushes both buttons to
        // the right edge, while the message stays on the left.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(separator2)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(messageLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(commitButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exitButton)
                        .addContainerGap())
                .addComponent(splitPane, GroupLayout.Alignment.TRAILING));
        // Gives Commit and Exit the same width, namely the larger of their two preferred widths.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{commitButton, exitButton});
        // The split pane takes all height left over after the separator, the button row and
        // dualLabel1; the message and both buttons are centred vertically on one row.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(splitPane)
                        .addGap(0, 0, 0)
                        .addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(messageLabel)
                                .addComponent(commitButton)
                                .addComponent(exitButton))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dualLabel1)));
    }
    /**
     * Assigned only in initComponents, so these are non-final and are null until it runs.
     */
    private JToggleButton allToggleButton;
    private ButtonGroup buttonGroup;
    private JButton clearButton;
    private JButton commitButton;
    private JLabel dualLabel1;
    private JToggleButton errorToggleButton;
    private JButton exitButton;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private Box.Filler filler3;
    private Box.Filler filler4;
    private Box.Filler filler5;
    private Box.Filler filler6;
    private JButton importFromFileButton;
    private JToggleButton infoToggleButton;
    private JToolBar.Separator jSeparator1;
    private JButton makeTemplateFileButton;
    /**
     * Its text is set only through propertyChange on "message" events from the PM.
     */
    private JLabel messageLabel;
    private JButton pasteButton;
    /**
     * Both placeholders only reserve a layout slot until postInit replaces them with table views.
     */
    private JLabel placeHolder1;
    private JLabel placeHolder2;
    private JLabel previewLabel;
    private JPanel previewPanel;
    private JToolBar previewToolBar;
    private JButton retrieveFormatButton;
    private JSeparator separator2;
    private JSeparator separator3;
    private JSeparator separator4;
    private JToolBar.Separator separator5;
    private JToolBar.Separator separator6;
    /**
     * In simplified mode postInit takes this pane out of the layout and puts the conversion table
     * view in its place.
     */
    private JSplitPane splitPane;
    private JCheckBox trimSpacesCheckBox;
    private JLabel validationLabel;
    private JPanel validationPanel;
    private JToolBar validationToolBar;
    private JToggleButton warningToggleButton;
}
